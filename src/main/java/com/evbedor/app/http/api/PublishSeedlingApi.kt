/*
 * Describes a request with no parameters to the same path PublishGoodsListApi uses.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

//发布种苗
class PublishSeedlingApi :IRequestApi{
    override fun getApi(): String {
        return "api/encyclopedia/purchase/publish"//发布苗苗的接口
    }
}
