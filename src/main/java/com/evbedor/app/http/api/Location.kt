/*
 * Mutable latitude and longitude pair held as two doubles.
 */
package com.evbedor.app.http.api

data class Location(
    var lat: Double,
    var lng: Double,
)
