/*
 * Bundles market detail data: string lists for names and x, nested y string lists, and max and min
 * values.
 */
package com.evbedor.app.http.api

data class MarketDetailInfo(
    var data: List<Data>,
    var marketName: List<String>,
    var max: Max,
    var min: Min,
    var name: List<String>,
    var type: List<Type>,
    var x: List<String>,
    var y: List<List<String>>
)
