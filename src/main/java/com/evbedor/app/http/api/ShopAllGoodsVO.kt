/*
 * Groups three nullable lists of shop goods: new, suggested and hot items.
 */
package com.evbedor.app.http.api

data class ShopAllGoodsVO(
    var newGoodsist: List<ShopGoodsVO>?,
    var suggestGoodsList: List<ShopGoodsVO>?,
    var hotGoodsList: List<ShopGoodsVO>?,
)
