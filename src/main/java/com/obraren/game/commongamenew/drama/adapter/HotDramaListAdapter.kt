/*
 * Binds each HotDramaListItem to a HotDramaItemView and keeps a map from position to the view
 * currently bound there. This map lets the host's scroll-stop, pause and resume calls reach the
 * right row. onScrollFinish stops the recorded row before starting the new one and then records
 * the new one. onPause and onResume act only on that recorded row.
 */
package com.obraren.game.commongamenew.drama.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obraren.game.commongamenew.drama.bean.HotDramaListItem
import com.obraren.game.commongamenew.drama.widget.HotDramaItemView

/**
 * 热播剧列表适配器：滚动停止时播放该行的短剧，并停止之前播放的那一行
 */
class HotDramaListAdapter(private val activity: Activity, private val items: List<HotDramaListItem>) :
    RecyclerView.Adapter<HotDramaListAdapter.ViewHolder>() {

    private val mRows = mutableMapOf<Int, HotDramaItemView>()
    private var mPlayingRow: HotDramaItemView? = null

    class ViewHolder(val view: HotDramaItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = HotDramaItemView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A recycled view may still be mapped under its old position, so it is unmapped first.
        // This keeps any two positions from sharing one view.
        mRows.values.remove(holder.view)
        mRows[position] = holder.view
        holder.view.setData(activity, items[position])
    }

    override fun getItemCount(): Int = items.size

    fun onScrollFinish(position: Int) {
        // A position with no bound view is ignored, and the currently playing row keeps playing.
        val row = mRows[position] ?: return
        mPlayingRow?.stopDrama()
        row.startDrama(activity)
        mPlayingRow = row
    }

    fun onPause() {
        mPlayingRow?.pauseDrama()
    }

    fun onResume() {
        mPlayingRow?.resumeDrama()
    }
}
