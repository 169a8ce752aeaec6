package com.obraren.game.commongamenew.drama.bean

/**
 * 热播剧列表的一行：一部热播剧和六部短剧
 */
data class HotDramaListItem(val cardDrama: DramaBean, val dramaList: List<DramaBean>)
