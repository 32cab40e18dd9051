/*
 * Broadcasts without an ext string extra are dropped. Otherwise TencentManager reopens the home
 * screen with that content.
 */
package com.evbedor.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 厂商离线推送的本地广播（com.tencent.tuiofflinepush.BROADCAST_PUSH_RECEIVER）：
 * 推送内容在 ext 中，交给 [TencentManager.handleOfflinePush]
 */
class OfflinePushLocalReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val ext = intent.getStringExtra("ext") ?: return
        TencentManager.handleOfflinePush(ext)
    }
}
