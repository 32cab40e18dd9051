/*
 * Holds one owner input detail record as a flat set of mutable, nullable properties, with a
 * toString that renders them into one line of text. Every property starts as null, so an instance
 * can be built empty with the no-argument constructor and then filled one field at a time, for
 * example by a mapper that assigns properties by name. Apart from id, the scalar values are kept
 * as String, including counts, power, voltage, sizes, dates and status flags, so any code that
 * needs a number or a boolean must convert the text itself and cope with null or non-numeric
 * input. Images are held as InputSensorImgDTO values, either singly or in lists, and sensors as a
 * list of InputSensorVO. The class holds no shared state, checks nothing and imposes no order of
 * calls.
 */
package com.evbedor.app.http.api

/**
 * A plain class rather than a data class, so equals and hashCode come from Any and compare
 * identity: two instances holding identical values are not equal, and neither copy nor componentN
 * functions exist. Every property is a var with no validation, so any caller may overwrite or
 * clear a value at any time, and reading code should expect null for any field that was never set.
 */
class OwnerInputDetailVO {
    /**
     * The crop type identifier is text, unlike id further down, which is a Long; comparing the two
     * kinds of key needs an explicit conversion, and an empty string here is a different value
     * from null.
     */
    var cropsTypeId: String? = null
    /**
     *  "种植询问的作物种类名称"
     */
    var cropsTypeName: String? = null
    /**
     *  "窗帘控制器数量"
     */
    var curtainControNum: String? = null
    /**
     *  "窗帘控制器功率"
     */
    var curtainControPower: String? = null
    /**
     *  "窗帘控制器电压"
     */
    var curtainControVoltage: String? = null

    /**
     *  "客户位置ID"
     */
    var customerLocationId: String? = null
    /**
     *  "客户位置信息"
     */
    var customerLocationInfo: String? = null
    /**
     *  "客户位置名称"
     */
    var customerLocationName: String? = null

    /**
     *  "客户名称"
     */
    var customerName: String? = null
    /**
     *  "客户电话号码"
     */
    var customerPhone: String? = null

    /**
     *  "被帘图片"
     */
    var doonaImg: InputSensorImgDTO? = null
    /**
     *  "被帘电机安装位置"
     */
    var doonaMotorPosition: String? = null
    /**
     *  "被帘电机安装个数"
     */
    var doonaNum: String? = null
    /**
     *  "动力系统类型"
     */
    var doonaPowerSystemType: String? = null
    /**
     *  "被帘电机功率"
     */
    var doonaQuiltMotorPower: String? = null
    /**
     *  "被帘电机升降方式"
     */
    var doonaRaiseType: String? = null
    /**
     *  "被帘说明"
     */
    var doonaRemark: String? = null
    /**
     *  "被帘开关状态"
     */
    var doonaSwitchStatus: String? = null
    /**
     *  "被帘电机电压"
     */
    var doonaVoltage: String? = null
    /**
     *  "放风眼驱动类型"
     */
    var downTuyEyeDriveType: String? = null
    /**
     * Flag kept as a String rather than a Boolean, so whatever text is assigned is stored
     * unchanged and null means no value was given; code that branches on it has to decide for
     * itself which strings count as set. It belongs to the downTuyEye group beside
     * downTuyEyeFlyNetFlag, and upTuyEyeDutchNetFlag plays the same role in the upTuyEye group.
     */
    var downTuyEyeDutchNetFlag: String? = null


    /**
     *  "避雨风机电机功率"
     */
    var downTuyEyeFansMotorPower: String? = null
    /**
     *  "防虫网是否有效"
     */
    var downTuyEyeFlyNetFlag: String? = null

    /**
     *  "避雨风机电机安装位置"
     */
    var downTuyEyeMotorPosition: String? = null

    /**
     *  "避雨风机电机安装数量"
     */
    var downTuyEyeNum: String? = null
    /**
     *  "避雨风机升降方式"
     */
    var downTuyEyeRaiseType: String? = null
    /**
     *  "避雨风机备注"
     */
    var downTuyEyeRemark: String? = null
    /**
     *  "避雨风机开关状态"
     */
    var downTuyEyeSwitchStatus: String? = null
    /**
     *  "避雨风机电压"
     */
    var downTuyEyeVoltage: String? = null
    /**
     *  "滴灌控制类型"
     */
    var dripControlType: String? = null
    /**
     *  "滴灌驱动类型"
     */
    var dripDriveType: String? = null
    /**
     *  "滴灌电机安装位置"
     */
    var dripMotorPosition: String? = null
    /**
     *  "滴灌电机安装数量"
     */
    var dripNum: String? = null
    /**
     *  "滴灌主管径"
     */
    var dripPipeSize: String? = null
    /**
     *  "滴灌备注"
     */
    var dripRemark: String? = null
    /**
     *  "滴灌开关状态"
     */
    var dripSwitchStatus: String? = null
    /**
     *  "预计安装日期"
     */
    var expectInstallDate: String? = null
    /**
     *  "风机控制器数量"
     */
    var fanControNum: String? = null
    /**
     *  "风机控制器功率"
     */
    var fanControPower: String? = null
    /**
     *  "风机控制器电压"
     */
    var fanControVoltage: String? = null
    /**
     *  "大棚-栋高度"
     */
    var greenhouseHeight: String? = null
    /**
     *  "大棚-栋长度"
     */
    var greenhouseLength: String? = null
    /**
     *  "大棚-栋大棚材料"
     */
    var greenhouseType: String? = null
    /**
     *  "大棚-栋宽度"
     */
    var greenhouseWith: String? = null
    /**
     *  "加温控制器数量"
     */
    var heatControNum: String? = null
    /**
     *  "加温控制器功率"
     */
    var heatControPower: String? = null
    /**
     *  "加温控制器电压"
     */
    var heatControVoltage: String? = null

    /**
     * The only scalar property typed as a number; as a nullable Long it stays null until assigned,
     * so a freshly built instance has no id and callers must null-check before using it as a key.
     */
    var id: Long? = null
    /**
     *  "遮阳网控制器数量（内遮阳）"
     */
    var inShadeControNum: String? = null
    /**
     *  "遮阳网控制器功率（内遮阳）"
     */
    var inShadeControPower: String? = null
    /**
     *  "遮阳网控制器电压（内遮阳）"
     */
    var inShadeControVoltage: String? = null
    /**
     *  "灯光控制器数量"
     */
    var lightControNum: String? = null
    /**
     *  "灯光控制器功率"
     */
    var lightControPower: String? = null
    /**
     *  "灯光控制器电压"
     */
    var lightControVoltage: String? = null

    /**
     *  "其他室内外传感器图片"
     */
    var otherImgList: List<InputSensorImgDTO>? = null
    /**
     *  "其他开关说明"
     */
    var otherSwitchRemark: String? = null
    /**
     *  "遮阳网控制器数量（外遮阳）"
     */
    var outShadeControNum: String? = null
    /**
     *  "遮阳网控制器功率（外遮阳）"
     */
    var outShadeControPower: String? = null
    /**
     *  "遮阳网控制器电压（外遮阳）"
     */
    var outShadeControVoltage: String? = null
    /**
     *  "作物每亩预期产量"
     */
    var perDegreeYield: String? = null
    /**
     *  "规划或计划栽培地"
     */
    var planInstallPlace: String? = null
    /**
     *  "作物种植备注"
     */
    var plantedRemark: String? = null
    /**
     *  "保温电机安装位置"
     */
    var preserveHeatMotorPosition: String? = null
    /**
     *  "保温电机安装数量"
     */
    var preserveHeatNum: String? = null
    /**
     *  "保温动力系统类型"
     */
    var preserveHeatPowerSystemType: String? = null
    /**
     *  "保温电机功率"
     */
    var preserveHeatQuiltMotorPower: String? = null
    /**
     *  "保温电机升降方式"
     */
    var preserveHeatRaiseType: String? = null
    /**
     *  "保温说明"
     */
    var preserveHeatRemark: String? = null
    /**
     *  "保温开关状态"
     */
    var preserveHeatSwitchStatus: String? = null
    /**
     *  "保温电机电压"
     */
    var preserveHeatVoltage: String? = null
    /**
     *  "喷淋控水控制器数量"
     */
    var pumpControNum: String? = null
    /**
     *  "喷淋控水控制器功率"
     */
    var pumpControPower: String? = null
    /**
     *  "喷淋控水控制器电压"
     */
    var pumpControVoltage: String? = null
    /**
     *  "备注"
     */
    var remark: String? = null
    /**
     *  "销售类型"
     */
    var saleType: String? = null
    /**
     *  "苗木购买地ID"
     */
    var seedlingPurchasePlaceId: String? = null
    /**
     *  "苗木购买地名称"
     */
    var seedlingPurchasePlaceName: String? = null
    /**
     *  "苗木来源方式"
     */
    var seedlingSource: String? = null
    /**
     *  "传感器信息"
     */
    var sensorList: List<InputSensorVO>? = null
    /**
     *  "传感器说明"
     */
    var sensorRemark: String? = null
    /**
     *  "遮阳网控制说明"
     */
    var shadeControRemark: String? = null
    /**
     *  "遮阳网控制开关状态"
     */
    var shadeControSwitchStatus: String? = null
    /**
     *  "喷雾控制器数量"
     */
    var sprayControNum: String? = null
    /**
     *  "喷雾控制器功率"
     */
    var sprayControPower: String? = null
    /**
     *  "喷雾控制器电压"
     */
    var sprayControVoltage: String? = null
    /**
     *  "放风眼图片"
     */
    var tuyEyeImg: InputSensorImgDTO? = null
    /**
     *  "天窗电机升降驱动方式"
     */
    var upTuyEyeDriveType: String? = null

    /**
     * Mirrors downTuyEyeDutchNetFlag for the upTuyEye group; it is likewise a String that keeps
     * assigned text as is, and it is null until set.
     */
    var upTuyEyeDutchNetFlag: String? = null


    /**
     *  "避雨风机电机功率"
     */
    var upTuyEyeFansMotorPower: String? = null
    /**
     *  "防虫网是否有效"
     */
    var upTuyEyeFlyNetFlag: String? = null
    /**
     *  "风机电机安装位置"
     */
    var upTuyEyeMotorPosition: String? = null
    /**
     *  "天窗电机安装数量"
     */
    var upTuyEyeNum: String? = null
    /**
     *  "天窗电机升降方式"
     */
    var upTuyEyeRaiseType: String? = null
    /**
     *  "天窗备注"
     */
    var upTuyEyeRemark: String? = null
    /**
     *  "天窗开关状态"
     */
    var upTuyEyeSwitchStatus: String? = null
    /**
     *  "天窗电机电压"
     */
    var upTuyEyeVoltage: String? = null
    /**
     *  "整体信息图片"
     */
    var wholeImg: InputSensorImgDTO? = null
    /**
     *  "风机电机升降驱动方式"
     */
    var windowDriveType: String? = null
    /**
     *  "风机电机数量"
     */
    var windowNum: String? = null
    /**
     *  "风机电机功率"
     */
    var windowPower: String? = null
    /**
     *  "风机电机说明"
     */
    var windowRemark: String? = null
    /**
     *  "风机电机开关状态"
     */
    var windowSwitchStatus: String? = null


    /**
     * Builds a single line from a string template: each null property prints as the word null,
     * nested InputSensorImgDTO values use their own toString, and the two lists print in the
     * standard List form, so an empty list gives [] and a list of two gives [a, b]. A newly
     * constructed instance therefore yields OwnerInputDetailVO(cropsTypeId=null,
     * cropsTypeName=null, and so on. The output carries customerName and customerPhone exactly as
     * stored, so anything that logs the object records those values too.
     */
    override fun toString(): String {
        // Because this is not a data class, the template is written out by hand and nothing adds
        // properties to it automatically: a new property appears in the output only if it is also
        // added here. Placing it in the same relative position as its declaration keeps the output
        // in step with the field order above.
        return "OwnerInputDetailVO(cropsTypeId=$cropsTypeId, cropsTypeName=$cropsTypeName, curtainControNum=$curtainControNum, curtainControPower=$curtainControPower, curtainControVoltage=$curtainControVoltage, customerLocationId=$customerLocationId, customerLocationInfo=$customerLocationInfo, customerLocationName=$customerLocationName, customerName=$customerName, customerPhone=$customerPhone, doonaImg=$doonaImg, doonaMotorPosition=$doonaMotorPosition, doonaNum=$doonaNum, doonaPowerSystemType=$doonaPowerSystemType, doonaQuiltMotorPower=$doonaQuiltMotorPower, doonaRaiseType=$doonaRaiseType, doonaRemark=$doonaRemark, doonaSwitchStatus=$doonaSwitchStatus, doonaVoltage=$doonaVoltage, downTuyEyeDriveType=$downTuyEyeDriveType, downTuyEyeDutchNetFlag=$downTuyEyeDutchNetFlag, downTuyEyeFansMotorPower=$downTuyEyeFansMotorPower, downTuyEyeFlyNetFlag=$downTuyEyeFlyNetFlag, downTuyEyeMotorPosition=$downTuyEyeMotorPosition, downTuyEyeNum=$downTuyEyeNum, downTuyEyeRaiseType=$downTuyEyeRaiseType, downTuyEyeRemark=$downTuyEyeRemark, downTuyEyeSwitchStatus=$downTuyEyeSwitchStatus, downTuyEyeVoltage=$downTuyEyeVoltage, dripControlType=$dripControlType, dripDriveType=$dripDriveType, dripMotorPosition=$dripMotorPosition, dripNum=$dripNum, dripPipeSize=$dripPipeSize, dripRemark=$dripRemark, dripSwitchStatus=$dripSwitchStatus, expectInstallDate=$expectInstallDate, fanControNum=$fanControNum, fanControPower=$fanControPower, fanControVoltage=$fanControVoltage, greenhouseHeight=$greenhouseHeight, greenhouseLength=$greenhouseLength, greenhouseType=$greenhouseType, greenhouseWith=$greenhouseWith, heatControNum=$heatControNum, heatControPower=$heatControPower, heatControVoltage=$heatControVoltage, id=$id, inShadeControNum=$inShadeControNum, inShadeControPower=$inShadeControPower, inShadeControVoltage=$inShadeControVoltage, lightControNum=$lightControNum, lightControPower=$lightControPower, lightControVoltage=$lightControVoltage, otherImgList=$otherImgList, otherSwitchRemark=$otherSwitchRemark, outShadeControNum=$outShadeControNum, outShadeControPower=$outShadeControPower, outShadeControVoltage=$outShadeControVoltage, perDegreeYield=$perDegreeYield, planInstallPlace=$planInstallPlace, plantedRemark=$plantedRemark, preserveHeatMotorPosition=$preserveHeatMotorPosition, preserveHeatNum=$preserveHeatNum, preserveHeatPowerSystemType=$preserveHeatPowerSystemType, preserveHeatQuiltMotorPower=$preserveHeatQuiltMotorPower, preserveHeatRaiseType=$preserveHeatRaiseType, preserveHeatRemark=$preserveHeatRemark, preserveHeatSwitchStatus=$preserveHeatSwitchStatus, preserveHeatVoltage=$preserveHeatVoltage, pumpControNum=$pumpControNum, pumpControPower=$pumpControPower, pumpControVoltage=$pumpControVoltage, remark=$remark, saleType=$saleType, seedlingPurchasePlaceId=$seedlingPurchasePlaceId, seedlingPurchasePlaceName=$seedlingPurchasePlaceName, seedlingSource=$seedlingSource, sensorList=$sensorList, sensorRemark=$sensorRemark, shadeControRemark=$shadeControRemark, shadeControSwitchStatus=$shadeControSwitchStatus, sprayControNum=$sprayControNum, sprayControPower=$sprayControPower, sprayControVoltage=$sprayControVoltage, tuyEyeImg=$tuyEyeImg, upTuyEyeDriveType=$upTuyEyeDriveType, upTuyEyeDutchNetFlag=$upTuyEyeDutchNetFlag, upTuyEyeFansMotorPower=$upTuyEyeFansMotorPower, upTuyEyeFlyNetFlag=$upTuyEyeFlyNetFlag, upTuyEyeMotorPosition=$upTuyEyeMotorPosition, upTuyEyeNum=$upTuyEyeNum, upTuyEyeRaiseType=$upTuyEyeRaiseType, upTuyEyeRemark=$upTuyEyeRemark, upTuyEyeSwitchStatus=$upTuyEyeSwitchStatus, upTuyEyeVoltage=$upTuyEyeVoltage, wholeImg=$wholeImg, windowDriveType=$windowDriveType, windowNum=$windowNum, windowRemark=$windowRemark, windowSwitchStatus=$windowSwitchStatus)"
    }


}
