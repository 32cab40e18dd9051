package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 获取本地天气数据
 */
class GetLocalWeather(@field:b private val clientId: String) : e {
    /**
     * clientId becomes the last path segment, so a '/' inside it would change the path.
     */
    override fun getApi(): String {
        return "weatherPole/pullWeatherPoleCacheData/$clientId"
    }
}
