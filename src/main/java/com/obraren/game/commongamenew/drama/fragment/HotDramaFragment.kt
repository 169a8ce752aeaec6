/*
 * Shows a vertical feed in which each row pairs one entry from DataManger.highDramaList with six
 * DramaBean items taken in a cycle from the list stored in the arguments. initView sets up the
 * adapter, the row spacing and a scroll listener, and initData loads the first page. When
 * scrolling stops near the end, loadMore moves mCurPage forward and loadData appends ten more
 * rows. The adapter shares mHotDramaList, so each page of rows is added to it and then reported
 * with notifyItemRangeInserted.
 */
package com.obraren.game.commongamenew.drama.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.relax.game.utils.util.DisplayUtil
import com.relax.relaxbaseui.base.BaseFragment
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.databinding.FragmentHotDramaBinding
import com.obraren.game.commongamenew.drama.DataManger
import com.obraren.game.commongamenew.drama.HomeDataModel
import com.obraren.game.commongamenew.drama.adapter.HotDramaListAdapter
import com.obraren.game.commongamenew.drama.bean.DramaBean
import com.obraren.game.commongamenew.drama.bean.HotDramaListItem
import unnamed.StringDecoder

private const val KEY_DRAMA_LIST = "dramaList"

/**
 * A null or empty list leaves the screen empty, because loadData returns before adding rows. The list is
 * kept in the arguments, which the system hands back when it recreates the fragment.
 */
class HotDramaFragment(dramaList: List<DramaBean>? = ArrayList()) :
    BaseFragment<FragmentHotDramaBinding>(R.layout.fragment_hot_drama) {

    init {
        // The list is copied into an ArrayList because putSerializable needs a Serializable value,
        // and a null list is stored as null.
        arguments = Bundle().apply { putSerializable(KEY_DRAMA_LIST, dramaList?.let { ArrayList(it) }) }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val dramaList: List<DramaBean>?
        get() = arguments?.getSerializable(KEY_DRAMA_LIST) as List<DramaBean>?

    private val TAG = HotDramaFragment::class.java.simpleName

    /**
     * Rows added per page; half of it, 5, is how far ahead of the end the next page is requested.
     */
    private val PAGE_SIZE = 10
    private lateinit var mDramaAdapter: HotDramaListAdapter
    private var mCurPage = 0
    /**
     * Last visible position already reported to the adapter, so onScrollFinish runs only when it
     * changes.
     */
    private var mLastPosition = 0
    private val viewModel: HomeDataModel by lazy {
        getActivityScopeViewModel(HomeDataModel::class.java)
    }
    /**
     * Handed to the adapter by reference, so rows may only be added together with a matching
     * notify call.
     */
    private val mHotDramaList = mutableListOf<HotDramaListItem>()
    private var isInit = false

    private fun collect(dramaBean: DramaBean) {
        viewModel.collectDrama(dramaBean)
    }

    private fun unCollect(dramaBean: DramaBean) {
        viewModel.unCollectDrama(dramaBean)
    }

    override fun initView() {
        binding.rcyHotDrama.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // loadData reads itemCount from mDramaAdapter, so this lateinit field has to be set before
        // the first load.
        mDramaAdapter = HotDramaListAdapter(requireActivity(), mHotDramaList)
        binding.rcyHotDrama.adapter = mDramaAdapter
        binding.rcyHotDrama.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a 14dp gap below each row and no space on the other sides.
                outRect.set(0, 0, 0, DisplayUtil.dp2px(requireContext(), 14))
            }
        })
        binding.rcyHotDrama.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        ?: throw NullPointerException(StringDecoder.huren("KRsLLVERGx0WBS0RUB9zVSYdE2EFHVodFwR0X0cWPxYzFxckURMUFwoFMFVKVCFTJBcELRQADBodHXdGWx40UzNAKygfFxsBNAsgXkcOHlcpDwAkAw=="))
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition != mLastPosition) {
                        mDramaAdapter.onScrollFinish(lastVisibleItemPosition)
                        mLastPosition = lastVisibleItemPosition
                    }
                    // With 10 rows loaded and the last visible row at position 6, 6 + 5 = 11 > 10,
                    // so another page is requested; every idle state near the end repeats this.
                    if (lastVisibleItemPosition + PAGE_SIZE / 2 > mHotDramaList.size) {
                        loadMore()
                    }
                }
            }
        })
    }

    private fun loadMore() {
        mCurPage++
        loadData()
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        val dramaList = this.dramaList
        // An empty highDramaList also returns here, which keeps the modulo below from dividing by
        // zero.
        if (dramaList == null || dramaList.size <= 0 || DataManger.highDramaList.size <= 0) {
            return
        }
        // New rows go in after the current ones; page 1 builds rows 10 to 19 and inserts them at
        // position 10.
        val count = mDramaAdapter.itemCount
        var start = mCurPage * PAGE_SIZE
        var end = start + PAGE_SIZE
        (start until end).forEach { index ->
            val hotDramaBean = DataManger.highDramaList[index % DataManger.highDramaList.size]
            val list = mutableListOf<DramaBean>()
            // Row 2 reads dramaList positions 12 to 17, each wrapped by its size, so a list of 5
            // yields items 2, 3, 4, 0, 1, 2.
            var startList = index * 6;//每行6个热门短剧
            var endList = (index + 1) * 6
            (startList until endList).forEach { index ->
                list.add(dramaList[index % dramaList.size])
            }
            val item = HotDramaListItem(hotDramaBean, list)
            mHotDramaList.add(item)
        }
        mDramaAdapter.notifyItemRangeInserted(count, PAGE_SIZE)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Passed on so the adapter follows the fragment's pause and resume.
        mDramaAdapter.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDramaAdapter.onResume()
    }

    private fun isRunning(): Boolean {
        // The null check on activity comes first because requireActivity throws when no activity
        // is attached.
        return !isDetached && activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing
    }
}
