/*
 * Mutable data class holding seventeen required properties of one freight record.
 */
package com.evbedor.app.http.api

/**
 * Equality and hashCode span every property, so mutating one changes its hash.
 */
data class Freight(
    var area: String,
    var areaCode: String,
    var city: String,
    var cityCode: String,
    var defaultFirstNum: Int,
    var defaultFirstPrice: Int,
    var defaultSecondNum: Int,
    var defaultSecondPrice: Int,
    var deliveryTime: String,
    var id: Int,
    var name: String,
    var province: String,
    var provinceCode: String,
    var shopId: Int,
    var shopName: String,
    var type: Int,
    var valuteType: Int,


) {

}
