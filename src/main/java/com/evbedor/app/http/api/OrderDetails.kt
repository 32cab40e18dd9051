/*
 * Holds one product line of an order: product, quantity, unit price, amount and who created or
 * last updated it.
 */
package com.evbedor.app.http.api

/**
 * Every property is a mutable var, and the generated equals, hashCode and copy use all of them.
 */
data class OrderDetails(
    var amount: Double,
    var createBy: String,
    var createTime: String,
    var delFlag: Int,
    var deviceType: Any,
    var id: Int,
    var installFlag: Any,
    var num: Int,
    var orderId: Int,
    var parentId: Any,
    var productId: Int,
    var productName: String,
    var productStockId: Any,
    var productStorageId: Any,
    var productType: Int,
    var remark: String,
    var unitPrice: Double,
    var updateBy: String,
    var updateTime: String
)
