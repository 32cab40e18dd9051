/*
 * Removes a smart cloud-control scheme under the app/mine prefix; schemeId is built into the path.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

/**
 * 智能云控删除
 */
class DeleteSmartCloudControlApi(@HttpIgnore private val schemeId: Int) : IRequestApi {
    override fun getApi(): String {
        return "app/mine/intelligent/scheme/remove/$schemeId"
    }
}
