/*
 * Mutable data record with a required id and title; categorizeCode and type accept any non-null
 * value.
 */
package com.evbedor.app.http.api

data class KnowTypeInfo1(
    var categorizeCode: Any,
    var content: String?,
    var createBy: String?,
    var createTime: String?,
    var deleteFlag: Int?,
    var id: Int,
    var title: String,
    var type: Any,
    var updateBy: String?,
    var updateTime: String?
)
