/*
 * Holds one crop type record; only id and typeName must be given, and every other field defaults
 * to an empty string or zero.
 */
package com.evbedor.app.http.api

data class GGCropTypeInfo(
    var ancestors: String? = "",
    var createBy: String? = "",
    var createTime: String? = "",
    var deleteFlag: Int? = 0,
    var id: Int,
    var orderNum: Int? = 0,
    var parentId: Int? = 0,
    var remark: String? = "",
    var seedlingPurchaseIconUrl: String? = "",
    var typeName: String,
    var updateBy: String? = "",
    var updateTime: String? = "",
    var useType: Int? = 0
)
