/*
 * Holds one city record as a plain data class, with coordinates kept as strings, paging fields as
 * ints and several loosely typed audit fields.
 */
package com.evbedor.app.http.api

/**
 * No field is nullable; the Any fields accept a value of any type.
 */
data class CityModelInfo(
    var createDate: Any,
    var creatorId: Any,
    var creatorName: Any,
    var currentPage: Int,
    var id: String,
    var jp: String,
    var key: Any,
    var lat: String,
    var levelNum: Any,
    var lng: String,
    var name: String,
    var order: Any,
    var pageSize: Int,
    var pid: String,
    var queryEndTime: Any,
    var queryKey: Any,
    var queryStartTime: Any,
    var remark: Any,
    var shortName: String,
    var updateDate: Any,
    var updaterId: Any,
    var updaterName: Any
)
