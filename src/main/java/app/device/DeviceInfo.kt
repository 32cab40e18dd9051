package app.device

import android.os.Build
import java.util.UUID

/**
 * 设备标识
 */
object DeviceInfo {

    /**
     * Built from the device's build fields, so it stays the same across starts of the app.
     */
    @JvmStatic
    fun getDeviceId(): String =
        UUID.nameUUIDFromBytes((Build.BRAND + Build.MODEL + Build.FINGERPRINT).toByteArray()).toString()
}
