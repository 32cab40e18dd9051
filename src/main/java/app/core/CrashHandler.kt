/*
 * Wraps the current default uncaught-exception handler so each crash is logged through Timber
 * before that earlier handler runs.
 */
package app.core

import timber.log.Timber

object CrashHandler {

    fun install() {
        Thread.getDefaultUncaughtExceptionHandler().let { existingHandler ->
            Thread.setDefaultUncaughtExceptionHandler { t, e -> handleUncaught(existingHandler, t, e) }
        }
    }

    private fun handleUncaught(existingHandler: Thread.UncaughtExceptionHandler?, t: Thread, e: Throwable) {
        // Logs the cause when present, otherwise the exception itself.
        Timber.e(e.cause ?: e)
        existingHandler?.uncaughtException(t, e)
    }
}
