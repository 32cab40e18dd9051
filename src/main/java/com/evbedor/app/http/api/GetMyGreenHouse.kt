/*
 * Requests a user's greenhouse data with userId placed in the path; HttpIgnore excludes it from
 * the parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 获取我的温室信息
 */
class GetMyGreenHouse(@field:HttpIgnore private val userId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/deviceBus/greenhouse/userId/$userId"
    }
}
