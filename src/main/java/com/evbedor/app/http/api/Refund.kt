package com.evbedor.app.http.api

/**
 * One refund of a shop order. status: 0 applied, 1 awaiting return, 2 returned, 3 rejected,
 * 4 platform, 5 refunded, 6 closed. The times are milliseconds like currentTimeMillis.
 */
data class Refund(
    var id: Int,
    var refundNo: String,
    var status: Int,
    var refundAmount: Float,
    var reason: String?,
    var goodsName: String?,
    var goodsMainImg: String?,
    var goodsParamName: String?,
    var autoAgreeTime: Long,
    var buyerSendGoodsTime: Long?,
    var sellerConfirmTime: Long?,
    var returnName: String?,
    var returnPhone: String?,
    var returnAddress: String?,
    var deliveryType: String?,
    var deliveryNo: String?
)
