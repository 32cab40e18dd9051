package app.core

import app.logging2.FileLogTree
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

open class StartupApplication : BaseApplication() {

    override fun initialize() {
        // Runs the base setup first, so the crash handler exists before the file tree is added.
        super.initialize()
        // plants a file log tree in a new coroutine scope once the cache dir is known
        val plantFileLogTree: suspend CoroutineScope.() -> Unit = {
            externalCacheDir?.also { Timber.plant(FileLogTree(it, this@StartupApplication)) }
        }
        // No file tree is added when externalCacheDir is null.
        CoroutineScope(Dispatchers.IO).launch(block = plantFileLogTree)
    }
}
