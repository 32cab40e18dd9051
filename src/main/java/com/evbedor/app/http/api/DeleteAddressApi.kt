/*
 * Deletes an address by id on the mall host instead of the default host, and sends a form-encoded
 * body.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.BodyType

import app.common.AppConfig
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType

/**
 * 删除地址
 */
class DeleteAddressApi(val id: String) : IRequestApi, IRequestHost, IRequestType {

    /**
     * Goes out as a Content-Type header through the rename annotation, so the header matches the
     * FORM body type returned below.
     */
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getApi() = "member/address/delete"

    override fun getHost() = AppConfig.getMallApiUrl()

    override fun getBodyType() = BodyType.FORM
}
