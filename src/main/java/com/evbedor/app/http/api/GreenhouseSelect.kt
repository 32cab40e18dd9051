/*
 * Holds a greenhouse's id and name, encodable by kotlinx.serialization and by Java serialization.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class GreenhouseSelect(
    var greenhouseId: Int,
    var greenhouseName: String
):java.io.Serializable
