/*
 * Describes an order-creation request to the mall host. Callers fill the address and goods data
 * through chainable setters, and the request is sent as a form body.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.BodyType

import app.common.AppConfig
import com.hjq.http.annotation.HttpHeader
import com.hjq.http.annotation.HttpRename
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost
import com.hjq.http.config.IRequestType

class AddOrderApi(): IRequestApi, IRequestHost, IRequestType {
    private var addFormJson: String? = null
    private var realname: String? = null
    private var phone: String? = null
    private var id: Int? = null
    private var area: String? = null
    private var address: String? = null
    private var couponId: Int? = null

    //设置地址信息
    fun setAddressInfo(realname:String, phone:String, id:Int, area:String, address:String):AddOrderApi{
        this.realname = realname
        this.phone = phone
        this.id = id
        this.area = area
        this.address = address

        return this

    }
    //商品信息
    fun setGoodsInfo(addFormJson:String):AddOrderApi{
        this.addFormJson = addFormJson

        return this
    }

    /**
     * Marked as a header and renamed so it goes out as Content-Type, matching the FORM body type
     * below.
     */
    @HttpRename("Content-Type")
    @HttpHeader
    private val contentType = "application/x-www-form-urlencoded;charset=UTF-8"

    override fun getApi(): String = "member/order/add"

    override fun getBodyType(): BodyType = BodyType.FORM

    override fun getHost(): String = AppConfig.mallApiUrl

}
