/*
 * Mutable data class for one freight detail record; all nine properties are required.
 */
package com.evbedor.app.http.api

data class FreightDetail(
    var addBy: String,
    var addTime: Long,
    var deliveryNo: String,
    var detail: String,
    var id: Int,
    var orderFreightId: Int,
    var orderId: Int,
    var orderNo: String,
    var updTime: Long
)
