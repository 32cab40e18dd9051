/*
 * Requests a page of the promoter list; pageNum, pageSize (20) and userId go as parameters, and
 * userId is read from AppState at construction and may be null.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

/**
 * 我的团队
 */
class MyTeamApi(val pageNum: Int = 1) : IRequestApi {

    // 每一页的数量
    private var pageSize: Int = 20

    // 用户id
    private var userId: Int? = AppState.userInfo?.userId

    // 接口地址
    override fun getApi(): String {
        return "app/dist/list/promoter"
    }
}
