/*
 * Pairs a message text with a payment order number string.
 */
package com.evbedor.app.http.api

data class ShopWxPayVO(var message: String, var payOrderNo:String)
