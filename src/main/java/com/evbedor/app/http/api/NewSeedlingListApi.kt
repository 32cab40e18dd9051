/*
 * Builds a paged purchase-list query. Each setter stores one filter or sort value and returns the
 * same instance, so calls can be chained in any order before the request is sent. Any filter that
 * is never set stays null.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * pageNum defaults to 1 when the caller passes no page.
 */
class NewSeedlingListApi(val pageNum:Int=1):IRequestApi{
    /**
     * This setter is private, so locationId can only be set from inside this class.
     */
    private fun setCityAddress(locationId:Int):NewSeedlingListApi{
        this.locationId=locationId
        return this
    }
    fun setCityName(cityName:String):NewSeedlingListApi{
        this.cityName=cityName
        return this
    }
    fun setDirection(direction:String):NewSeedlingListApi{
        this.direction=direction
        return this
    }
    fun setHotSellFlag(hotSellFlag:Int):NewSeedlingListApi{
        this.hotSellFlag=hotSellFlag
        return this
    }
    fun setOrderByColumn(orderByColumn:String):NewSeedlingListApi{
        this.orderByColumn=orderByColumn
        return this
    }
    fun setPriceRangeMax(priceRangeMax:String):NewSeedlingListApi{
        this.priceRangeMax=priceRangeMax
        return this
    }
    fun setTitle(title:String):NewSeedlingListApi{
        this.title=title
        return this
    }
    fun setType(type:Int):NewSeedlingListApi{
        this.type=type
        return this
    }
    private var direction: String?=null
    private var hotSellFlag: Int?=null
    private var orderByColumn: String?=null
    private var priceRangeMax: String?=null
    private var title: String?=null
    private var type: Int? =null
    private var locationId:Int?=null
    /**
     * There is no setter for pageSize, so every query asks for 20 items per page.
     */
    private var pageSize:Int=20
    private var cityName:String?=null

    override fun getApi(): String = "api/encyclopedia/purchase/list"
}
