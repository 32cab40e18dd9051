/*
 * Request with a fixed path for updating fan cargo entries; it declares no fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class FansWinTypeSaveApi : IRequestApi{
    override fun getApi(): String {
        return "app/deviceBus/fans/cargo/update"
    }




}
