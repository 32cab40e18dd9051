/*
 * Requests warning schemes from the unbound-greenhouse path, sending greenhouseId as a parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取所有预警方案列表API
 */
class GetAllWarningListApi(val greenhouseId: Int) : IRequestApi {
    override fun getApi(): String {
       return  "app/intelligent/warn/unbindGreenhouse/list"
    }
}
