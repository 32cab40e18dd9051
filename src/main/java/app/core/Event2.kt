/*
 * Holds a value that consume returns once and then null; peek always returns it.
 */
package app.core

open class Event2<out T>(private val content: T) {

    var handled = false
        private set

    fun consume(): T? = if (handled) null else content.also { handled = true }

    fun peek(): T = content

    companion object {
        @JvmStatic
        fun noop() = Unit
    }
}
