/*
 * Removes one supply or demand entry; the id is marked @HttpIgnore and is placed in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 删除我的供应/需求列表
 *
 */
class DeleteGoodsListApi(@HttpIgnore val id: Int) : IRequestApi {

    override fun getApi() = "api/encyclopedia/purchase/remove/$id"
}
