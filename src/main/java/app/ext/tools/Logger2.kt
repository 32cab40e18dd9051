package app.ext.tools

import timber.log.Timber

/**
 * 日志输出，经 Timber 打印
 */
object Logger2 {

    @JvmStatic
    fun i(message: String) = Timber.i(message)
}
