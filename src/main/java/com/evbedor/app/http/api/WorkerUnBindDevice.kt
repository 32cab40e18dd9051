/*
 * Requests that the listed device numbers be unbound from the given client id; either may be null.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class WorkerUnBindDevice(
    private var clientId: String?,
    private var deviceNoList: List<String>?
) : IRequestApi {

    override fun getApi(): String = "app/deviceBus/worker/unbindDevice"
}
