/*
 * Pairs a reassignable HouseBindCargo value with a read-only Int position.
 */
package com.evbedor.app.mqtt

import com.evbedor.app.http.api.HouseBindCargo

data class SeekBarChangeEvent(var value: HouseBindCargo,val position:Int)
