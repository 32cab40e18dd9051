/*
 * Names the endpoint that adds or edits warning plan bindings to greenhouses.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//报警方案绑定大棚支持新增、修改
class SaveWarningPlanApi : IRequestApi {
    override fun getApi(): String
        = "app/intelligent/warn/bindGreenhouse/save"
}
