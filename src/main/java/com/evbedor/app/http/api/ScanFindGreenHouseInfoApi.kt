package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 扫码获取大棚基本信息
 */
class ScanFindGreenHouseInfoApi : e{

    @b
    private var deviceSN =""

    /**
     * Returns this, so it can be chained right after construction.
     */
    fun setDeviceSN(deviceSN: String): ScanFindGreenHouseInfoApi {
        this.deviceSN = deviceSN
        return this
    }

    //app/deviceBus/greenhouse/{deviceSN}
    override val api: String
        get() {
            // The serial is inserted verbatim, so set it before this is read.
            return "app/deviceBus/greenhouse/$deviceSN"
        }
}
