/*
 * Gives the HTTP library the endpoint path for the batch operation request.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * desc   : 批量操作接口
 */
class BatchCargoOperationApi : IRequestApi {
    override fun getApi(): String = "operation/operateBach"
}
