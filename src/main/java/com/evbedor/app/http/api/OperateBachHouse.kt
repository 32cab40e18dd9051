package com.evbedor.app.http.api

/**
 * Groups channel-device links under a house id and name; every field may be null.
 */
class OperateBachHouse {
        var houseId: Int? = null
        var houseName: String? = null
        var operateBachCargoList: List<OperateBachCargo>? = null
}
