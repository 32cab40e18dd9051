/*
 * Holds a table of device code strings with Chinese descriptions, and forwards command strings to
 * one shared MQTT manager. The CMD enum pairs each code with its text, and getCmdByState turns a
 * code back into that text by exact string match. SendCMD wraps a single manager instance: send
 * publishes on the manager's default topic, while sendWithPullTopic names an explicit topic.
 */
package com.evbedor.app.mqtt

import app.citycode.ActivityStack

internal object SendCMD {

    /**
     * Each state is a prefix, one space and a number: short codes run under 0x, and four-digit
     * codes under 4x. Some entries share the same state string, and that affects lookup.
     */
    enum class CMD(val state: String, val desc: String) {
        KAPOK_1_UP("0x 0", "1号棉被卷起"),
        KAPOK_1_DOWN("0x 1", "1号棉被放下"),
        KAPOK_1_STOP("0x 2", "1号棉被停止"),
        KAPOK_1_UPING("0x 9", "1号棉被卷起中"),
        KAPOK_1_DOWNING("0x 10", "1号棉被放下中"),
        KAPOK_1_UPING_OK("0x 15", "1号棉被卷起到位"),
        KAPOK_1_DOWNING_OK("0x 16", "1号棉被放下到位"),
        UPPER_WIND_1_UP("0x 3", "上风口1卷起"),
        UPPER_WIND_1_DOWN("0x 4", "上风口1铺开"),
        UPPER_WIND_1_STOP("0x 5", "上风口1停止"),
        UPPER_WIND_1_UPING("0x 11", "上风口1卷起中"),
        UPPER_WIND_1_DOWNING("0x 12", "上风口1铺开中"),
        UPPER_WIND_1_UPING_0K("0x 17", "上风口1卷起到位"),
        UPPER_WIND_1_DOWNING_OK("0x 18", "上风口1铺开到位"),
        BELOW_WIND_1_UP("0x 6", "下风口1卷起"),
        BELOW_WIND_1_DOWN("0x 7", "下风口1铺开"),
        BELOW_WIND_1_STOP("0x 8", "下风口1停止"),
        BELOW_WIND_1_UPING("0x 13", "下风口1卷起"),
        BELOW_WIND_1_DOWNING("0x 14", "下风口1铺开"),
        BELOW_WIND_1_UPING_OK("0x 19", "下风口1卷起到位"),
        BELOW_WIND_1_DOWNING_OK("0x 20", "下风口1铺开到位"),
        KAPOK_1_UPPRE("0x 21", "试校棉被1当前在卷起位"),
        KAPOK_1_DOWNER("0x 22", "试校棉被1当前在铺开位"),
        KAPOK_1_UP_STATE_1("0x 23", "棉被1上限位1"),
        KAPOK_1_UP_STATE_2("0x 24", "棉被1上限位2"),
        KAPOK_1_DOWN_STATE_1("0x 25", "棉被1下限位1"),
        KAPOK_1_DOWN_STATE_2("0x 26", "棉被1下限位2"),
        UPPER_WIND_1_UP_STATE("0x 27", "试校上风口1当前在卷起位"),
        UPPER_WIND_1_DOWN_STATE("0x 28", "试校上风口1当前在铺开位"),
        UPPER_WIND_1_UP_STATE_1("0x 29", "试校下风口1当前在卷起位"),
        UPPER_WIND_1_UP_STATE_2("0x 30", "试校下风口1当前在铺开位"),

        LIGHT_STATE_OPENING("0x 31", "补光灯启动"),
        LIGHT_STATE_CLOSING("0x 32", "补光灯关闭"),
        WATER_STATE_OPENING("0x 33", "补光灯启动中"),
        WATER_STATE_CLOSING("0x 34", "补光灯关闭中"),

        //自动校准相关
        CMD_KAPOK_1_AUTO_START("0x 35", "下发_棉被1自动试校开始"),
        CMD_KAPOK_1_AUTO_STOP("0x 36", "下发_棉被1自动试校暂停"),
        STATE_KAPOK_1_AUTO_FINISH("0x 37", "上报_棉被1自动试校OK"),
        CMD_KAPOK_1_AUTO_TIME("0x 38", "下发_棉被1下限位时间设定"),

        //校准下限位到地时间
        CMD_KAPOK_1_DOWN_TIME_START("0x 39", "下发_棉被下限位到地时间校准开始"),
        CMD_KAPOK_1_DOWN_TIME_STOP("0x 40", "下发_棉被下限位到地时间校准暂停"),
        STATE_KAPOK_1_DOWN_TIME_FINISH("0x 41", "下发_棉被下限位到地时间校准OK"),

        //设备控制模式设置
        STATE_LOCAL_MODE("0x 50", "上报_本地模式"),
        STATE_REMOTE_MODE("0x 51", "上报_远程模式"),

        //执行时间
        CMD_SEND_KAPOK_1_UP_TIME("4x 1100", "下发_棉被1卷起计时"),
        CMD_SEND_KAPOK_1_DOWN_TIME("4x 1102", "下发_棉被1铺开计时"),
        CMD_SEND_WIND_1_UP_OPEN_TIME("4x 1104", "下发_上风口1卷起计时"),
        CMD_SEND_WIND_1_UP_CLOSE_TIME("4x 1106", "下发_上风口1铺开计时"),
        CMD_SEND_WIND_1_DOWN_OPEN_TIME("4x 1108", "下发_下风口1卷起计时"),
        CMD_SEND_WIND_1_DOWN_CLOSE_TIME("4x 1110", "下发_下风口1铺开计时"),
        CMD_SEND_KAPOK_1_DOWN_AUTO_TIME("4x 1112", "下发_棉被1下限位设定时间"),

        STATE_KAPOK_1_OPEN_DEGREE("4x 1150", "上报_棉被1展开度"),
        STATE_WIND_UP_1_OPEN_DEGREE("4x 1152", "上报_上风口1展开度"),
        STATE_WIND_DOWN_1_OPEN_DEGREE("4x 1154", "上报_下风口1展开度"),


        /**
         * These two reuse the state of STATE_WIND_DOWN_1_OPEN_DEGREE, so a lookup of 4x 1154 never
         * returns their descriptions.
         */
        STATE_KAPOK_DOWN_1_OPEN_TINE("4x 1154", "上报_棉被1铺开计时"),
        STATE_KAPOK_DOWN_1_CLOSE_TINE("4x 1154", "上报_棉被1卷起计时"),

        SENSOR_HOUSE_OUT_TEMP("4x 1180", "上报_棚外温度"),
        SENSOR_HOUSE_OUT_HUM("4x 1182", "上报_棚外湿度"),
        SENSOR_HOUSE_OUT_LM("4x 1184", "上报_棚外关光照度"),
        SENSOR_HOUSE_IN_TEMP("4x 1186", "上报_棚内温度"),
        SENSOR_HOUSE_IN_HUM("4x 1190", "上报_棚内湿度"),
        SENSOR_HOUSE_IN_LM("4x 1192", "上报_棚内光照度"),

        /**
         * These four share 4x 1192 with SENSOR_HOUSE_IN_LM, which is declared first and therefore
         * wins any lookup of that code.
         */
        SENSOR_SIMPLE_1_TEMP("4x 1192", "上报_棚内温度"),
        SENSOR_SIMPLE_1_HUM("4x 1192", "上报_棚内湿度"),
        SENSOR_SIMPLE_2_TEMP("4x 1192", "上报_棚内温度"),
        SENSOR_SIMPLE_2_HUM("4x 1192", "上报_棚内湿度"),

        SENSOR_SIMPLE_3_TEMP("4x 1222", "上报_棚内温度"),
        SENSOR_SIMPLE_4_HUM("4x 1224", "上报_棚内湿度"),


        SENSOR_7IN1_1("4x 1200", "7合1土壤温度"),
        SENSOR_7IN1_2("4x 1202", "7合1土壤湿度"),
        SENSOR_7IN1_3("4x 1204", "7合1土壤电导率"),
        SENSOR_7IN1_4("4x 1206", "7合1土壤PH值"),
        SENSOR_7IN1_5("4x 1208", "7合1土壤氮"),
        SENSOR_7IN1_6("4x 1210", "7合1土壤磷"),
        SENSOR_7IN1_7("4x 1212", "7合1土壤温钾"),
        SENSOR_CO2("4x 1214", "二氧化碳浓度"),
        SENSOR_3IN1_1("4x 1216", "7合1土壤温度"),
        SENSOR_3IN1_2("4x 1218", "7合1土壤湿度"),
        SENSOR_3IN1_3("4x 1220", "7合1土壤电导率");


        /**
         * Scans every entry in declaration order and returns the description of the first one
         * whose state equals the argument exactly, so spacing must match; for example, 0x 2 gives
         * the KAPOK_1_STOP text. The receiver entry is ignored, so any CMD value can make the
         * call. An unmatched argument gives an empty string, not null.
         */
        fun getCmdByState(state: String): String {
            CMD.values().forEach {
                if (it.state == state) {
                    return it.desc
                }
            }
            return ""
        }
    }


    /**
     * Fetched once, when SendCMD is first accessed, using the application held by ActivityStack,
     * and then shared by both send methods.
     */
    private val MQTT = MqttManager.getInstance(ActivityStack.getInstance().application)

    /**
     * Hands the raw string to the manager on its default topic without checking it against CMD.
     */
    fun send(cmdStr: String) {
        MQTT.sendMessage(cmdStr)
    }

    /**
     * Same as send, except that the message goes to the client/put/pull topic.
     */
    fun sendWithPullTopic(cmdStr: String) {
        MQTT.sendMessage(cmdStr, topic = "client/put/pull")
    }
}
