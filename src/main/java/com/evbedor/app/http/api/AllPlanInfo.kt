/*
 * Pairs a greenhouse with a scheme and a warning under a checked flag, comparing and hashing by
 * all six properties.
 */
package com.evbedor.app.http.api

data class AllPlanInfo(var checked:Int,
var greenhouseId:Int,
var intelligentSchemeName:String,
var intelligentWarnName:String,
var schemeId:Int,
var intelligentWarnId:Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllPlanInfo) return false

        if (checked != other.checked) return false
        if (greenhouseId != other.greenhouseId) return false
        if (intelligentSchemeName != other.intelligentSchemeName) return false
        if (intelligentWarnName != other.intelligentWarnName) return false
        if (schemeId != other.schemeId) return false
        if (intelligentWarnId != other.intelligentWarnId) return false

        return true
    }

    /**
     * Int arithmetic wraps on overflow, so large ids still give a valid, possibly negative, hash.
     */
    override fun hashCode(): Int {
        var result = checked
        result = 31 * result + greenhouseId
        result = 31 * result + intelligentSchemeName.hashCode()
        result = 31 * result + intelligentWarnName.hashCode()
        result = 31 * result + schemeId
        result = 31 * result + intelligentWarnId
        return result
    }

    /**
     * Returns only the scheme name, so anything that turns an item into text, such as a list
     * adapter, shows that name alone.
     */
    override fun toString(): String {
        return intelligentSchemeName
    }
}
