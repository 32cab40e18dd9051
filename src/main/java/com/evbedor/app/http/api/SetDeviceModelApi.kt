package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * @desc 设置模式
 */
class SetDeviceModelApi(val deviceNo: String, val deviceModel: Int) : e {
    /**
     * deviceModel is accepted as given, since no range check happens in this class.
     */
    override fun getApi(): String = "operation/setDeviceModel"
}
