/*
 * Grid adapter for one hot-drama row. BaseQuickAdapter inflates item_hot_drama_sub for each cell
 * and calls convert, which sets the title text and loads coverImage into the cover view through
 * ImageLoader.
 */
package com.obraren.game.commongamenew.drama.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obraren.game.commongamenew.R
import com.obraren.game.commongamenew.drama.bean.DramaBean
import unnamed.ImageLoader

/**
 * 热播剧一行中的短剧网格：每格封面和标题
 */
class HotDramaListSubAdapter(dramas: MutableList<DramaBean>) :
    BaseQuickAdapter<DramaBean, BaseViewHolder>(R.layout.item_hot_drama_sub, dramas) {

    override fun convert(holder: BaseViewHolder, item: DramaBean) {
        holder.setText(R.id.tv_drama_title, item.title)
        ImageLoader.with(holder.itemView.context).load(item.coverImage).into(holder.getView(R.id.iv_drama_cover))
    }
}
