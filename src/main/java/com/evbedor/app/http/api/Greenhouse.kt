package com.evbedor.app.http.api

/**
 * A greenhouse named in a friend invitation.
 */
data class Greenhouse(
    var greenhouseId: Int = 0,
    var greenhouseName: String = ""
)
