package com.evbedor.app.http.api

/**
 * 商品相关收藏列表
 */
data class SCShopVO(
    var addTime: Long,
    var headImg: String,
    var id: Int,
    var memberId: Int,
    var memberName: String,
    var shopId: Int,
    var shopName: String,
    var updTime: Long
)
