/*
 * Initializes the drama SDK, then asks it for every drama; when the callback delivers them, each
 * is copied into a DramaBean, the shared hot list in DataManger is replaced, and a fragment
 * showing that list fills the screen.
 */
package com.obraren.game.commongamenew

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.djx.DJXSdk
import com.obraren.game.commongamenew.drama.DataManger
import com.obraren.game.commongamenew.drama.bean.DramaBean
import com.obraren.game.commongamenew.drama.fragment.HotDramaFragment

/**
 * 启动页：从短剧 SDK 取短剧目录，填入热播剧列表，显示热播剧页面
 */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DJXSdk.init(this)
        DJXSdk.service().requestAllDrama { dramas ->
            val dramaList = dramas.map { DramaBean(it.id, it.title, it.type, it.total, it.status, it.desc, it.coverImage) }
            // Clearing before adding leaves the shared list holding only this response's dramas,
            // not ones from earlier requests.
            DataManger.highDramaList.clear()
            DataManger.highDramaList.addAll(dramaList)
            fragmentManager.beginTransaction().replace(android.R.id.content, HotDramaFragment(dramaList)).commit()
        }
    }
}
