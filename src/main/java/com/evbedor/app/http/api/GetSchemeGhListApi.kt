/*
 * Requests the greenhouses not yet bound to a scheme, sending schemeId as a request parameter.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取指定智慧方案的所有未绑定温室列表API
 */
class GetSchemeGhListApi(val schemeId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/intelligent/scheme/unbindGreenhouse/list"
    }
}
