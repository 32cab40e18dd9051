package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * desc   : 批量操作接口
 */
class BatchCargoOperationApi : e {
    /**
     * Relative path, with no host or leading slash; returned unchanged on every call.
     */
    override fun getApi(): String = "operation/operateBach"
}
