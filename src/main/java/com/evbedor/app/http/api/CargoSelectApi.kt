/*
 * Lists a greenhouse's device controls, for example greenhouseId 7 gives
 * "app/deviceBus/cargo/list/7".
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 获取大棚的设备控制列表
 */
class CargoSelectApi(@HttpIgnore private val greenhouseId: Int) : IRequestApi{
    override fun getApi(): String {
        return "app/deviceBus/cargo/list/$greenhouseId"
    }
}
