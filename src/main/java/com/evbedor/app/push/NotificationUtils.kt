/*
 * Registers the "message" notification channel on Android 8.0 and later. Older versions have no
 * channels, so nothing is done there.
 */
package com.evbedor.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * 通知工具
 */
object NotificationUtils {

    private const val CHANNEL_ID = "message"

    /**
     * 创建消息通知渠道（Android 8.0 起通知必须属于某个渠道）
     */
    @JvmStatic
    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with an existing ID does not make a second one, so this can
            // run at every start.
            val channel = NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT)
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}
