/*
 * Requests one page of messages for the current user's phone number, twenty messages per page.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

class MessageApi(val pageNum:Int=1) : IRequestApi {
    /**
     * Requires stored user info when the request is created, or the !! throws.
     */
    private var toUserPhone =AppState.getUserInfo()!!.phonenumber
    private var pageSize = 20
    override fun getApi() = "app/index/msg/page"


}
