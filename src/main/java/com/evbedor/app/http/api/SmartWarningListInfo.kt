package com.evbedor.app.http.api

/**
 * Holds a warning with its greenhouses, owner and scheme; every field has a default.
 */
class SmartWarningListInfo(
    var greenhouseList: List<GreenhouseDetailInfo>? = emptyList(),
    var id: Int = -1,
    var owner: Int = -1,
    var intelligentWarnName: String? = "",
    var intelligentSchemeName: String? = ""
) {
    var isSelected = false
}
