/*
 * Builds a read-write delegate that calls block on the first read and caches the result. Reads and
 * writes both lock on the delegate object itself.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T, V> T.lazyProperty(
    block: (T, KProperty<*>) -> V,
): ReadWriteProperty<T, V> {

    return object : ReadWriteProperty<T, V> {
        @Volatile
        private var cached: V? = null

        override fun getValue(thisRef: T, property: KProperty<*>): V {
            // 首次读取时在锁内计算并缓存，值为 null 时会重新计算
            synchronized(this) {
                var value = cached
                if (value == null) {
                    value = block(thisRef, property)
                    cached = value
                }
                @Suppress("UNCHECKED_CAST")
                return value as V
            }
        }

        /**
         * A stored value is returned by later reads without calling block; storing null makes the
         * next read call block again.
         */
        override fun setValue(thisRef: T, property: KProperty<*>, value: V) = synchronized(this) {
            cached = value
        }
    }
}
