/*
 * Starts the detail screen with the drama as a Serializable extra under EXTRA_DRAMA, the key that
 * screen reads back in onCreate.
 */
package com.obraren.game.commongamenew.drama

import android.content.Context
import android.content.Intent
import com.obraren.game.commongamenew.drama.bean.DramaBean

object PageHelper {

    /**
     * 打开短剧详情页
     */
    fun jumpToDramaDetail(context: Context, scene: String, drama: DramaBean) {
        context.startActivity(Intent(context, DramaDetailActivity::class.java).putExtra(DramaDetailActivity.EXTRA_DRAMA, drama))
    }
}
