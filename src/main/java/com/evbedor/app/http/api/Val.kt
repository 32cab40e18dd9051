/*
 * Holds one attribute value belonging to a goods item and an attribute key.
 */
package com.evbedor.app.http.api

data class Val(
    var attrKeyId: Int,
    var attrKeyName: String,
    var goodsId: Int,
    var id: Int,
    var value: String
){
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it. It
     * starts unselected.
     */
    var isChoose = false
}
