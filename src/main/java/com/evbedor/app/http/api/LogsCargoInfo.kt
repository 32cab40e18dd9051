/*
 * Cargo lane entry with an id, a name and an integer type code.
 */
package com.evbedor.app.http.api

data class LogsCargoInfo(
    var cargoName: String,
    var cargoType: Int,
    var id: Int,
)
