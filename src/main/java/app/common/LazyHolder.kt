/*
 * Runs the creator once, with the argument of the first getOrCreate call, and returns that cached
 * value afterwards, ignoring later arguments.
 */
package app.common

open class LazyHolder<T, A>(
    creator: (A) -> T,
) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var cachedValue: T? = null

    fun getOrCreate(arg: A): T {
        val current = cachedValue
        if (current != null) {
            return current
        }

        // The volatile read above skips the lock once a value exists. The recheck under the lock
        // keeps two simultaneous first callers from both running the creator.
        return synchronized(this) {
            when (val syncValue = cachedValue) {
                null -> {
                    val factory = creator
                    factory!!
                    factory(arg).also {
                        cachedValue = it
                        // Clearing the creator releases whatever its lambda captured once the
                        // value exists.
                        creator = null
                    }
                }
                else -> syncValue
            }
        }
    }
}
