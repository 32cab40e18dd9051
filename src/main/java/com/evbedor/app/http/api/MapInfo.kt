/*
 * Holds an IP address with its location and ad info.
 */
package com.evbedor.app.http.api

data class MapInfo(
        var ad_info: AdInfo,
        var ip: String,
        var location: Location
)
