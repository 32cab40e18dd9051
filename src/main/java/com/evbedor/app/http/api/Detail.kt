package com.evbedor.app.http.api

/**
 * 条件和执行
 */
data class Detail(var cargoId: Int,
                  var detailType: Int,
                  var id: Int,
                  var logicalOperator: String,
                  var measureUnit: String,
                  var operateType: Int,
                  var schemeId: Int,
                  var schemeValue: Int,
                  var sensorType: String)
