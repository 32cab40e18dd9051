package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * Both quilt delay times default to zero when not passed in.
 */
class KapokDelayTime(
    val deviceSn: String = "",val  quiltOneDelayTime:Long = 0L,val quiltTwoDelayTime:Long=0L

): e {
    override fun getApi(): String = "pengfeng/phone/editDeviceDelayTime"
}
