/*
 * Describes a request for the purchase list, built from a required type and an optional location.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class BuySeedlingListApi(
    private val type: Int
) : IRequestApi {
    private var locationId: Int? = null
        private fun setCityAddress(locationId: Int): BuySeedlingListApi = apply {
            this.locationId = locationId
        }

        /**
         * Relative endpoint path for the purchase list.
         */
        override fun getApi() = "api/encyclopedia/purchase/list"
}
