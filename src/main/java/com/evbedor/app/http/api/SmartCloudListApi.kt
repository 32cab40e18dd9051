/*
 * Requests the cloud execution schemes of one user, with the user id fixed at construction and
 * placed in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * @ClassName: SmartCloudListApi
 * @Description: 智能化云执行
 */
class SmartCloudListApi(userId: Int) :
    IRequestApi {

    fun getUserId(): Int {
        return userId
    }

    /**
     * Excluded from the request parameters because getApi appends it to the path; userId 7 gives
     * app/mine/intelligent/scheme/list/7.
     */
    @HttpIgnore
    private val userId: Int

    init {
        this.userId = userId
    }

    override fun getApi(): String {
        val api = StringBuilder()
        api.append("app/mine/intelligent/scheme/list/").append(userId)
        return api.toString()
    }
}
