/*
 * Names the endpoint that submits an intelligent scheme for saving.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 提交信息方案
 */
class SaveSmartApi: IRequestApi {
    override fun getApi(): String
        = "app/intelligent/scheme/save"
}
