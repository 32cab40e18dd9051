/*
 * Holds one cargo entry, by id and name, within a sensor choice.
 */
package com.evbedor.app.http.api

data class SensorCargo(
    var cargoId: Int,
    var cargoName: String,
    var checked: Int
)
