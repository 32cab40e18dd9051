package com.evbedor.app.http.api

import network.client.http.config.ApiEndpoint

class ShowCropTypeApi() : ApiEndpoint {
    /**
     * The endpoint takes no parameters, so every crop-type tree request is identical.
     */
    override fun getApi() = "cropsType/tree"
}
