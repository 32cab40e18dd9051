/*
 * Requests deletion of one collected shop by id, sent as a form to the mall API host with an
 * explicit form-encoded Content-Type header.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 将收藏的商铺删除
 */
class RemoveCollectShopApi(val id: Int) : IRequestApi,IRequestHost, IRequestType {
    /**
     * Sent as the Content-Type header, matching the FORM body type below.
     */
    @HttpHeader
    @HttpRename("Content-Type")
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"
    override fun getApi(): String {
        return "member/collectShop/delete"
    }
    override fun getBodyType(): BodyType = BodyType.FORM
    override fun getHost(): String = AppConfig.getMallApiUrl()
}
