/*
 * Requests technical guidance entries filtered by replyState; pageNum is fixed at 1, so every
 * request asks for page one with size 30.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class MyZXHistoryApi(private val replyState: Int): IRequestApi {

    override fun getApi(): String {
        return "app/technical/guidance/list"
    }

    // 每一页的数量
    private var pageSize : Int = 30

    // 页码， Index 从1 开始
    private var pageNum = 1

}
