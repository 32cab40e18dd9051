/*
 * Removes a greenhouse closed-loop scheme; unlike the cloud-control delete, its path has no mine
 * segment.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 大棚：智能闭环 移除
 */
class DeleteSmartControlPlanApi(@HttpIgnore private val schemeId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/intelligent/scheme/remove/$schemeId"
    }
}
