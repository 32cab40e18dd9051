/*
 * Request with no parameters, sent to the default host's batch cargo binding path.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 获取批量货位绑定货品Type API
 */
class GetBatchCargoTypeApi : IRequestApi {
    override fun getApi() = "operation/getMoreHouseBindCargo"
}
