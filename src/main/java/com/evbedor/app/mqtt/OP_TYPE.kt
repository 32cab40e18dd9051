package com.evbedor.app.mqtt

/**
 * Each value is one more than the constant's ordinal.
 */
enum class OP_TYPE(val value: Int) {
    KAPOK_1(1),//化纤板
    KAPOK_2(2),//化纤板
    UPPER_WIND_1(3),//上风机
    BELOW_WIND_1(4),//下风机
    UPPER_WIND_2(5),//上通风第二路
    BELOW_WIND_2(6),//下通风第二路
    WATER(7),//水泵
    LIGHT(8);//灯光
    companion object {
        // Looks the constant up by its position in the declaration order
        @JvmStatic
        fun valueOf(type: Int): OP_TYPE {
            // Accepts 0 to 7 only: valueOf(7) is LIGHT; 8 or negative throws.
            return values().get(type)
        }
    }
}
