/*
 * Describes one image by URL, with its delete control hidden by default and optional old id,
 * drawable resource and image id.
 */
package com.evbedor.app.http.api

import androidx.annotation.DrawableRes

data class ImgBean(
    var resUrl: String,
    var hideDelete: Boolean = true
) {

    var oldId: Int? = null

    @DrawableRes
    var oldRes: Int? = null

    var imgId: Int = -1

    override fun toString(): String {
        return "ImgBean(resUrl='$resUrl', hideDelete=$hideDelete, oldId=$oldId, oldRes=$oldRes, imgId=$imgId)"
    }
}
