/*
 * Gives AppState a device client id from DeviceInfo.getDeviceId() only while the stored one is
 * empty, so an existing id is kept; debug mode logs the result.
 */
package device

import android.content.Context
import app.common.AppState
import app.device.DeviceInfo
import timber.log.Timber

/**
 * 设备客户端标识
 */
object DeviceInfo2 {

    /**
     * 还没有设备客户端 Id 时，以本机标识作为设备客户端 Id（游客连接 MQTT 等使用）
     */
    @JvmStatic
    fun initialize(context: Context, debug: Boolean) {
        if (AppState.deviceClientId.isEmpty()) {
            AppState.deviceClientId = DeviceInfo.getDeviceId()
        }
        if (debug) {
            Timber.d("deviceClientId = ${AppState.deviceClientId}")
        }
    }
}
