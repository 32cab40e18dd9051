package com.evbedor.app.http.api

import androidx.annotation.DrawableRes

/**
 * 天气数据项，order 为排序值
 */
data class FirstWeatherInfo(val  name: String,
                            val originField: String,
                           @DrawableRes val iconPath: Int,
                           var originValue: String,
                            val order: Int)
