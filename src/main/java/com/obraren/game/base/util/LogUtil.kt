/*
 * Passes tag and message straight to Android's info-level log.
 */
package com.obraren.game.base.util

import android.util.Log

object LogUtil {

    fun logI(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
