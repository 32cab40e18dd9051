/*
 * Requests one page of warning messages for the current user's phone, 20 per page. Constructing it
 * throws if AppState.getUserInfo() returns null, because of the !! on it.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import app.common.AppState

class WarningListApi(pageNum: Int = 1): IRequestApi{
    override fun getApi(): String = "app/index/msg/error/page"

    val pageNum = pageNum
    private var toUserPhone: String = AppState.getUserInfo()!!.phonenumber
    private var pageSize = 20
}
