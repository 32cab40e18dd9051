/*
 * Describes one variable by address, name and integer type code.
 */
package com.evbedor.app.http.api

data class OperatingMap(
    var variableAddress: String,
    var variableName: String,
    var variableType: Int
)
