package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 获取批量货位绑定货品Type API
 */
class GetBatchCargoTypeApi : e {
    /**
     * Fixed path; this request carries no fields.
     */
    override fun getApi() = "operation/getMoreHouseBindCargo"
}
