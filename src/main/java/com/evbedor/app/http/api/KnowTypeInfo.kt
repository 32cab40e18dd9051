/*
 * Mutable data holder for a record with code, name, icon URL and audit fields; only the two times
 * may be null.
 */
package com.evbedor.app.http.api

data class KnowTypeInfo(
    var code: String,
    var createBy: Any,
    var createTime: String?,
    var deleteFlag: Int,
    var iconUrl: String,
    var id: Int,
    var name: String,
    var updateBy: String,
    var updateTime: String?
)
