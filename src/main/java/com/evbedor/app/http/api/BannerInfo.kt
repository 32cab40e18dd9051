package com.evbedor.app.http.api

import f0.b.v_2

/**
 * desc   : 轮播图数据
 */
data class BannerInfo(@v_2 val image: Int, val title: String, val time: String,
                      val price1: String, val price2: String)
