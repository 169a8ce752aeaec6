/*
 * Process-wide singleton whose mutable list any caller can fill, clear or read directly.
 */
package com.obraren.game.commongamenew.drama

import com.obraren.game.commongamenew.drama.bean.DramaBean

/**
 * 全局数据：热播短剧列表
 */
object DataManger {

    val highDramaList = mutableListOf<DramaBean>()
}
