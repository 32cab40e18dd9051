/*
 * Keeps one shared timestamp; isExitReady is true only for a second back press within 2000 ms of
 * the previous one.
 */
package com.evbedor.app.common

import android.os.SystemClock

/**
 * 再按一次退出：两次返回键相隔不到 [INTERVAL] 毫秒才允许退出
 */
object AppExitGuard {

    private const val INTERVAL = 2000L

    private var lastBackTime = 0L

    fun isExitReady(): Boolean {
        val now = SystemClock.uptimeMillis()
        val ready = lastBackTime != 0L && now - lastBackTime < INTERVAL
        // 退出后重新计时，下一次返回键又只给提示
        lastBackTime = if (ready) 0L else now
        return ready
    }
}
