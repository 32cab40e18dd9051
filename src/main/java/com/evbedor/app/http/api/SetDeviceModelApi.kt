/*
 * Request definition carrying a device number and an integer mode value.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * @desc 设置模式
 */
class SetDeviceModelApi(val deviceNo: String, val deviceModel: Int) : IRequestApi {
    override fun getApi(): String = "operation/setDeviceModel"
}
