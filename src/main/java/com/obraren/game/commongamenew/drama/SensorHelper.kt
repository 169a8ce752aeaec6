/*
 * Writes each tracked click as one info log line; a null title is printed as the text null.
 */
package com.obraren.game.commongamenew.drama

import com.obraren.game.base.util.LogUtil

/**
 * 埋点：分析服务不在此处，点击事件以日志记录
 */
object SensorHelper {

    private const val TAG = "SensorHelper"

    fun trackClick(scene: String, action: String, title: String?) {
        LogUtil.logI(TAG, "click scene=$scene action=$action title=$title")
    }
}
