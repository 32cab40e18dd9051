/*
 * Fixed lookup tables: sensor keys ranked 1 to 14 for ordering, device model lists, vegetables,
 * market regions and search categories, plus two getters with Java names.
 */
package com.evbedor.app.http.api

val orderMap: Map<String, Int> = mapOf(
    "Temperature" to 1,
    "Humidity" to 2,
    "Illuminance" to 3,
    "WindSpeed" to 4,
    "WindScale" to 5,
    "WDIR00" to 6,
    "WDIR01" to 7,
    "Rainfall00" to 8,
    "Rainfall02" to 9,
    "Rainfall03" to 10,
    "Rainfall04" to 11,
    "Rainfall05" to 12,
    "RainOrSnow" to 13,
    "CO2" to 14
)

/**
 * Same names and codes as SellModels, written in hex: 0x003F is 63 and 0x01FF is 511.
 */
val deviceModels: List<DeviceModel> = listOf(
    DeviceModel("一棉两风",0x003F),
    DeviceModel("两面四风",0x01FF)
)

val walkingSparseModels: List<DeviceModel> = listOf(
    DeviceModel("老变频器",0),DeviceModel("新变频器",1)
)

// 63 = 一棉两风 511 = 两面四风
val SellModels: List<DeviceModel> = listOf(
    DeviceModel("一棉两风",63),
    DeviceModel("两面四风",511)
)

val vegetableList: List<String> = listOf("西红柿","大白菜","胡萝卜")

val marketList: List<MarketTab> = listOf(
    MarketTab("北京市","110000","766C005B5DDA379DB3941D0CA7481E89","北京新发地农副产品批发市场信息中心"),
    MarketTab("山东省","370000","84AE3DEF35772272ECBAD2434D02DD41","中国寿光地利农产品物流园有限公司"),
    MarketTab("陕西省","610000","7654CCC595D1ACABAC470F70279F82E9","陕西咸阳新阳光农副产品有限公司")
)

val buySealTypeList: List<Tpye> = mutableListOf(
    Tpye(name = "果品", code = "bch_list", detail = "bch_show", hint = "例如：褐斑病"),
    Tpye(name = "蔬菜", code = "ny_list", detail = "ny_show", hint = "例如:敌敌畏")
)

/**
 * JvmName avoids a JVM signature clash with the getOrderMap getter that Kotlin already generates
 * for the top-level orderMap property.
 */
@JvmName("orderMapOf")
fun getOrderMap(): Map<String, Int> = orderMap

/**
 * Renamed for the same clash, this time with the generated getter of marketList.
 */
@JvmName("marketListOf")
fun getMarketList(): List<MarketTab> = marketList
