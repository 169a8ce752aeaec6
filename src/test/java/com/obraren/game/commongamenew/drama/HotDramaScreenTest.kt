/*
 * Drives the hot-drama screen under Robolectric from the launcher and checks what it shows and
 * does. The catalogue holds seven dramas, and the rows cycle through it by index modulo 7: row i
 * shows drama i % 7, and its grid shows dramas 6i to 6i+5, each taken modulo 7. Further tests
 * cover paging after a drag, an empty list, recreation, row texts and cover, grid geometry, the
 * card and feed ad of the resting row, and taps that open the detail screen.
 */
package com.obraren.game.commongamenew.drama

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obraren.game.commongamenew.HotDramaScreen
import com.obraren.game.commongamenew.HotDramaScreen.text
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.drama.bean.HotDramaListItem
import com.obraren.game.commongamenew.drama.fragment.HotDramaFragment
import com.obraren.game.commongamenew.drama.widget.HotDramaItemView
import com.relax.game.utils.util.DisplayUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HotDramaScreenTest {

    /**
     * A getter, so each read returns the catalogue as it is at that moment.
     */
    private val dramas get() = DataManger.highDramaList

    private fun card(row: HotDramaItemView): TextView? =
        row.findViewById<ViewGroup>(R.id.card_container).let { if (it.childCount > 0) it.getChildAt(0) as TextView else null }

    private fun ads(row: HotDramaItemView) = row.findViewById<ViewGroup>(R.id.feed_ad_container).childCount

    @Test
    fun launcherShowsTheFirstPageFromTheCatalogue() {
        val activity = HotDramaScreen.launch().get()
        val rows = HotDramaScreen.rows(activity)
        assertEquals(7, dramas.size)
        // The first page holds ten rows, although the catalogue has only seven dramas.
        assertEquals(10, rows.size)
        rows.forEachIndexed { i, row ->
            assertEquals(dramas[i % 7].title, text(row, R.id.tv_title))
            val grid = row.findViewById<RecyclerView>(R.id.rcy_drama)
            // Example: row 1's grid covers indices 6 to 11, that is dramas 6, 0, 1, 2, 3 and 4.
            assertEquals((6 * i until 6 * i + 6).map { dramas[it % 7].title }, (0 until grid.childCount).map { text(grid.getChildAt(it), R.id.tv_drama_title) })
        }
    }

    @Test
    fun restingWithinHalfAPageOfTheEndLoadsTheNextPage() {
        val activity = HotDramaScreen.launch().get()
        // With row 5 last visible, the single page of ten rows stays; with row 6 last visible, the
        // second page arrives, giving 20 rows.
        HotDramaScreen.dragToLastVisible(activity, 5)
        assertEquals(10, HotDramaScreen.rows(activity).size)
        HotDramaScreen.dragToLastVisible(activity, 6)
        val rows = HotDramaScreen.rows(activity)
        assertEquals(20, rows.size)
        // Row 13 shows drama 13 % 7 = 6, and its first grid cell shows drama 78 % 7 = 1.
        assertEquals(dramas[13 % 7].title, text(rows[13], R.id.tv_title))
        assertEquals(dramas[(6 * 13) % 7].title, text(rows[13].findViewById<RecyclerView>(R.id.rcy_drama).getChildAt(0), R.id.tv_drama_title))
    }

    @Test
    fun noDramasLeaveTheScreenEmpty() {
        val activity = HotDramaScreen.launch().get()
        // Swapping in a fragment with an empty list must leave the list with no children after
        // settling.
        activity.fragmentManager.beginTransaction().replace(android.R.id.content, HotDramaFragment(emptyList())).commitNow()
        HotDramaScreen.settle()
        assertEquals(0, HotDramaScreen.list(activity).childCount)
    }

    @Test
    fun aScreenTheSystemRecreatesKeepsItsDramas() {
        HotDramaScreen.launch()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().fragmentManager.beginTransaction().replace(android.R.id.content, HotDramaFragment(dramas.toList())).commitNow()
        // Ten rows after recreation show that the rebuilt fragment still has the catalogue copy it
        // was given.
        controller.recreate()
        HotDramaScreen.settle()
        assertEquals(10, controller.get().findViewById<RecyclerView>(R.id.rcy_hot_drama).childCount)
    }

    @Test
    fun rowShowsItsDramaCoverGridAndTips() {
        val activity = HotDramaScreen.launch().get()
        val rows = HotDramaScreen.rows(activity)
        for (i in 0..1) {
            val drama = dramas[i]
            assertEquals(drama.customType, text(rows[i], R.id.tv_tag))
            assertEquals(drama.desc, text(rows[i], R.id.tv_desc))
            val suffix = if (drama.status == 0) "otnVpN/+ncjr" else "r9H5qczPnsvV"
            assertEquals("共${drama.total}rvXhrs36$suffix）", text(rows[i], R.id.tv_total))
            // The tips text must match the pattern in full, and its number must lie between 50 and
            // 87 inclusive.
            val tips = Regex("oPLspN/\\+n/zXguyr(\\d+)元").matchEntire(text(rows[i], R.id.tv_tips))!!.groupValues[1].toInt()
            assertTrue(tips in 50..87)
        }
        val cover = rows[0].findViewById<ImageView>(R.id.iv_cover)
        // The cover can arrive later through the main looper, so the loop sleeps up to 100 times
        // 20 ms and idles the looper each time.
        for (wait in 1..100) {
            if (cover.drawable != null) break
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(cover.drawable != null)
    }

    @Test
    fun gridHasThreeFlushColumnsWithTheDecorationGaps() {
        val activity = HotDramaScreen.launch().get()
        val grid = HotDramaScreen.rows(activity)[0].findViewById<RecyclerView>(R.id.rcy_drama)
        // Example: a 300 px grid gives 100 px cells; with gap g, the columns start at 0, 100+g and
        // 200+g, and the second row's widths are 100-g, 100-2g and 100-g.
        val cell = grid.width / 3
        val gap = DisplayUtil.dp2px(activity, 5)
        assertEquals(listOf(0, cell + gap, 2 * cell + gap), (0 until 3).map { grid.getChildAt(it).left })
        assertEquals(listOf(cell - gap, cell - 2 * gap, cell - gap), (3 until 6).map { grid.getChildAt(it).width })
        // The two grid rows are 2 × 7 dp apart, and the second row ends flush with the grid's
        // bottom.
        assertEquals(grid.getChildAt(0).bottom + 2 * DisplayUtil.dp2px(activity, 7), grid.getChildAt(3).top)
        assertEquals(grid.getChildAt(3).bottom, grid.height)
    }

    @Test
    fun restingRowPlaysItsCardAndAdAndFollowsTheScreen() {
        val controller = HotDramaScreen.launch()
        val activity = controller.get()
        // The card follows both the resting row and the activity: it plays, pauses on pause, and
        // plays again on resume. It stops when another row rests last visible. destroyDrama
        // destroys it and empties the container.
        HotDramaScreen.dragToLastVisible(activity, 2)
        val rows = HotDramaScreen.rows(activity)
        val first = card(rows[2])!!
        assertTrue(first.text.endsWith("playing"))
        assertEquals(1, ads(rows[2]))
        controller.pause()
        assertTrue(first.text.endsWith("paused"))
        controller.resume()
        assertTrue(first.text.endsWith("playing"))
        HotDramaScreen.dragToLastVisible(activity, 4)
        assertTrue(first.text.endsWith("stopped"))
        val second = card(rows[4])!!
        assertTrue(second.text.endsWith("playing"))
        rows[4].destroyDrama()
        assertTrue(second.text.endsWith("destroyed"))
        assertEquals(null, card(rows[4]))
    }

    @Test
    fun onlyAnAttachedRowWithDataTakesTheCard() {
        val activity = HotDramaScreen.launch().get()
        // A row never attached to a window shows no card after data and a start, yet still takes
        // one ad; a row without data takes no ad.
        val detached = HotDramaItemView(activity)
        detached.setData(activity, HotDramaListItem(dramas[0], dramas))
        detached.startDrama(activity)
        assertEquals(null, card(detached))
        assertEquals(1, ads(detached))
        val empty = HotDramaItemView(activity)
        empty.startDrama(activity)
        assertEquals(0, ads(empty))
    }

    @Test
    fun tappingTheCardItsWidgetOrAGridDramaOpensThatDramasDetail() {
        val activity = HotDramaScreen.launch().get()
        HotDramaScreen.dragToLastVisible(activity, 1)
        val row = HotDramaScreen.rows(activity)[1]
        val grid = row.findViewById<RecyclerView>(R.id.rcy_drama)
        // Each pair is a view to tap and the catalogue index it must open: row 1's card layout and
        // card open drama 1, and its grid cell 2 opens drama 8 % 7 = 1.
        val taps = listOf<Pair<View, Int>>(row.findViewById<View>(R.id.layout_card) to 1, card(row)!! to 1, grid.getChildAt(2) to 8 % 7)
        for ((view, index) in taps) {
            view.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(dramas[index], intent.getSerializableExtra(DramaDetailActivity.EXTRA_DRAMA))
            // Each tap must also leave this message as the last log entry under SensorHelper. A
            // detail screen built from the same intent must then show the title and a playing
            // card.
            assertEquals("click scene=oufApO3Ik9LN action=oOzepPbJne/zj9CW title=${dramas[index].title}", ShadowLog.getLogsForTag("SensorHelper").last().msg)
            val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, intent).setup().get()
            assertEquals(dramas[index].title, detail.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("${dramas[index].title} · playing", (detail.findViewById<ViewGroup>(R.id.card_container).getChildAt(0) as TextView).text)
        }
    }
}
