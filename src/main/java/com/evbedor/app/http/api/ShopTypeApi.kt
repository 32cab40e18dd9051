/*
 * Describes a request with no parameters for the goods category list, sent to the mall host from
 * AppConfig.
 */
package com.evbedor.app.http.api

import app.common.AppConfig
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestHost

class ShopTypeApi: IRequestApi, IRequestHost {

    override fun getHost(): String { return AppConfig.getMallApiUrl() }
    override fun getApi(): String { return "common/goodsCate/getList" }
}
