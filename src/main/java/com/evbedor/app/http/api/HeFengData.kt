/*
 * Holds a parsed current-weather reply, with every reading in now stored as a string pair.
 */
package com.evbedor.app.http.api

data class HeFengData(
    var code: String,
    var fxLink: String,
    var now: Map<String, String>,
    var refer: Refer,
    var updateTime: String
)
