package com.evbedor.app.http.api

import f0.b.v_2

/**
 * Only resUrl and hideDelete take part in equals and hashCode; body fields don't.
 */
data class ImgBean(
    var resUrl: String,
    var hideDelete: Boolean = true
) {

    var oldId: Int? = null

    @v_2
    var oldRes: Int? = null

    var imgId: Int = -1

    override fun toString(): String {
        return "ImgBean(resUrl='$resUrl', hideDelete=$hideDelete, oldId=$oldId, oldRes=$oldRes, imgId=$imgId)"
    }
}
