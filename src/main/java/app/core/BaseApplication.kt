/*
 * onCreate calls the overridable initialize, which installs the crash handler and plants a pretty
 * log tree.
 */
package app.core

import android.app.Application
import app.logging2.PrettyLogTree
import timber.log.Timber

open class BaseApplication : Application() {

    open fun initialize() {
        CrashHandler.install()
        Timber.plant(PrettyLogTree())
    }

    override fun onCreate() {
        super.onCreate()
        initialize()
    }
}
