/*
 * Names the endpoint for setting water or light time; nothing else is configured.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 重置浇水或补光时间
 */
class ResetWaterTimeApi : IRequestApi {
    override fun getApi(): String {
        return "operation/waterOrLightSetTime"
    }
}
