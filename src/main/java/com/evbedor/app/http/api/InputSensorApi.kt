/*
 * Gives IRequestApi callers the relative path for fetching the sensorModeType dictionary list.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class InputSensorApi : IRequestApi {
    override fun getApi(): String
        = "app/dict/data/sensorModeType/list"
}
