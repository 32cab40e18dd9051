/*
 * Enum of MQTT delivery levels 0 to 2, with a lookup from an int.
 */
package info.mqtt.android.service

enum class QoS (val value: Int){
    AtMostOnce(0),
    AtLeastOnce(1),
    ExactlyOnce(2);

    companion object {
        /**
         * values() follows declaration order, which matches value here; any qos outside 0..2
         * throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun valueOf(qos:Int): QoS {
            return QoS.values()[qos]
        }
    }
}
