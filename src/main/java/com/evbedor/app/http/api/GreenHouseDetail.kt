/*
 * Holds one greenhouse's name, id and device numbers, plus cargo and sensor bindings that default
 * to empty lists.
 */
package com.evbedor.app.http.api

data class GreenHouseDetail(var greenhouseName: String,
                            var greenhouseId: Int, var deviceNoList: List<String>,
                            var houseBindCargoList: List<HouseBindCargo> = emptyList(),
                            var houseBindSensorList: List<HouseBindSensor> = emptyList())
