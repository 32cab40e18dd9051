package com.evbedor.app.http.api

import k0.l.c.o.e

class DeviceDetailApi(val deviceSn: String = "") : e {

    /**
     * Fixed path; deviceSn is held as a field, not in it.
     */
    override val api = "pengfeng/phone/devicesDetail"
}
