package com.obraren.game.commongamenew.drama.bean

import java.io.Serializable

/**
 * 短剧：status 为 0 表示已完结
 */
data class DramaBean(
    val id: Long,
    val title: String?,
    val customType: String?,
    val total: Int,
    val status: Int,
    val desc: String?,
    val coverImage: String?
) : Serializable
