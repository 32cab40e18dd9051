/*
 * Requests a user's greenhouse groups; userId becomes the last path segment, not a parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class GreenHouseAndGroupApi(@HttpIgnore private val userId: Int) : IRequestApi {
    override fun getApi(): String =StringBuilder("app/deviceBus/greenhouse/group/list/").append(userId).toString()
}
