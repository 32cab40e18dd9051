/*
 * Initializes DeviceInfo2 with the mock flag first, then the second third-party manager, both on
 * the single application instance.
 */
package com.evbedor.app.push

import app.common.AppConfig
import com.evbedor.app.base.AppApplication
import device.DeviceInfo2

/**
 * 第三方服务初始化：用户同意隐私协议后调用（启动时已同意，或在协议弹窗中同意）
 */
object ThirdManager {

    @JvmStatic
    fun initAll() {
        val application = AppApplication.instance
        DeviceInfo2.initialize(application, AppConfig.isMockEnabled)
        TencentManager.init(application)
    }
}
