/*
 * Holds one order with its detail lines, plus the member and shop fields.
 */
package com.evbedor.app.http.api

data class ShopOderVO(
    var memberId: Int,
    var shopPhone: String,
    var shopName: String,
    var order: ShopOrder,
    var orderDetailList: MutableList<ShopGoodsOrderDetail>,
)
