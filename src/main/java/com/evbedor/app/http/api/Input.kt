/*
 * Carries cargoConfigId and fansType as two immutable, required ints.
 */
package com.evbedor.app.http.api

data class Input(
        val cargoConfigId: Int, val fansType: Int
)
