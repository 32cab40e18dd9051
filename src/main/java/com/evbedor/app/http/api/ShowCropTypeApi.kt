/*
 * Gives the hjq request framework the relative path cropsType/tree through getApi.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class ShowCropTypeApi() : IRequestApi {
    override fun getApi() = "cropsType/tree"
}
