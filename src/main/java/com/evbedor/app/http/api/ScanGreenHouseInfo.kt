package com.evbedor.app.http.api

/**
 * 扫码绑定大棚时参数返回实体
 */
class ScanGreenHouseInfo(
    var greenhouseName: String?,
    var greenhouseType: String?,
    var greenhouseTypeName: String?,
    var greenhouseId: Int? =-1,
    var locationId: String?,
    var locationInfo: String?,
    var locationName: String?,
    var plantAreaLength: Int?,
    var plantAreaWidth: Int?,
    var floorAreaLength: Int?,
    var floorAreaWidth: Int?,
    var cityCode: Int?,
    var deptId: Int?,
    var deviceIds: List<Int>,
    var lonAndLat: String?,
)
