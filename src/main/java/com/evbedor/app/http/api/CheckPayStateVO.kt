/*
 * Holds one payment record as mutable, non-null fields, so every value must be supplied when the
 * object is built. The amounts use three types: amount is a Float, pfAmount a Double, and
 * aliAmount and wxAmount are Ints.
 */
package com.evbedor.app.http.api

data class CheckPayStateVO(
    var addTime: Long,
    var aliAmount: Int,
    var amount: Float,
    var id: Int,
    var memberId: Int,
    var memberName: String,
    var payChannel: String,
    var payEndTime: Long,
    var payMethod: String,
    var payOrderNo: String,
    var payPoint: Int,
    var payTime: Long,
    var pfAmount: Double,
    var status: Int,
    var updTime: Long,
    var wxAmount: Int
)
