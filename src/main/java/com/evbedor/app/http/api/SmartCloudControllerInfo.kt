/*
 * Holds one cloud execution scheme: its timing, operations, greenhouses and enable state, plus a
 * local selection flag.
 */
package com.evbedor.app.http.api

/**
 * @ClassName: SmartCloudControllerInfo
 * @Description: 智能化-云执行
 */
class SmartCloudControllerInfo(

    var delayTime: Int = 0,
    var detailList: List<Operate> = emptyList(),
    var enableFlag: Int = 0,
    var endDate: String? = "",
    var endTime: String? = "",
    var greenhouseList: List<ControllerGreenhouse> = emptyList(),
    var iconCode: String = "",
    var id: Int = -1,
    var intelligentSchemeName: String = "",
    var owner: Int = -1,
    var startDate: String? = "",
    var startTime: String? = ""
) {
    /**
     * Kept outside the constructor, so every new instance starts unselected.
     */
    var isSelected: Boolean = false
}
