/*
 * Describes the request that lists greenhouse bindings for an intelligent scheme. The user and
 * scheme ids are set once in init and read through getters.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * @ClassName: SmartCloudBindApi
 * @Description: 智能化云执行配置绑定
 */
class SmartCloudBindApi(userId: Int, intelligentSchemeId: Int) :
    IRequestApi {

    fun getUserId(): Int {
        return userId
    }

    private val userId: Int

    fun getIntelligentSchemeId(): Int {
        return intelligentSchemeId
    }

    private val intelligentSchemeId: Int

    init {
        this.userId = userId
        this.intelligentSchemeId = intelligentSchemeId
    }

    /**
     * The path is fixed, so unlike SmartCloudListApi the ids are not placed in it.
     */
    override fun getApi(): String {
        return "app/mine/intelligent/scheme/greenhouse/list"
    }
}
