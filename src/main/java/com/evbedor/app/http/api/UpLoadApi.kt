/*
 * Upload request whose host comes from AppConfig's mall API URL rather than the default host.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class UpLoadApi : IRequestApi, IRequestHost {
    override fun getHost(): String = AppConfig.getMallApiUrl()

    override fun getApi(): String = "common/memberUpload"

}
