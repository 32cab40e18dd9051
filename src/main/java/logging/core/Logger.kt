/*
 * Static wrappers over Timber: debug and d both log at debug level, info at info level, log at
 * verbose.
 */
package logging.core

import timber.log.Timber

/**
 * 日志输出，经 Timber 打印
 */
object Logger {

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun log(message: String) = Timber.v(message)

    @JvmStatic
    fun d(message: String) = Timber.d(message)
}
