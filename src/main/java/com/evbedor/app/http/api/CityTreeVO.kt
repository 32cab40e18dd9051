/*
 * Holds one node of a city tree; children nests further nodes and may be null.
 */
package com.evbedor.app.http.api

data class CityTreeVO(
    var children : List<CityTreeVO>?,
    var cityCode : String,
    var id : Int,
    var label : String,
    var locationId : String?,
    var parentId : Int
)
