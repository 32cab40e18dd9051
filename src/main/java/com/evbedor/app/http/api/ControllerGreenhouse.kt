/*
 * Control panel greenhouse entry pairing an id and name with its scheme id and a checked flag.
 */
package com.evbedor.app.http.api

/**
 * 控制面板大棚Model
 */
class ControllerGreenhouse(
    var greenhouseId: Int,
    // 大棚名称
    var greenhouseName: String,
    var intelligentSchemeId: Int,
    var checked: Int
) {
    /**
     * Returns only the name, so anything that shows this object as text displays the greenhouse
     * name.
     */
    override fun toString(): String {
        return greenhouseName
    }
}
