/*
 * Requests that a worker be bound to a weather pole. Call setParameters before sending, or both
 * fields stay null.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class WorkerBindWeatherPoleApi : IRequestApi {
    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setParameters(workId: String, weatherPoleNo: String): WorkerBindWeatherPoleApi {
        this.workId = workId
        this.weatherPoleNo = weatherPoleNo
        return this
    }

    private var weatherPoleNo: String? = null
    private var workId: String? = null

    override fun getApi(): String = "weatherPole/workBindWeatherPole"
}
