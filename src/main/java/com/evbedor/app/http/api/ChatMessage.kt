/*
 * Mutable chat message whose fields all start with defaults, so callers set only the parts they
 * use.
 */
package com.evbedor.app.http.api

class ChatMessage(val type: Int = 1) {

    /** 头像 */
    val avatar = "https://avatars.example/u/default-avatar.png"

    var ext: List<String>? = null

    /** 昵称 */
    var sendUserNickName: String? = ""
    var sendClientId: String? = ""
    var sendUserId: Int? = 0
    var sendUserPhone: String? = ""

    /** 消息内容 */
    var msg: String = ""

    var replyClientId: String? = ""
    /**
     * Defaults to -1, whereas sendUserId defaults to 0.
     */
    var replyUserId: Int? = -1
    var replyUserNickName: String? = ""
    var replyUserPhone: String? = ""
}
