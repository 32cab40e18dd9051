package com.evbedor.app.http.api

/**
 * Holds a warning's id and name with a greenhouse count.
 */
data class SmartWarningInfo(
    var greenhouseCount: Int,
    var id: Int,
    var intelligentWarnName: String
)
