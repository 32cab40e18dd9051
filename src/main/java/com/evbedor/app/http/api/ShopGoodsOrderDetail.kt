/*
 * Holds one purchased goods line of a shop order, with its prices, quantity, group-buy target and
 * time limit, comment deadline and refund state.
 */
package com.evbedor.app.http.api

import java.io.Serializable

/**
 * Serializable lets the whole record pass through Java serialization. Every property is a non-null
 * var, so a caller may change any field after construction. refundAmount is a Double while the buy
 * prices are Float.
 */
data class ShopGoodsOrderDetail(
    var addTime: Long,
    var buyNum: Int,
    var buyOriPrice: Float,
    var buyPrice: Float,
    var buyTotalPrice: Float,
    var commentExpiredTime: Long,
    var commentStatus: Int,
    var goodsId: Int,//商品id
    var goodsMainImg: String,//商品图片
    var goodsName: String,//商品名称
    var goodsParamName: String,//商品参数
    var goodsSkuId: Int,
    var groupId: Int,//团购id
    var groupLimitHours: Int,
    var id: Int,
    var memberHeadImg: String,//订单发起人
    var memberId: Int,
    var memberName: String,
    var orderId: Int,
    var orderNo: String,//订单
    var refundAmount: Double,//退款金额
    var refundStatus: Int,//退款状态
    var remark: String,//备注信息
    var shopId: Int,//商家id
    var shopName: String,//商家名称
    var status: Int,//订单状态
    var stockType: Int,//库存类型
    var target: Int,//团购目标人数
    var updTime: Long
) : Serializable
