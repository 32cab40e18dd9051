/*
 * Removes a greenhouse warning plan; warnId is marked @HttpIgnore and is placed in the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 大棚：智能预警 移除
 */
class DeleteSmartWarningPlanApi(@HttpIgnore private val warnId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/intelligent/warn/remove/$warnId"
    }
}
