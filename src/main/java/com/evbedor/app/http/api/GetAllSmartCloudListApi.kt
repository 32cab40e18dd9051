package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 获取所有智慧园云的列表
 */
class GetAllSmartCloudListApi(val userId: Int, val greenhouseId: Int) : e {
    /**
     * Path sits under deviceBus, unlike the intelligent/scheme list used by GetSchemeGhListApi.
     */
    override fun getApi(): String {
        return "app/deviceBus/intelligent/scheme/mine/list"
    }
}
