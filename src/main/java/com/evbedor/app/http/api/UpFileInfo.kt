/*
 * Data class mirroring a stored file record with names, content type, url and audit fields.
 */
package com.evbedor.app.http.api

/**
 * Fields typed Any have no declared shape, and equality and copy cover all twenty properties.
 */
data class UpFileInfo(
    var businessId: Any,
    var businessType: Int,
    var createBy: String,
    var createTime: Any,
    var dataScope: Any,
    var deleteFlag: Any,
    var ext1: Any,
    var ext2: Any,
    var ext3: Any,
    var ext4: Any,
    var ext5: Any,
    var fileContentType: String,
    var fileName: String,
    var fileOriginName: String,
    var id: Int,
    var remark: Any,
    var saveType: Int,
    var updateBy: String,
    var updateTime: Any,
    var url: String
)
