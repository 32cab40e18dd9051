/*
 * Fetches basic greenhouse information for a scanned device serial, carried in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 扫码获取大棚基本信息
 */
class ScanFindGreenHouseInfoApi : IRequestApi{

    @HttpIgnore
    private var deviceSN =""

    /**
     * Call before sending: "A1" gives path app/deviceBus/greenhouse/A1.
     */
    fun setDeviceSN(deviceSN: String): ScanFindGreenHouseInfoApi {
        this.deviceSN = deviceSN
        return this
    }

    //app/deviceBus/greenhouse/{deviceSN}
    override fun getApi(): String
        {
            return "app/deviceBus/greenhouse/$deviceSN"
        }
}
