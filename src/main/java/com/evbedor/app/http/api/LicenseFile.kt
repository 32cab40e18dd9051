/*
 * Serializable holder pairing a media file id with a nullable save type and a URL.
 */
package com.evbedor.app.http.api

import java.io.Serializable

data class LicenseFile(
    var mediaFileId: Int,
    var saveType: String?,
    var url: String
): Serializable{
    /**
     * Output matches the text Kotlin's generated data class toString would produce.
     */
    override fun toString(): String {
        return "LicenseFile(mediaFileId=$mediaFileId, saveType=$saveType, url=$url)"
    }
}
