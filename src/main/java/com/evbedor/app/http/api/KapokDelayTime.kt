/*
 * Request to the delay-time edit path; deviceSn and both Long delays default to empty and zero.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class KapokDelayTime(
    val deviceSn: String = "",val  quiltOneDelayTime:Long = 0L,val quiltTwoDelayTime:Long=0L

): IRequestApi {
    override fun getApi(): String = "pengfeng/phone/editDeviceDelayTime"
}
