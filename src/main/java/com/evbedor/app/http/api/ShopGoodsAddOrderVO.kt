/*
 * Serializable result holding an amount, a list of order numbers and one payment order number.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class ShopGoodsAddOrderVO(
    var amount: Float,
    var orderNoList: List<String>,
    var payOrderNo: String

) : Serializable
