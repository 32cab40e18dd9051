/*
 * Holds an order's delivery record with its delivery number, type, status and timestamps.
 */
package com.evbedor.app.http.api

/**
 * Only deliveryName accepts null, and the times are Long values.
 */
data class OrderFreight(
    var addBy: String,
    var addTime: Long,
    var deliveryNo: String,
    var deliveryType: String,
    var deliveryName: String?,
    var id: Int,
    var orderId: Int,
    var orderNo: String,
    var status: Int,
    var updTime: Long
)
