/*
 * Requests the greenhouses unbound from a warning scheme; it uses the same path as
 * GetAllWarningListApi but sends warnId.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取指定预警方案的未绑定温室列表
 */
class GetWarningGhListApi(val warnId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/intelligent/warn/unbindGreenhouse/list"
    }
}
