/*
 * Holds one order from a server response: amounts, state, type and pay channel codes with their
 * display names, audit times, its line items and the linked service package.
 */
package com.evbedor.app.http.api

data class OrderInfoVO(
    var actualExpense: Double,
    var createBy: String,
    var createTime: String,
    var deductionAmount: Double,
    var id: Int,
    var orderDetailsList: List<OrderDetails>,
    var orderNo: String,
    var orderState: Int,
    var orderType: Int,
    var orderTypeName: String,
    var payChannel: Int,
    var payChannelName: String,
    var payTime: Any,
    var servicePackageConfig: ServicePackageConfig,
    var totalExpense: Double,
    var transactionId: Any,
    var updateBy: String,
    var updateTime: String
)
