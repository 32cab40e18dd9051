package com.evbedor.app.http.api

import k0.l.c.o.e

class DeviceBeforeBindApi(private val deviceNo: String) :
    e {
    
    /**
     * Fixed relative path; deviceNo is held as a field, not in it.
     */
    override val api = "app/deviceBus/bindGreenhouse/detail"
    
}
