/*
 * A dictionary entry whose toString returns the label, so list widgets show names.
 */
package com.evbedor.app.http.api

/**
 * 大棚类型：系统字典的一项，dictLabel 为名称，dictValue 为值；列表里显示名称
 */
data class GreenHouseType(
    var dictLabel: String,
    var dictValue: String
) {
    override fun toString(): String = dictLabel
}
