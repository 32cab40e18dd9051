/*
 * Goods detail bundling the goods, its SKU, shop, coupons, optional freight and collection flags;
 * goodsParams defaults to empty.
 */
package com.evbedor.app.http.api

data class ShopGoodsDetailVO(
    var couponList: List<Coupon>,
    var freight: Freight?,
    var goods: Goods,
    var goodsParams: List<GoodsParam> = listOf(),
    var goodsSku: GoodsSku,
    var isCollectGoods: Boolean,
    var isCollectShop: Boolean,
    var shop: Shop
)
