package com.evbedor.app.http.api

/**
 * 获取批量货位绑定货品Type的实体类
 * @property type Int
 * @property typeName String
 * @property icon String?
 */
data class GargoType(val type: Int, val typeName: String) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore icon.
     */
    var icon: String? =""
}
