/*
 * Request descriptor whose path targets a batch update of sensor verification values.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class SensorOffSetApi : IRequestApi {
    override fun getApi(): String = "app/deviceBus/senser/verify/updateBatch"
}
