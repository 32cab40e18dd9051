/*
 * Throws IllegalStateException unless the caller runs on the main thread, by comparing the main
 * Looper with the calling thread's Looper; a thread with no Looper also fails.
 */
package app.thread

import android.os.Looper

object ThreadUtils {

    @JvmStatic
    fun assertMainThread() {
        check(Looper.getMainLooper() == Looper.myLooper()) {
            "The method must be called on the main thread"
        }
    }

    @JvmStatic
    fun assertMainThreadWithReason(reason: String) {
        check(Looper.getMainLooper() == Looper.myLooper()) {
            "The method must be called on the main thread. Reason: $reason."
        }
    }
}
