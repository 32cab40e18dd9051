/*
 * Builds the request path from the greenhouse id; for id 3 it is app/deviceBus/fans/cargo/list/3.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 获取风机风类型数据
 */
class FansWinTypeApi(@HttpIgnore private val greenHouseId: Int):IRequestApi {
    override fun getApi(): String {
        return "app/deviceBus/fans/cargo/list/$greenHouseId"
    }


}
