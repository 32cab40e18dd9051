package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 获取指定智慧方案的所有未绑定温室列表API
 */
class GetSchemeGhListApi(val schemeId: Int) : e {
    override fun getApi(): String {
        // Lists greenhouses not yet bound to the scheme given by schemeId.
        return "app/intelligent/scheme/unbindGreenhouse/list"
    }
}
