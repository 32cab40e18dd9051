/*
 * Holds one record as twenty mutable properties; the data class compares, copies and prints all of
 * them.
 */
package com.evbedor.app.http.api

/**
 * Properties typed Any accept any non-null value and must be cast before use.
 */
data class AAAAA(
    var cloudControlPrice: Any,
    var createBy: Any,
    var createTime: Any,
    var deleteFlag: Any,
    var expireTime: String,
    var id: String,
    var lasttimeVal: Any,
    var masterUserId: Any,
    var orderId: Any,
    var refId: Int,
    var refName: String,
    var residueVal: Int,
    var serviceConfigId: Any,
    var simIccid: Any,
    var status: Int,
    var totalVal: Int,
    var type: Int,
    var updateBy: Any,
    var updateTime: Any,
    var usedVal: Int
)
