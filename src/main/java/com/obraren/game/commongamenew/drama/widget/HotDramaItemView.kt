/*
 * Shows one hot-drama entry: a featured card with title, tag, episode count, description and
 * cover, a three-column grid of more dramas, a tips line with a random number, and a feed ad.
 * setData stores the HotDramaListItem and fills the views and the grid. startDrama then needs that
 * stored data to load a card widget from the DJXSdk factory and to request the feed ad. The loaded
 * widget is kept in mCardWidget, which pauseDrama, resumeDrama and stopDrama drive and
 * destroyDrama tears down. Clicks on the card, the widget and the grid items all open the drama
 * detail page with the same scene value and track the click.
 */
package com.obraren.game.commongamenew.drama.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXElement
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams
import com.relax.game.utils.util.DisplayUtil
import com.obraren.game.base.util.LogUtil
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.drama.PageHelper
import com.obraren.game.commongamenew.drama.SensorHelper
import com.obraren.game.commongamenew.drama.ad.AdLoader
import com.obraren.game.commongamenew.drama.adapter.HotDramaListSubAdapter
import com.obraren.game.commongamenew.drama.bean.DramaBean
import com.obraren.game.commongamenew.drama.bean.HotDramaListItem

import kotlin.random.Random

import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * 热播剧列表项布局
 */
class HotDramaItemView : ConstraintLayout {

    /**
     * Log tag taken from the class's simple name.
     */
    private val TAG = HotDramaItemView::class.java.simpleName

    /**
     * Each constructor adds the inflated layout as a child and then runs initView. Kotlin runs the
     * property initializers, including mDramaList, before this body, so the list already exists
     * when initView builds the adapter. Inflating with a null parent means the layout root's own
     * layout_* attributes are not applied, and addView gives it default layout params.
     */
    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_hot_drama, null))
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_hot_drama, null))
        initView()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.view_hot_drama, null))
        initView()
    }

    /**
     * Handed to the adapter once in initView; setData clears and refills this same instance rather
     * than assigning a new list, then notifies the adapter.
     */
    private val mDramaList: MutableList<DramaBean> = mutableListOf()
    private lateinit var mDramaAdapter: HotDramaListSubAdapter

    private lateinit var mTvCardDramaTitle: TextView
    private lateinit var mTvCardDramaTag: TextView
    private lateinit var mTvCardDramaTotal: TextView
    private lateinit var mTvCardDramaDesc: TextView
    private lateinit var mCardView: View
    private lateinit var mCardContainer: ViewGroup
    private lateinit var mIvCover: ImageView
    private lateinit var mBtnCollect: View
    private lateinit var mFeedAdContainer: ViewGroup
    private lateinit var mTvTips: TextView
    private lateinit var mRcyDrama: RecyclerView

    /**
     * Number of grid columns; the item decoration also uses it to work out each cell's column and
     * row.
     */
    private val spanCount = 3
    /**
     * Row index lineCount - 1 is treated as the last row; with 3 columns, positions 3 to 5 form
     * that row.
     */
    private val lineCount = 2

    /**
     * 将DJXWidget加入到当前view中
     */
    private var mCardWidget: IDJXElement ?= null

    /**
     * 当前热播数据
     */
    private var mHotDramaData: HotDramaListItem ?= null

    /**
     * Scene value passed with every detail-page jump and click track in this view.
     */
    private val scene = StringDecoder.huren("oufApO3Ik9LN")

    /**
     * 初始化View
     */
    private fun initView() {
        mTvCardDramaTitle = findViewById(R.id.tv_title)
        mTvCardDramaTag = findViewById(R.id.tv_tag)
        mTvCardDramaTotal = findViewById(R.id.tv_total)
        mTvCardDramaDesc = findViewById(R.id.tv_desc)
        mCardView = findViewById(R.id.layout_card)
        mCardContainer = findViewById(R.id.card_container)
        mIvCover = findViewById(R.id.iv_cover)
        mBtnCollect = findViewById(R.id.btn_like)
        mFeedAdContainer = findViewById(R.id.feed_ad_container)
        mRcyDrama = findViewById(R.id.rcy_drama)
        mTvTips = findViewById(R.id.tv_tips)

        // Random.nextInt excludes its upper bound, so the number is 50 to 87.
        val tips = Random.nextInt(50, 88)
        mTvTips.text = StringDecoder.huren("oPLspN/+n/zXguyr") + tips + "元"

        mRcyDrama.layoutManager = GridLayoutManager(getContext(), spanCount)
        mDramaAdapter = HotDramaListSubAdapter(mDramaList)
        mRcyDrama.adapter = mDramaAdapter
        // Puts 5dp horizontal gaps only between columns and 7dp vertical gaps between rows, so
        // cells on the outer edges touch the container.
        mRcyDrama.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val layoutManager = parent.layoutManager as GridLayoutManager
                val position = layoutManager.getPosition(view)
                // Example: position 4 gives column 1, a middle column, so it gets 5dp on both
                // sides. Position 3 gives column 0, so it gets left 0 and right 5dp.
                val column = position % spanCount
                if (column == 0) {
                    outRect.left = 0
                    outRect.right = DisplayUtil.dp2px(context, 5)
                } else if (column == spanCount - 1) {
                    outRect.left = DisplayUtil.dp2px(context, 5)
                    outRect.right = 0
                } else {
                    outRect.left = DisplayUtil.dp2px(context, 5)
                    outRect.right = DisplayUtil.dp2px(context, 5)
                }

                // Example: position 4 gives row 1, which equals lineCount - 1, so it gets top 7dp
                // and bottom 0. A position of 6 or more falls in the else branch and gets 7dp on
                // both sides.
                val line = position / spanCount
                if (line == 0) {
                    outRect.top = 0
                    outRect.bottom = DisplayUtil.dp2px(context, 7)
                } else if (line == lineCount - 1) {
                    outRect.top = DisplayUtil.dp2px(context, 7)
                    outRect.bottom = 0
                } else {
                    outRect.top = DisplayUtil.dp2px(context, 7)
                    outRect.bottom = DisplayUtil.dp2px(context, 7)
                }
            }
        })

        // Does nothing until setData has stored data.
        mCardView.setOnClickListener {
            mHotDramaData?.cardDrama?.let {
                PageHelper.jumpToDramaDetail(context, scene, it)
                SensorHelper.trackClick(scene, StringDecoder.huren("oOzepPbJne/zj9CW"), it.title)
            }
        }

        // Casts the adapter item to DramaBean, so a tapped grid entry opens its detail page with
        // the same scene and click event as the card.
        mDramaAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as DramaBean
            PageHelper.jumpToDramaDetail(context, scene, bean)
            SensorHelper.trackClick(scene, StringDecoder.huren("oOzepPbJne/zj9CW"), bean.title)
        }
    }

    /**
     * Removes the widget view before destroying the widget so the container no longer holds a view
     * belonging to a destroyed element, and lets go of the widget so later calls don't reach it.
     */
    fun destroyDrama() {
        mCardContainer.removeAllViews()
        mCardWidget?.destroy()
        mCardWidget = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogUtil.logI(TAG, StringDecoder.huren("KAAmNQUTGRsdDg1eZRM9UigZ"))
        // Shows the ad container every time the view is attached.
        mFeedAdContainer.visibility = VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogUtil.logI(TAG, StringDecoder.huren("KAAjJAUTGRsdDh9DXRcEXykKCDY="))
    }

    /**
     * pauseDrama, resumeDrama and stopDrama forward to the current widget. They do nothing when no
     * widget has been loaded or destroyDrama has cleared it.
     */
    fun pauseDrama() {
        mCardWidget?.pause()
    }

    fun resumeDrama() {
        mCardWidget?.start()
    }

    /**
     * Must run before startDrama, which reads mHotDramaData and returns early while it is null.
     */
    fun setData(activity: Activity, data: HotDramaListItem) {
        mHotDramaData = data
        mTvCardDramaTitle.text = data.cardDrama.title
        mTvCardDramaTag.text = data.cardDrama.customType
        // The text after the episode count depends on status: 0 selects one string and any other
        // value selects the other.
        mTvCardDramaTotal.text = "共${data.cardDrama.total}" + StringDecoder.huren("rvXhrs36") + StringDecoder.huren(if (data.cardDrama.status == 0) "otnVpN/+ncjr" else "r9H5qczPnsvV") + "）"
        mTvCardDramaDesc.text = data.cardDrama.desc
        // The cover is loaded with the application context rather than the view's own context.
        ImageLoader.with(context.applicationContext).load(data.cardDrama.coverImage).into(mIvCover)
        mDramaList.clear()
        mDramaList.addAll(data.dramaList)
        mDramaAdapter.notifyDataSetChanged()

    }

    fun startDrama(activity: Activity) {
        // Destroys and removes the previous widget before loading a new one, so repeated startDrama
        // calls leave no old player alive or shown.
        destroyDrama()
        // Without data nothing loads, not even the feed ad below, because this return ends the
        // method.
        val bean = mHotDramaData?.cardDrama ?: return
        // autoPlay starts playback once the card is shown. The click callback does the same jump
        // and tracking as mCardView's click listener.
        val paramsCard = DJXWidgetDramaCardParams.obtain()
            .autoPlay(true)
            .width(153)
            .clickListener {
                // 点击剧集卡片会触发回调
                PageHelper.jumpToDramaDetail(context, scene, bean)
                SensorHelper.trackClick(scene, StringDecoder.huren("oOzepPbJne/zj9CW"), bean.title)
            }

        // The id is converted to Int for the factory call, and the widget arrives later through
        // the callback.
        DJXSdk.factory().loadDramaCard(
            paramsCard,
            bean.id.toInt(),
            object : IDJXWidgetFactory.Callback {
                override fun onSuccess(widget: IDJXElement?) {
                    if (widget != null) {
                        val view = widget.view
                        // The widget arrives asynchronously, so a view that has been detached in
                        // the meantime does not take it but destroys it; only an attached view keeps
                        // the widget in mCardWidget and shows it.
                        if (view != null && isAttachedToWindow) {
                            mCardWidget = widget
                            mCardContainer.removeAllViews()
                            mCardContainer.addView(view)
                        } else {
                            widget.destroy()
                        }
                    }
                }

                override fun onError(code: Int, msg: String?) {
                }
            })

        // The feed ad is requested on every startDrama call that has data, whether or not the card
        // widget loads.
        AdLoader.loadFeedAd(activity, mFeedAdContainer, StringDecoder.huren("dV5Xc0E="))
    }

    fun stopDrama() {
        mCardWidget?.stop()
    }
}
