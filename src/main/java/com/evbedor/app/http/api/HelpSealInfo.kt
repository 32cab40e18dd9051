/*
 * Plain mutable holder for one help-type record, in which no field is nullable.
 */
package com.evbedor.app.http.api

class HelpSealInfo(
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
