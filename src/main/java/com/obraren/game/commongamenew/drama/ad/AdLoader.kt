/*
 * Forwards a feed-ad request for the given position id straight to the ad SDK's FeedAd.show,
 * adding nothing of its own.
 */
package com.obraren.game.commongamenew.drama.ad

import android.app.Activity
import android.view.ViewGroup
import com.yao.guang.adcore.FeedAd

object AdLoader {

    /**
     * 在容器中展示该广告位的信息流广告
     */
    fun loadFeedAd(activity: Activity, container: ViewGroup, positionId: String) {
        FeedAd.show(activity, container, positionId)
    }
}
