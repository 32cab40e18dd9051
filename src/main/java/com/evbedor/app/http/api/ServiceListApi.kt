/*
 * Service-package select-list request where type fills the last path segment, and @HttpIgnore
 * stops it being sent as a parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class ServiceListApi(@HttpIgnore private val type: Int): IRequestApi {
    override fun getApi(): String = "app/servicePackage/listSelect/$type"
}
