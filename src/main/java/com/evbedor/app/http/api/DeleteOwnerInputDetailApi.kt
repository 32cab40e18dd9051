/*
 * Deletes one greenhouse input record by adding its Long id to app/greenhouse/collect/.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 大棚：删除我投入的详情
 */
class DeleteOwnerInputDetailApi(@HttpIgnore val id: Long) : IRequestApi {

    override fun getApi() = "app/greenhouse/collect/$id"
}
