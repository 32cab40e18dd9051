/*
 * Holds one coupon record as a mutable data class, so equality, hashing and copy use all
 * twenty-four constructor fields.
 */
package com.evbedor.app.http.api

/**
 * Only validityDays has a default value, so reason is nullable but must still be passed
 * explicitly.
 */
data class Coupon(
    var addBy: String,
    var addTime: Long,
    var amount: Float,
    var beginDate: Long,
    var drawNum: Int,
    var endDate: Long,
    var fullAmount: Int,
    var id: Int,
    var limitNum: Int,
    var name: String,
    var rules: String,
    var shopId: Int,
    var shopName: String,
    var status: Int,
    var totalNum: Int,
    var type: Int,
    var updBy: String,
    var updTime: Long,
    var useGoodsCateIds: String,
    var useGoodsIds: String,
    var useType: Int,
    var validityType: Int,
    var validityDays: Int? = 0,
    var reason: String?
)
