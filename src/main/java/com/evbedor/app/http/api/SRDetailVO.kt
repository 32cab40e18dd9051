/*
 * Holds one trade record: amount, title, time text and numeric type.
 */
package com.evbedor.app.http.api

data class SRDetailVO(
    var amount: Double,
    var title: String,
    var tradeTime: String,
    var tradeType: Int
)
