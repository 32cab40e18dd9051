/*
 * Links a greenhouse to a scheme id, with an Int checked flag.
 */
package com.evbedor.app.http.api

data class SmartControlBindInfo(
    var checked: Int,
    var greenhouseId: Int,
    var greenhouseName: String,
    var intelligentSchemeId: Int
)
