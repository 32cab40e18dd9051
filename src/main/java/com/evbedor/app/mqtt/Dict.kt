/*
 * Lookup tables that pair a label (type) with a code (value), plus weather choices and two reverse
 * lookups from code to label. Each list is a top-level lazy property: it is built on first access
 * and then shared by every caller. The mutableListOf lists can be changed in place, and every
 * reader sees the change. A code only has meaning within its own list, so it must be resolved
 * against the list it came from.
 */
package com.evbedor.app.mqtt

/**
 * type holds the label that the find functions return; value holds the code they match against.
 */
data class Dict(
    val type: String,
    val value: String
)

val sellTypes by lazy { listOf(Dict("售卖", "1"), Dict("租赁", "2"), Dict("打样", "3")) }

val shopRefundTypes by lazy { listOf(Dict("仅退款", "1"), Dict("退货退款", "2")) }

val payTypesTypes by lazy { listOf(Dict("微信支付", "wxPay"), Dict("余额支付", "pfBalance")) }

/**
 * In this list the fields run the other way: type holds a lowercase key and value holds the
 * Chinese carrier name.
 */
val sendRefundTypes by lazy { listOf(Dict("shunfengkuaiyun", "顺丰快运"), Dict("jd", "京东物流"), Dict("yunda", "韵达快递"), Dict("emswuliu", "EMS物流"), Dict("yuantong", "圆通速递"), Dict("jtexpress", "极兔速递"), Dict("zhongtong", "中通快递"), Dict("huitongkuaidi", "百世快递"), Dict("shentong", "申通快递"), Dict("youzhengdsbk", "邮政电商标快"), Dict("youzhengbk", "邮政标准快递"), Dict("zhaijisong", "宅急送"), Dict("tiantian", "天天快递"), Dict("debangwuliu", "德邦物流"), Dict("debangkuaidi", "德邦快递"), Dict("baishiwuliu", "百世快运"), Dict("youzhengguoji", "国际包裹"), Dict("emsguoji", "EMS-国际件"), Dict("danniao", "丹鸟"), Dict("quanfengkuaidi", "全峰快递"), Dict("suning", "苏宁物流"), Dict("ewe", "EWE全球快递"), Dict("usps", "USPS"), Dict("youshuwuliu", "优速快递")) }

val installTypes by lazy { listOf(Dict("耳房", "1"), Dict("棚内", "2")) }

val greenHouseTypes by lazy { listOf(Dict("日光温室", "1"), Dict("拱棚", "2"), Dict("连栋大棚", "3"), Dict("智能温室", "4")) }

val seedlingInComeTypes by lazy { listOf(Dict("自培", "1"), Dict("外采", "2")) }

/**
 * findListOperationName resolves these codes, and rainSnowOperation reuses code 3 for 等于 on its
 * own.
 */
val listOperation by lazy { mutableListOf(Dict("大于", "1"), Dict("小于", "2"), Dict("等于", "3"), Dict("大于或等于", "4"), Dict("小于或等于", "5")) }

val cottonCountInfo by lazy { mutableListOf(Dict("1个棉", "1"), Dict("2个棉", "2"), Dict("3个棉", "3"), Dict("4个棉", "4"), Dict("5个棉", "5"), Dict("6个棉", "6")) }

val nbwCountInfo by lazy { mutableListOf(Dict("1个", "1"), Dict("2个", "2"), Dict("3个", "3"), Dict("4个", "4"), Dict("5个", "5"), Dict("6个", "6")) }

val fansCountInfo by lazy { mutableListOf(Dict("1个", "1"), Dict("2个", "2"), Dict("3个", "3"), Dict("4个", "4"), Dict("5个", "5"), Dict("6个", "6"), Dict("7个", "7"), Dict("8个", "8"), Dict("9个", "9"), Dict("10个", "10")) }

val dgCountInfo by lazy { mutableListOf(Dict("1个", "1"), Dict("2个", "2"), Dict("3个", "3"), Dict("4个", "4")) }

val dgControlInfo by lazy { mutableListOf(Dict("手动", "1"), Dict("电动", "2"), Dict("水肥一体", "3")) }

val dgPowerInfo by lazy { mutableListOf(Dict("24V", "2"), Dict("220V", "3")) }

val otherCountInfo by lazy { mutableListOf(Dict("1个", "1"), Dict("2个", "2"), Dict("3个", "3"), Dict("4个", "4"), Dict("5个", "5"), Dict("6个", "6")) }

/**
 * Code 0 means 手动 here, but fansVoltageInfo uses 1 for 手动, so a code cannot be carried from one
 * list to another.
 */
val otherVoltageInfo by lazy { mutableListOf(Dict("手动", "0"), Dict("24V", "1"), Dict("220V", "2"), Dict("380V", "3")) }

val diVoltageInfo by lazy { mutableListOf(Dict("无", "0"), Dict("24V", "1"), Dict("220V", "2"), Dict("380V", "3")) }

val fcInfoTypes by lazy { mutableListOf(Dict("手动", "0"), Dict("24V", "1"), Dict("220V", "2")) }

val otherPowerInfo by lazy { mutableListOf(Dict("800W以下", "1"), Dict("800W以以上", "2")) }

val hlwInfo by lazy { mutableListOf(Dict("有荷兰网", "1"), Dict("无荷兰网", "0")) }

val fcwInfo by lazy { mutableListOf(Dict("有防虫网", "1"), Dict("无防虫网", "0")) }

val cottonTypeInfo by lazy { mutableListOf(Dict("卷杠", "1"), Dict("拉绳", "2"), Dict("其他", "3")) }

val cottonPositionInfo by lazy { mutableListOf(Dict("大棚中间", "1"), Dict("大棚左侧", "2"), Dict("大棚右侧", "3"), Dict("大棚两侧", "4")) }

val allPositionInfo by lazy { mutableListOf(Dict("无", "0"), Dict("大棚中间", "1"), Dict("大棚左侧", "2"), Dict("大棚右侧", "3"), Dict("大棚两侧", "4")) }

val fansControlInfo by lazy { mutableListOf(Dict("手动", "1"), Dict("电动", "2")) }

val fansVoltageInfo by lazy { mutableListOf(Dict("手动", "1"), Dict("24V", "2"), Dict("220V", "3")) }

val diguanPltageInfo by lazy { mutableListOf(Dict("无", "0"), Dict("24V", "1"), Dict("220V", "2"), Dict("380V", "3")) }

val emptyPowerInfoList by lazy {
    mutableListOf(Dict("无", "0"))
}

/**
 * Codes run from 0 to 6, and each wattage level is split into a lower code (odd) and a higher code
 * (even), for example 3 for 700W以下 and 4 for 700W以上.
 */
val allPowerInfoList by lazy {
    mutableListOf(Dict("无", "0"),
        Dict("150W以下", "1"), Dict("150W以上", "2"),
        Dict("700W以下", "3"), Dict("700W以上", "4"),
        Dict("4KW以下", "5"), Dict("4KW以上", "6")
    )
}

val voltageInfo by lazy { mutableListOf(Dict("380V", "1"), Dict("220V", "2")) }

val inLineInfo by lazy { mutableListOf(Dict("3相3线", "1"), Dict("3相4线", "2")) }

val powerInLineInfo by lazy { mutableListOf(Dict("无", "0"), Dict("3相3线", "1"), Dict("3相4线", "2")) }

val inPowerInfo by lazy { mutableListOf(Dict("4KW以上", "1"), Dict("4KW以下", "2")) }

/**
 * Code 1 means 800W以上 here but 800W以下 in otherPowerInfo.
 */
val fansPowerInfo by lazy { mutableListOf(Dict("800W以上", "1"), Dict("800W以下", "2")) }

val rainSnowOperation by lazy { mutableListOf(Dict("等于", "3")) }

val triggerOperationList by lazy { mutableListOf(Dict("打开", "1"), Dict("关闭", "2")) }

/**
 * Each entry has a mutable isChoose flag, so a selection set on it stays in this shared lazy list;
 * icons holds the comma-separated codes for that entry.
 */
val weatherData  by lazy { mutableListOf(
    HeFengWeather("晴天", "晴", false, 100, "100,150"),
    HeFengWeather("多云", "云", false, 101, "101,102,103,151,152,153"),
    HeFengWeather("阴天", "阴", false, 104, "104,500,501,502,503,504,507,508,509,510,511,512,513,514,515"),
    HeFengWeather("雨天", "雨", false, 104, "300,301,302,303,304,305,306,307,308,309,310,311,312,313,314,315,316,317,318,350,351,399"),
    HeFengWeather("雪天", "雪", false, 104, "400,401,402,403,404,405,406,407,408,409,410,456,457,499"),
) }

/**
 * Scans triggerOperationList in order and returns the label of the first matching code; for
 * example "2" gives 关闭, and an unknown or empty code gives 错误类型.
 */
fun findTriggerOperationName(find: String):String {
    triggerOperationList.forEach {
        if (it.value == find) {
            return it.type
        }
    }

    return "错误类型"
}

/**
 * Runs the same scan over listOperation: "4" gives 大于或等于, while "6" or "" fall through to 错误类型.
 */
fun findListOperationName(find: String):String {
    listOperation.forEach {
        if (it.value == find) {
            return it.type
        }
    }

    return "错误类型"
}

/**
 * The weatherData property already compiles to a JVM getter named getWeatherData, so this function
 * needs a different JVM name to avoid a signature clash; it returns the same list instance, not a
 * copy.
 */
@JvmName("weatherDataOf")
fun getWeatherData() = weatherData
