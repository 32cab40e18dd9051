package com.evbedor.app.http.api

data class DictInfo(
    var labelName: String,
    var labelValue: String,

) {
    /**
     * isSelect is declared outside the constructor, so equals, hashCode, copy and toString ignore
     * it, and copy() resets it to false.
     */
    var isSelect = false

    /** Same flag as isSelect, under the name the tab screens use. */
    var select: Boolean
        get() = isSelect
        @JvmName("setSelectOf") set(value) { isSelect = value }
}
