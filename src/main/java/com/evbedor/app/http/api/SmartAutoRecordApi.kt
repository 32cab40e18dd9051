/*
 * Builds the paged request for app/intelligent/scheme/list. Only the page number varies; it comes
 * from the constructor and defaults to 1.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * @ClassName: SmartAutoRecordApi
 * @Description: 智能化管理记录
 */
class SmartAutoRecordApi(pageNum: Int = 1) : IRequestApi {

    fun getPageNum(): Int {
        return pageNum
    }

    private var pageSize = 50

    /**
     * No setters exist, so sorting is always by ins.create_time ascending.
     */
    private var orderByColumn = "ins.create_time"

    private var direction = "asc"

    private val pageNum: Int

    init {
        this.pageNum = pageNum
    }

    override fun getApi(): String {
        val api = "app/intelligent/scheme/list"
        return api
    }

}
