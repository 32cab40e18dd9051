/*
 * Carries the same address, name and integer type fields as OperateMap.
 */
package com.evbedor.app.http.api

data class OperatedMap(
    var variableAddress: String,
    var variableName: String,
    var variableType: Int
)
