/*
 * Holds one record with greenhouse, crop, location, question and reply fields, audit timestamps,
 * and attached images as SaveImageInfo.
 */
package com.evbedor.app.http.api

/**
 * Only locationInfo and locationName are nullable, while plantedDate and remark are typed Any, so
 * readers must check their runtime type.
 */
data class ZXList(
    var cityCode: String,
    var createBy: String,
    var createTime: String,
    var cropsTypeId: Int,
    var cropsTypeName: String,
    var fileList: List<SaveImageInfo>,
    var greenhouseName: String,
    var greenhouseType: Int,
    var greenhouseTypeName: String,
    var id: Int,
    var locationId: String,
    var locationInfo: String?,
    var locationName: String?,
    var lonAndLat: String,
    var plantedDate: Any,
    var question: String,
    var remark: Any,
    var replyContent: String,
    var replyState: Int,
    var replyTime: String,
    var replyUserId: Int,
    var replyUserName: String,
    var updateBy: String,
    var updateTime: String
)
