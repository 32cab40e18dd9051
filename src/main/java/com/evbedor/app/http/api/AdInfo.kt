/*
 * Holds one location's nation, province, city, district and numeric codes.
 */
package com.evbedor.app.http.api

data class AdInfo(
    var adcode: Int,
    var city: String,
    var district: String,
    var nation: String,
    var nation_code: Int,
    var province: String,
)
