/*
 * Describes a paged query of app/point/acount/detail with pageNum from the constructor, pageSize
 * fixed at 20, and optional filters.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class MyPointsRecordApi(val pageNum: Int = 1) : IRequestApi {

    private var pointAccountId: Int? = null

    private var tradeType: Int? = null

    private var pageSize : Int = 20


    /**
     * Each setter returns this, so account and trade type can be chained onto construction.
     */
    fun setAccountId(pointAccountId: Int): MyPointsRecordApi {
        this.pointAccountId = pointAccountId
        return this
    }

    fun setTypeId(tradeType: Int): MyPointsRecordApi {
        this.tradeType = tradeType
        return this
    }

    override fun getApi(): String = "app/point/acount/detail"

}
