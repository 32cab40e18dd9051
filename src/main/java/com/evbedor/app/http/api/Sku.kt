/*
 * Holds one variant of a goods item: its prices, points, stock and weight.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class Sku(
    var attrSymbolName: String,
    var attrSymbolPath: String,
    var goodsId: Int,
    var id: Int,
    var img: String,
    var oriPrice: Float,
    var price: Float,
    var point: Int,
    var skuNo: String,
    var stock: Int,
    var weight: Int,
) : Serializable {
    /**
     * This flag is declared in the body, so the data class's equals, hashCode and copy ignore it.
     */
    var isChoose: Boolean = false // 是否选中
}
