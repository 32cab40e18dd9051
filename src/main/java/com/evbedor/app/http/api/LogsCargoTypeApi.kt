/*
 * Requests the cargo list for one greenhouse, whose id is embedded in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

class LogsCargoTypeApi(
    @HttpIgnore
    val greenhouseId: Int,
):IRequestApi {
    override fun getApi(): String {
        return "app/index/device/operate/cargo/list/$greenhouseId"
    }
}
