/*
 * Builds a paged purchase-list request for the current user, twenty records per page.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi

class GoodsListApi(val pageNum: Int=1) : IRequestApi {
    private var userId:Int
    private var pageSize:Int
    init{
      // Construction throws when no user info is stored.
      userId=AppState.getUserInfo()!!.userId
        pageSize=20
    }
    override fun getApi(): String = "api/encyclopedia/purchase/pageForMerchant"
}
