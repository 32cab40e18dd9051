/*
 * Requests a greenhouse's detail by device number, by greenhouse id or by both, and its setters
 * return this for chaining.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class GreenHouseInfoApi : IRequestApi {

    /**
     * Only setDeviceSN fills this field, and that setter accepts null.
     */
    private var deviceNo: String? = null

    private var greenhouseId: Int? = null

    fun setDeviceSN(deviceSN: String?): GreenHouseInfoApi {
        this.deviceNo = deviceSN
        return this
    }

    fun setGreenHouseId(greenhouseId: Int?): GreenHouseInfoApi {
        this.greenhouseId = greenhouseId
        return this
    }

    override fun getApi(): String = "app/deviceBus/greenhouse/detail"

}
