/*
 * Supplies only the path for saving greenhouse bindings of an intelligent scheme, and declares no
 * fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * @ClassName: SmartCloudBindSaveApi
 * @Description: 保存智能化云执行绑定信息
 */
class SmartCloudBindSaveApi : IRequestApi {
    override fun getApi(): String {
        return "app/mine/intelligent/scheme/greenhouse/save"
    }
}
