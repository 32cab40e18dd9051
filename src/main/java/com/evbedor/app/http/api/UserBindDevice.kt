package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 绑定设备
 */
class UserBindDevice: e {
    override fun getApi(): String {
        // Gives only a path and no host override for the device-binding request.
        return "app/deviceBus/bindDevice"
    }



}
