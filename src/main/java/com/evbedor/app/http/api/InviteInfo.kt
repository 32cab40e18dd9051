/*
 * Describes one greenhouse's invitations: friend list, invitation count and optional invitee
 * names.
 */
package com.evbedor.app.http.api

data class InviteInfo(
    // 好友列表
    var friendList: MutableList<Friend>,
    var greenhouseId: Int,
    var greenhouseName: String,
    var invitationCount: Int,
    var inviteeNames: String?,
) {
}
