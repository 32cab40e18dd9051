/*
 * Request body pairing a variableValueId with an integer senserDiffValue.
 */
package com.evbedor.app.http.api

data class SensorSave(
    val senserDiffValue: Int,
    val variableValueId: Int
)
