/*
 * Requests the smart cloud schemes bound to one greenhouse, sending greenhouseId as a parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取温室绑定的智慧云方案列表
 */
class GetGreenHouseSmartCloudApi(val greenhouseId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/deviceBus/intelligent/scheme/bind/list"
    }
}
