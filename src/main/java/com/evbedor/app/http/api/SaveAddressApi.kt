/*
 * Names the address save endpoint and sends it to the mall API host instead of the default host.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

/**
 * 地址相关添加或修改
 */
class SaveAddressApi : IRequestApi, IRequestHost{
    /**
     * The host is read from AppConfig on each call.
     */
    override fun getHost(): String
        {
            return AppConfig.getMallApiUrl()
        }
    override fun getApi(): String
        {
            return "member/address/save"
        }
}
