package com.evbedor.app.mqtt

/**
 * A chat text picked from a suggestion list, posted on EventBus to the chat screen.
 */
data class MessageEvent(val message: String)
