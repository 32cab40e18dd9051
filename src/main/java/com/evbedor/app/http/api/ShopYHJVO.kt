/*
 * Holds one coupon record linked through couponConfigId, memberId and shopId, with amount,
 * fullAmount, rules text, and status, type and useType codes.
 */
package com.evbedor.app.http.api

/**
 * Both time fields are Long, unlike the Int codes and amounts.
 */
data class ShopYHJVO(var addTime: Long,
                    var amount: Int,
                    var couponConfigId: Int,
                    var fullAmount: Int,
                    var id: Int,
                    var memberId: Int,
                    var memberName: String,
                    var name: String,
                    var rules: String,
                    var shopId: Int,
                    var shopName: String,
                    var status: Int,
                    var type: Int,
                    var updTime: Long,
                    var useType: Int
)
