/*
 * Describes a request for the member address list, sent form-encoded to the mall API host.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.config.IRequestHost
import com.hjq.http.model.BodyType
import app.common.AppConfig

/**
 * 地址
 */
class ShopAddressApi : IRequestApi, IRequestHost, IRequestType {
    /**
     * The form body type means any parameters are sent as form fields, not as JSON.
     */
    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }

    override fun getHost(): String {
        return AppConfig.mallApiUrl
    }

    override fun getApi(): String {
        return "member/address/getList"
    }
}
