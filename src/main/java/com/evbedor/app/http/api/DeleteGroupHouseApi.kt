/*
 * Deletes a greenhouse group; its id is marked @HttpIgnore and is placed directly in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 分组删除
 */
class DeleteGroupHouseApi(@HttpIgnore private val greenhouseGroupId: Int) : IRequestApi {
    override fun getApi() = "app/deviceBus/greenhouse/group/delete/$greenhouseGroupId"
}
