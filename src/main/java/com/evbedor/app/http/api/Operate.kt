/*
 * Holds one operation item's settings: channel, sensor, comparison operator, threshold and unit,
 * plus icon and scheme references. It can be sent through both kotlinx serialization and Java
 * serialization. measureUnit and schemeValue must always be given. Identity rests only on cargoId,
 * detailType, logicalOperator and sensorType, and equals and hashCode both use exactly these four
 * fields.
 */
package com.evbedor.app.http.api

import java.io.Serializable

/**
 * 操作项配置明细
 */
@kotlinx.serialization.Serializable
class Operate(
    /*** 货道Id  */
    var cargoId: Int?=null,

    /*** 货道类型  */
    var cargoType: Int?=null,

    /*** 操作项ID  */
    var detailType: Int=-1,

    /*** 智能传感器名称 */
    var sensorName: String?=null,

    /*** 主键序号  */
    var id: Int?=null,

    /*** 比较运算符  */
    var logicalOperator: String?=null,

    /*** 温度测量单位  */
    var measureUnit: String,

    /*** 透明素材图标URL  */
    var transparentIconUrl: String?=null,

    /*** 透明素材图标ID  */
    var transparentIconId: Int?=null,

    /*** 操作方式  */
    var operateType: String?=null,

    /*** 操作项ID  */
    var schemeId: Int?=null,

    /*** 操作项阈值  */
    var schemeValue: Int,

    /*** 传感器类别  */
    var sensorType: String?=null,
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here and so returns false.
        if (javaClass != other?.javaClass) return false
        other as Operate
        // Fields such as id, schemeId, schemeValue and measureUnit are skipped, so two items that
        // differ only in threshold or unit count as duplicates in sets and maps.
        if (detailType != other.detailType) return false
        if (logicalOperator != other.logicalOperator) return false
        if (sensorType != other.sensorType) return false
        if (cargoId != other.cargoId) return false
        return true
    }

    /**
     * Mixes the four fields that equals compares with multiplier 31, with null fields counting as
     * 0, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = cargoId?:0
        result = 31 * result + detailType
        result = 31 * result + (logicalOperator?.hashCode()?:0)
        result = 31 * result + (sensorType?.hashCode()?:0)
        return result
    }

    /**
     * sensorName, cargoType and the icon fields are left out of this text.
     */
    override fun toString(): String {
        return "Operate(cargoId=$cargoId, detailType=$detailType, id=$id, logicalOperator=$logicalOperator, measureUnit='$measureUnit', operateType=$operateType, schemeId=$schemeId, schemeValue=$schemeValue, sensorType=$sensorType)"
    }

}
