/*
 * Request for the endpoint that binds a client ID to a city code.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * desc   : 绑定客户端 ID 与城市编码
 */
class ClientIdCityCodeBindApi : IRequestApi {

    override fun getApi(): String {
        return "app/index/clientIdCityCodeBind"
    }
}
