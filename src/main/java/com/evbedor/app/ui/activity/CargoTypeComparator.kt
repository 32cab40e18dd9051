/*
 * Orders CargoInfo objects by cargoType in ascending order, comparing only that field.
 */
package com.evbedor.app.ui.activity

import com.evbedor.app.http.api.CargoInfo

class CargoTypeComparator : kotlin.Comparator<CargoInfo> {
    override fun compare(o1: CargoInfo, o2: CargoInfo): Int {
        return compareValues(o1.cargoType, o2.cargoType)
    }
}
