package com.evbedor.app.http.api

import androidx.annotation.DrawableRes

/**
 * desc   : 轮播图数据
 */
data class BannerInfo(@DrawableRes val image: Int, val title: String, val time: String,
                      val price1: String, val price2: String)
