/*
 * Declares only the save path. With no fields, the class adds no parameters itself.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 保存设备控制
 */
class CargoSaveApi() : IRequestApi{
    override fun getApi(): String {
        return "app/deviceBus/cargo/save"
    }
}
