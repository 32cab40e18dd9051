package com.evbedor.app.http.api

import lib.http.core.annotation.ApiParam
import lib.http.core.config.ApiEndpoint

/**
 * @ClassName: SmartCloudListApi
 * @Description: 智能化云执行
 */
class SmartCloudListApi(userId: Int) :
    ApiEndpoint {

    fun getUserId(): Int {
        return userId
    }

    @ApiParam
    private val userId: Int

    init {
        this.userId = userId
    }

    override fun getApi(): String {
        val api = StringBuilder()
        // userId becomes the last path segment; userId 12 gives
        // app/mine/intelligent/scheme/list/12.
        api.append("app/mine/intelligent/scheme/list/").append(userId)
        return api.toString()
    }
}
