/*
 * Names the warning save endpoint, the same path SaveSmartWarningApi uses.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 提交报警信息
 */
class SaveWarningApi: IRequestApi {
    override fun getApi(): String
        = "app/intelligent/warn/save"
}
