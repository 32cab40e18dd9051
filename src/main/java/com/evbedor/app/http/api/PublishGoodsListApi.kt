/*
 * Describes a request to the purchase publish path, sending pageNum, which starts at 1.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class PublishGoodsListApi (val pageNum:Int = 1):IRequestApi{
    override fun getApi(): String {
        return "api/encyclopedia/purchase/publish"
    }
}
