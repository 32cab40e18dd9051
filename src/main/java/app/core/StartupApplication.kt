package app.core

import app.logging2.FileLogTree
import kotlin.coroutines.Continuation
import x0.b.k
import x0.b.m1_2
import x0.b.u0_2
import x0.b.v0_2

open class StartupApplication : BaseApplication() {

    override fun initialize() {
        // Runs the base setup first, so the crash handler exists before the file tree is added.
        super.initialize()
        // plants a file log tree in a new coroutine scope once the cache dir is known
        val plantFileLogTree: suspend u0_2.() -> Unit = {
            externalCacheDir?.also { l1.a.b.a.F(FileLogTree(it, this@StartupApplication)) }
        }
        // No file tree is added when externalCacheDir is null.
        @Suppress("UNCHECKED_CAST")
        k.e(v0_2.a(m1_2.c()), null, null, plantFileLogTree as Function2<u0_2, Continuation<Unit>, Any?>, 3, null)
    }
}
