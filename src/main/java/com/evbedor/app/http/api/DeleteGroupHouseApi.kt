package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 分组删除
 */
class DeleteGroupHouseApi(@b private val greenhouseGroupId: Int) : e {
    /**
     * The group id is appended to the path, e.g. 7 gives group/delete/7.
     */
    override fun getApi() = "app/deviceBus/greenhouse/group/delete/$greenhouseGroupId"
}
