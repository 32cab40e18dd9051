/*
 * Holds one scheme entry: its id, name and greenhouse count.
 */
package com.evbedor.app.http.api

data class SmartCloudListInfoItem(
    var greenhouseCount: Int,
    var id: Int,
    var intelligentSchemeName: String
)
