/*
 * Uses the same member names as CottonTeachCMD but different code values, so the object name
 * decides which set a caller gets.
 */
package com.evbedor.app.mqtt

object CottonTeachDelayCMD {

    const val COTTON_1_START = "0x 39"
    const val COTTON_1_STOP = "0x 40"
    const val COTTON_2_START = "0x 95"
    const val COTTON_2_STOP = "0x 96"


    const val COTTON_1_DOING = "0x 43"
    const val COTTON_2_DOING = "0x 99"

    const val COTTON_1_OK = "0x 41"
    const val COTTON_2_OK = "0x 97"


}
