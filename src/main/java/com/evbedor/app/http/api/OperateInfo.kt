/*
 * Holds one planted-greenhouse operation record; kotlinx.serialization requires every property,
 * since none has a default.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class OperateInfo(
    var greenhousePlantedId: Int,
    var greenhousePlantedOperateId: Int,
    var operateDesc: String,
    var operateTime: String,
    var operateType: Int,
    var operateTypeName: String
)
