/*
 * Holds a buy quantity together with its goods and chosen SKU.
 */
package com.evbedor.app.http.api

data class PreGoodsInfoVO(
    var buyNum: Int,
    var goods: Goods,
    var goodsSku: Sku
)
