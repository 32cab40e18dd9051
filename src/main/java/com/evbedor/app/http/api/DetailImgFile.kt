/*
 * Media file record; oldUrl is declared in the body, so it stays out of equals, copy and toString.
 */
package com.evbedor.app.http.api

data class DetailImgFile(var mediaFileId: Int, var saveType: Int?, var url: String) {
    var oldUrl: String? = null
}
