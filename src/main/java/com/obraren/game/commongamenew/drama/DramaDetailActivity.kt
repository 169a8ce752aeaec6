/*
 * Shows one drama passed in the intent. It sets the title, then asks the drama SDK's factory for
 * an autoplaying, full-width drama card for that drama's id. When the load succeeds, the returned
 * widget's view is added to card_container and the widget is kept so onDestroy can release it. If
 * the load fails or has not yet returned, the field stays null and destroy is skipped.
 */
package com.obraren.game.commongamenew.drama

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXElement
import com.bytedance.sdk.djx.IDJXWidgetFactory
import com.bytedance.sdk.djx.params.DJXWidgetDramaCardParams
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.drama.bean.DramaBean

/**
 * 短剧详情页：显示短剧并通过短剧 SDK 的组件播放
 */
class DramaDetailActivity : Activity() {

    private var mDramaWidget: IDJXElement? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drama_details)
        // The cast throws if the extra is missing or of another type. PageHelper.jumpToDramaDetail
        // stores a DramaBean under this key.
        val drama = intent.getSerializableExtra(EXTRA_DRAMA) as DramaBean
        findViewById<TextView>(R.id.tv_title).text = drama.title
        val params = DJXWidgetDramaCardParams.obtain().autoPlay(true).width(ViewGroup.LayoutParams.MATCH_PARENT)
        DJXSdk.factory().loadDramaCard(params, drama.id.toInt(), object : IDJXWidgetFactory.Callback {
            override fun onSuccess(widget: IDJXElement?) {
                mDramaWidget = widget
                findViewById<ViewGroup>(R.id.card_container).addView(widget?.view)
            }

            override fun onError(code: Int, msg: String?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mDramaWidget?.destroy()
    }

    companion object {
        const val EXTRA_DRAMA = "drama"
    }
}
