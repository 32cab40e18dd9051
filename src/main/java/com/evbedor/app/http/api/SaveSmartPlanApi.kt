/*
 * Names the endpoint that binds intelligent schemes to greenhouses through deviceBus.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 智能方案绑定
 */
class SaveSmartPlanApi : IRequestApi {
    override fun getApi(): String
        = "app/deviceBus/intelligent/scheme/greenhouse/save"
}
