/*
 * Holds a user's account record with two point balances and audit fields.
 */
package com.evbedor.app.http.api

/**
 * Only the two point fields are nullable, defaulting to 0 when omitted.
 */
data class AccountInfo(
    var bonusPoint: Int? = 0,
    var createBy: Any,
    var createTime: String,
    var deleteFlag: Int,
    var distPoint: Int? = 0,
    var id: Int,
    var updateBy: Any,
    var updateTime: String,
    var userId: Int,
    var version: Int
)
