/*
 * Holds the data of one shop order, with no behaviour of its own beyond the members Kotlin
 * generates for a data class.
 */
package com.evbedor.app.http.api

/**
 * equals, hashCode, toString and copy use every constructor property, and all of them are var, so
 * an order whose fields change after it is used as a hash key can no longer be found. Only
 * finishTime, payTime and deliveryTime accept null, and only deliveryTime can be omitted, which
 * leaves it null.
 */
data class ShopOrder(
    var addTime: Long,
    var buyTime: Long,
    var finishTime: Long?,
    var couponAmount: Float,
    var couponStatus: Int,
    var delInd: Int,
    var freightFee: Float,
    var groupId: Int,
    var id: Int,
    var invoiceStatus:Int,
    var memberHeadImg: String,
    var memberId: Int,
    var memberName: String,
    var memberNickname: String,
    var mergeStatus: Int,
    var newOrOld: Int,
    var orderNo: String,
    var payChannel: String,
    var payEndTime: Long,
    var payMethod: String,
    var payOrderNo: String,
    var payPrice: Float,
    var payTime: Long?,
    var deliveryTime: Long? = null,
    var receiveAddress: String,
    var receiveName: String,
    var receivePhone: String,
    var refundAmount: Double,
    var refundStatus: Int,
    var remark: String,
    var selfLifting: Int,
    var shopId: Int,
    var shopName: String,
    var status:Int,
    var totalPrice: Double,
    var type: Int,
    var updTime: Long,
    var verifyCode: String
)
