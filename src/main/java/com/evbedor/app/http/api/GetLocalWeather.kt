/*
 * Requests cached weather pole data; HttpIgnore keeps clientId out of the parameters, and the code
 * places it in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 获取本地天气数据
 */
class GetLocalWeather(@field:HttpIgnore private val clientId: String) : IRequestApi {
    override fun getApi(): String {
        return "weatherPole/pullWeatherPoleCacheData/$clientId"
    }
}
