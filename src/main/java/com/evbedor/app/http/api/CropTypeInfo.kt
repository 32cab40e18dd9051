/*
 * Mutable holder for one crop type record; every field is non-null, so each one must be supplied
 * when it is built.
 */
package com.evbedor.app.http.api

data class CropTypeInfo(

    var ancestors: String,
    var createBy: String,
    var createTime: String,
    var deleteFlag: Int,
    var id: Int,
    var orderNum: Int,
    var parentId: Int,
    var remark: String,
    var typeName: String,
    var updateBy: String,
    var updateTime: String
)
