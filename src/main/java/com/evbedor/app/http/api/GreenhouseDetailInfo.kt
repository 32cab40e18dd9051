package com.evbedor.app.http.api

/**
 * A greenhouse bound to a warning plan; only its name is shown.
 */
data class GreenhouseDetailInfo(
    var greenhouseId: Int = 0,
    var greenhouseName: String? = ""
)
