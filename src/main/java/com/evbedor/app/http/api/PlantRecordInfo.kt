/*
 * Holds one greenhouse planting record for kotlinx serialization, including its nested list of
 * operations.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

/**
 * Only greenhouseId and greenhouseName are non-null, and operateList falls back to an empty list
 * when the key is absent.
 */
@Serializable
data class PlantRecordInfo(
    var actualOutput: Int?,
    var coveredAreaLength: Int?,
    var coveredAreaWidth: Int?,
    var cropsTypeName: String?,
    var cropsType: Int?,
    var estimatedOutput: Int?,
    var greenhosuePlantedId: Int?,
    var greenhouseId: Int,
    var greenhouseName: String,
    var operateList: List<OperateInfo>? = listOf(),
    var planHarvestDate: String?,
    var plantedDate: String?
)
