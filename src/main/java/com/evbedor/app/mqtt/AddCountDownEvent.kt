/*
 * Event carrying a HouseBindCargo value together with its list position.
 */
package com.evbedor.app.mqtt

import com.evbedor.app.http.api.HouseBindCargo

data class AddCountDownEvent(
    var value: HouseBindCargo,
    val position: Int
)
