package app.core

import android.app.Application
import app.logging2.PrettyLogTree

open class BaseApplication : Application() {

    open fun initialize() {
        // Installed before the log tree is added, so a failure there already goes through it.
        CrashHandler.install()
        l1.a.b.a.F(PrettyLogTree())
    }

    override fun onCreate() {
        super.onCreate()
        initialize()
    }
}
