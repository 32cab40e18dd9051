/*
 * A serializable user id and nickname, plus a mutable time that starts at zero.
 */
package com.evbedor.app.http.api

import kotlinx.serialization.Serializable

@Serializable
data class KFInfo(val userId: String, val nickName: String) {
    var time: Long = 0
}
