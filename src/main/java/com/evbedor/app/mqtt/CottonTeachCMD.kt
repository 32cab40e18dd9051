/*
 * Constant string codes for the start, stop, doing and ok states of COTTON_1 and COTTON_2, each
 * written with a space after 0x.
 */
package com.evbedor.app.mqtt

object CottonTeachCMD {

    const val COTTON_1_START = "0x 35"
    const val COTTON_1_STOP = "0x 36"
    const val COTTON_2_START = "0x 91"
    const val COTTON_2_STOP = "0x 92"

    const val COTTON_1_DOING = "0x 42"
    const val COTTON_2_DOING = "0x 98"

    const val COTTON_1_OK = "0x 37"
    const val COTTON_2_OK = "0x 93"


}
