/*
 * Requests the smart cloud scheme list, sending userId and greenhouseId as request parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取所有智慧园云的列表
 */
class GetAllSmartCloudListApi(val userId: Int, val greenhouseId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/deviceBus/intelligent/scheme/mine/list"
    }
}
