/*
 * Startup entry point for the Application, whose only step installs CrashHandler.
 */
package app.common

import android.app.Application
import app.core.CrashHandler

/**
 * 应用启动时的基础初始化
 */
object AppInitializer {

    /**
     * 安装未捕获异常的记录（CrashHandler），原有的处理仍会执行
     */
    @JvmStatic
    fun initialize(application: Application) {
        CrashHandler.install()
    }
}
