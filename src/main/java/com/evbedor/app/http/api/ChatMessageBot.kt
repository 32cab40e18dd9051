/*
 * Chat entry for display; all fields have defaults, so ChatMessageBot() gives empty content, type
 * 1, not self, unchanged, no ext.
 */
package com.evbedor.app.http.api

data class ChatMessageBot(
    val content: String = "",
    val avatar: String = "https://avatars.githubusercontent.com/u/0?v=4",   // 头像
    val type: Int = 1,
    val isChange: Boolean = false,  // 是否变更
    val isSelf: Boolean = false,    // 是否是本人
    val ext: List<String>? = null,  // 扩展字段
)
