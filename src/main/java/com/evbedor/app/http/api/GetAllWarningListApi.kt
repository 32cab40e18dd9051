package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 获取所有预警方案列表API
 */
class GetAllWarningListApi(val greenhouseId: Int) : e {
    /**
     * Same path as GetWarningGhListApi; this one carries greenhouseId instead of warnId.
     */
    override fun getApi(): String {
       return  "app/intelligent/warn/unbindGreenhouse/list"
    }
}
