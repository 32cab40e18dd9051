/*
 * Pairs a variable's address with its name and integer type.
 */
package com.evbedor.app.http.api

data class OperateMap(
    var variableAddress: String,
    var variableName: String,
    var variableType: Int
)
