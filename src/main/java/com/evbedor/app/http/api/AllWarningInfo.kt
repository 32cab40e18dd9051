/*
 * Links a greenhouse to a warning under a checked flag, with equality and hash covering all five
 * properties.
 */
package com.evbedor.app.http.api

data class AllWarningInfo(var checked:Int,
var greenhouseId:Int,
var intelligentWarnName:String,
var greenhouseName:String,
var intelligentWarnId:Int
 ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllWarningInfo) return false

        if (checked != other.checked) return false
        if (greenhouseId != other.greenhouseId) return false
        if (intelligentWarnName != other.intelligentWarnName) return false
        if (greenhouseName != other.greenhouseName) return false
        if (intelligentWarnId != other.intelligentWarnId) return false

        return true
    }

    /**
     * Multiplying by 31 at each step weights fields by position, so swapping greenhouseId and
     * intelligentWarnId usually changes the result.
     */
    override fun hashCode(): Int {
        var result = checked
        result = 31 * result + greenhouseId
        result = 31 * result + intelligentWarnName.hashCode()
        result = 31 * result + greenhouseName.hashCode()
        result = 31 * result + intelligentWarnId
        return result
    }

    /**
     * Only the greenhouse name becomes the text form, so two warnings for one greenhouse print
     * identically.
     */
    override fun toString(): String {
        return greenhouseName
    }
}
