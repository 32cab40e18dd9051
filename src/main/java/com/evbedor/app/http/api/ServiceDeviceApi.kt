/*
 * Device-list request whose path ends in type, so type 3 gives app/servicePackage/listDevice/3;
 * @HttpIgnore keeps type out of the request parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class ServiceDeviceApi(@HttpIgnore private val type: Int): IRequestApi {
    override fun getApi(): String = "app/servicePackage/listDevice/$type"
}
