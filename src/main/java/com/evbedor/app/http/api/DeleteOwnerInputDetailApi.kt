package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 大棚：删除我投入的详情
 */
class DeleteOwnerInputDetailApi(@b val id: Long) : e {

    /**
     * id is a Long, so values beyond Int range still fit the path.
     */
    override fun getApi() = "app/greenhouse/collect/$id"
}
