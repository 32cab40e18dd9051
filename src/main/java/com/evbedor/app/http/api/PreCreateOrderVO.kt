/*
 * Groups a shop's id and name with its freight fee and PreGoodsInfoVO goods list.
 */
package com.evbedor.app.http.api

data class PreCreateOrderVO(
    var freightFee: Float,
    var goodsList: List<PreGoodsInfoVO>,
    var shopId: Int,
    var shopName: String
)
