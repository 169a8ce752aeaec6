/*
 * collectDrama skips a drama that is already present, comparing all DramaBean fields through
 * data-class equality. unCollectDrama removes the first equal entry.
 */
package com.obraren.game.commongamenew.drama

import androidx.lifecycle.ViewModel
import com.obraren.game.commongamenew.drama.bean.DramaBean

/**
 * 首页数据：收藏的短剧
 */
class HomeDataModel : ViewModel() {

    val collectedDramas = mutableListOf<DramaBean>()

    fun collectDrama(dramaBean: DramaBean) {
        if (!collectedDramas.contains(dramaBean)) {
            collectedDramas.add(dramaBean)
        }
    }

    fun unCollectDrama(dramaBean: DramaBean) {
        collectedDramas.remove(dramaBean)
    }
}
