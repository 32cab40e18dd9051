/*
 * Holds a friend's name and phone with a mutable greenhouse list.
 */
package com.evbedor.app.http.api

data class InviteFriendInfo(
    var friendName: String,
    var friendPhone: String,
    // 大棚列表
    var greenhouseList: MutableList<Greenhouse>
) {
}
