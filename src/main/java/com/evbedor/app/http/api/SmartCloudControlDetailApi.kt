/*
 * Requests the cloud execution detail of one intelligent scheme, using a scheme id fixed at
 * construction.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * @ClassName: SmartCloudControlDetailApi
 * @Description: 智能化管理-云执行详情
 */
class SmartCloudControlDetailApi(schemeId: Int) :
    IRequestApi {

    fun getSchemeId(): Int {
        return schemeId
    }

    @HttpIgnore
    private val schemeId: Int

    init {
        this.schemeId = schemeId
    }

    override fun getApi(): String {
        val api = StringBuilder()
        // For schemeId 12, the path is app/intelligent/scheme/detail/12.
        api.append("app/intelligent/scheme/detail/").append(schemeId)
        return api.toString()
    }
}
