/*
 * One selectable weather option with a label, a selection flag and a string of codes.
 */
package com.evbedor.app.mqtt

/** 天气id的报文 */
data class HeFengWeather(
    /** 天气名 */
    val name: String,
    /** 天气描述 */
    val shot: String,
    /** 选中的时候 */
    var isChoose: Boolean,
    /** 天气图标 */
    val icon: Int,
    /** 天气编码 */
    val icons: String
) {
    fun describe(): String {
        return "Weak(name='${name}', shot='${shot}', isChoose=$isChoose, index=${icon})"
    }

    /**
     * Returns only name, so anything that renders this object through toString shows the label.
     */
    override fun toString(): String {
        return name
    }
}
