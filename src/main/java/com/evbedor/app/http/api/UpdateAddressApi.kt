/*
 * Points the address-update request at AppConfig.mallApiUrl instead of a shared host, pairing that
 * host with its relative path.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class UpdateAddressApi: IRequestApi, IRequestHost {
    override fun getHost(): String {
        return AppConfig.mallApiUrl
    }

    override fun getApi():String {
        return "member/address/update"
    }
}
