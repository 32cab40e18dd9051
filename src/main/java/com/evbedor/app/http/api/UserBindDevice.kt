/*
 * Supplies the relative path for the device-binding request.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 绑定设备
 */
class UserBindDevice: IRequestApi {
    override fun getApi(): String {
        return "app/deviceBus/bindDevice"
    }



}
