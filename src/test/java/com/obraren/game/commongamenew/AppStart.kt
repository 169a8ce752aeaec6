package com.obraren.game.commongamenew

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric (a runner, not a test of assertions): `mvn -B test -Dtest=AppStart`.
 * Prints what the hot-drama screen shows, drags the list up as a person would, and prints it again.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // launch() has already idled the main looper, so the first print sees laid-out rows.
        val activity = HotDramaScreen.launch().get()
        show(activity)
        // Resting row 6 as the last visible row crosses the point that loads the next page;
        // HotDramaScreenTest sees 10 rows become 20.
        HotDramaScreen.dragToLastVisible(activity, 6)
        println("-- dragged the list up --")
        show(activity)
    }

    private fun show(activity: MainActivity) {
        val list = HotDramaScreen.list(activity)
        // The cast holds only while the list uses a LinearLayoutManager or one of its subclasses.
        val lastVisible = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        println("hot-drama screen: ${list.childCount} rows, last visible row $lastVisible")
        HotDramaScreen.rows(activity).forEachIndexed { i, row ->
            val cards = row.findViewById<ViewGroup>(R.id.card_container)
            // A row with no playing card prints no card part at all.
            val card = if (cards.childCount > 0) " | playing card: ${(cards.getChildAt(0) as TextView).text}" else ""
            val grid = row.findViewById<RecyclerView>(R.id.rcy_drama)
            println("row $i: ${HotDramaScreen.text(row, R.id.tv_title)} | ${HotDramaScreen.text(row, R.id.tv_tag)} | " +
                "${HotDramaScreen.text(row, R.id.tv_total)} | ${HotDramaScreen.text(row, R.id.tv_tips)}$card")
            println("    dramas: " + (0 until grid.childCount).joinToString(", ") { HotDramaScreen.text(grid.getChildAt(it), R.id.tv_drama_title) })
        }
    }
}
