/*
 * One shared throttle. isFastClick returns true for any click less than one second after the last
 * click that returned false.
 */
package com.evbedor.app.util

import android.os.SystemClock

/**
 * 快速点击判断：上次算数的点击之后 [MIN_INTERVAL] 毫秒内的点击为快速点击。
 */
object FastClickChecker {
    private const val MIN_INTERVAL = 1000L
    private var lastClickTime = 0L

    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click has counted yet, so the first click always counts; fast clicks never
        // move the window.
        if (lastClickTime != 0L && now - lastClickTime < MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
