/*
 * Plain data holder for a scheme condition; cargoId and operateType are typed Any, so callers must
 * cast them.
 */
package com.evbedor.app.http.api

data class Condition(
    var cargoId: Any,
    var detailType: Int,
    var id: Int,
    var logicalOperator: String,
    var measureUnit: String,
    var operateType: Any,
    var schemeId: Int,
    var schemeValue: Int,
    var sensorType: String
)
