/*
 * Holds one variable's address, name, type and nullable value; valueId defaults to 0.
 */
package com.evbedor.app.http.api

data class FansVariableInfo(
    var variableAddress: String,
    var variableId: Int,
    var variableName: String,
    var variableType: Int,
    var variableValue: String?,
    var variableValueId: Int = 0
)
