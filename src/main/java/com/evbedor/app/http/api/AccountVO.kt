/*
 * Serializable snapshot of a distribution account: balance, income, withdrawals, promoter counts
 * and yesterday's figures.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class AccountVO(
    var distAccountId: Int,
    var distBalance: Double,
    var totalIncome: Double,
    var totalPromoters: Int,
    var totalWithdraw: Double,
    var yesterdayEarnings: Double,
    var yesterdayPromoters: Int,

    )
