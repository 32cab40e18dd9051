/*
 * Mutable holder for greenhouse sizes, location, scheme and device list.
 */
package com.evbedor.app.http.api

/**
 * This is a plain class, not a data class, so equality is by reference and there is no generated
 * copy; only greenhouseId has a default (0), so every other argument must be passed, even as null.
 */
class LargeGreenHouseModel (
    var buildingStructure: String?,
    var coveredAreaLength: Int?,
    var coveredAreaWidth: Int?,
    var deptId: Int?,
    var deviceList: List<Device>?,
    var floorAreaLength: Int?,
    var floorAreaWidth: Int?,
    var greenhouseId: Int? = 0,
    var greenhouseName: String?,
    var greenhouseType: String?,
    var greenhouseTypeName: String?,
    var intelligentSchemeName: String?,
    var intelligentWarnId: Int?,
    var locationId: String?,
    var locationInfo: String?,
    var locationName: String?,
    var plantAreaLength: Int?,
    var plantAreaWidth: Int?,
    var plantedCount: Int?,
    var serviceEndTime: String?,
    var cityCode: String?
)
