/*
 * Names the three actions open, close and stop, each with an integer value.
 */
package com.evbedor.app.mqtt

enum class TYPE(val value: Int) {
    OPEN(1),
    CLOSE(2),
    STOP(3);

    companion object{
        @JvmStatic
        fun valueOf(type:Int): TYPE{
            return values().get(type)
        }
    }
}
