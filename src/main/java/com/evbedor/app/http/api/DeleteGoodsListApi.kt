package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 删除我的供应/需求列表
 *
 */
class DeleteGoodsListApi(@b val id: Int) : e {

    /**
     * id is appended to the path, e.g. 42 gives purchase/remove/42.
     */
    override fun getApi() = "api/encyclopedia/purchase/remove/$id"
}
