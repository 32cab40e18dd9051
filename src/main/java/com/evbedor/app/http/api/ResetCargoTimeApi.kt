/*
 * Names the device reset endpoint; host and body type are not set here.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 重置货道周期
 */
class ResetCargoTimeApi : IRequestApi {
    override fun getApi(): String {
        return "operation/deviceReset"
    }
}
