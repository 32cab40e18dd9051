/*
 * Request that triggers the cart's automatic reset on the default host.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 小车自动复位
 */
class CottonInitApi : IRequestApi {

    override fun getApi(): String {
        return "operation/quiltTeach"
    }
}
