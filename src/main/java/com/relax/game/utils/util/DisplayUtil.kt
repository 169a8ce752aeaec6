/*
 * Converts dp to pixels by screen density, rounding to the nearest pixel: 10 dp at density 2.75
 * gives 28 px.
 */
package com.relax.game.utils.util

import android.content.Context
import kotlin.math.roundToInt

object DisplayUtil {

    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
