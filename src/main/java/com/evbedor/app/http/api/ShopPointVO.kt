/*
 * Holds the point record for one user; createBy and updateBy are typed Any, so their shape is
 * unchecked.
 */
package com.evbedor.app.http.api

data class ShopPointVO(
    var bonusPoint: Int,
    var createBy: Any,
    var createTime: String,
    var deleteFlag: Int,
    var distPoint: Int,
    var id: Int,
    var updateBy: Any,
    var updateTime: String,
    var userId: Int,
    var version: Int
)
