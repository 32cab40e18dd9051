/*
 * Gives the IRequestApi client the relative path it requests for the crop type list.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class CropTypeApi : IRequestApi {
    override fun getApi(): String {
        return "cropsType/listSelect"
    }
}
