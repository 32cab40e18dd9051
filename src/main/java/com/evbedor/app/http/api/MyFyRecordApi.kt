/*
 * Describes a paged query of app/dist/list: the constructor fixes pageNum, pageSize stays 20, and
 * chained setters add optional filters.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class MyFyRecordApi(val pageNum: Int = 1) : IRequestApi {

    /**
     * Stays null until setAccountId is called, as does tradeType.
     */
    private var distAccountId: Int? = null

    private var tradeType: Int? = null

    private var pageSize : Int = 20


    fun setAccountId(distAccountId: Int): MyFyRecordApi {
        this.distAccountId = distAccountId
        return this
    }

    fun setTypeId(tradeType: Int): MyFyRecordApi {
        this.tradeType = tradeType
        return this
    }

    override fun getApi(): String = "app/dist/list"

}
