/*
 * Describes a paged request to the error-message page endpoint for the logged-in user. The page
 * number defaults to 1.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

class WarningApi(val pageNum:Int = 1) : IRequestApi {
    override fun getApi(): String {
        return "app/index/msg/error/page"
    }
    /**
     * Read once at construction. The !! throws if AppState.userInfo is null, so create this only
     * after login.
     */
    private var toUserPhone: String= AppState.userInfo!!.phonenumber //当前登录用户的手机号码

    private var pageSize:Int = 20 //每页记录数


}
