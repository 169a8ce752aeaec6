package com.obraren.game.commongamenew

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.game.commongamenew.drama.widget.HotDramaItemView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives the app from its launcher as a person would: start, look at the rows, drag the list. */
object HotDramaScreen {

    fun launch(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return controller
    }

    fun settle() {
        // Runs main-looper tasks due within 100 ms of virtual time, so posted layout and loads
        // finish before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun list(activity: MainActivity): RecyclerView = activity.findViewById(R.id.rcy_hot_drama)

    fun rows(activity: MainActivity): List<HotDramaItemView> =
        list(activity).let { list -> (0 until list.childCount).map { list.getChildAt(it) as HotDramaItemView } }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** A finger drag up the list by dy pixels, in steps, then release. */
    fun drag(activity: MainActivity, dy: Int) {
        val list = list(activity)
        val location = IntArray(2).also { list.getLocationInWindow(it) }
        val x = location[0] + list.width / 2f
        // Starts 5 px above the list's bottom edge, so the down event lands inside the list.
        val startY = location[1] + list.height - 5f
        val time = SystemClock.uptimeMillis()
        val decor = activity.window.decorView
        // Twenty moves 10 ms apart, each dy/20, as a finger would send them.
        val steps = 20
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, startY, 0))
        for (step in 1..steps) {
            // Example: dy 400 moves 20 px per step and reaches startY - 400 at step 20.
            decor.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, startY - dy * step / steps.toFloat(), 0))
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(time, time + steps * 10 + 10, MotionEvent.ACTION_UP, x, startY - dy, 0))
        // Lets the scroll's posted work, and any page load, run before the caller checks.
        settle()
    }

    /** Drags the list so that row [position] rests as its last visible row. */
    fun dragToLastVisible(activity: MainActivity, position: Int) {
        val list = list(activity)
        // Example: row top 1500 in a list 1200 high drags 320 px, leaving the row's top 20 px
        // above the bottom. position counts attached children, not adapter positions.
        drag(activity, list.getChildAt(position).top - list.height + 20)
    }
}
