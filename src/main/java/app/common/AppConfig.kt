/*
 * Gathers app-wide settings and session values in one singleton: fixed document links, build
 * metadata, server base addresses that a system property can replace, and keys and codes kept in
 * private fields behind getters and setters. Defaults are set when the object first initializes,
 * and the setters only change fields in memory. Past the home-screen marker, only two LiveData
 * objects and one flag live here. The other accessors read or write AppState fields, so a change
 * made through either object shows through the other. @JvmStatic exposes everything to Java as
 * static methods.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import app.device.DeviceInfo
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.KFInfo
import com.evbedor.app.http.api.QQMapInfo
import com.evbedor.app.http.api.UserInfo

object AppConfig {

    /**
     * Being const, these strings are copied into each caller at compile time, so an edit takes
     * effect only where callers are recompiled.
     */
    const val userAgreementUrl: String = "https://app.greenhouse.example/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"

    const val privacyPolicyUrl: String = "https://app.greenhouse.example/xieyi/%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html"

    const val thirdPartyUrl: String = "https://app.greenhouse.example/xieyi/third.html"

    const val informationUrl: String = "https://app.greenhouse.example/xieyi/information.html"

    const val weatherWidgetUrl: String =
        "https://widget-page.qweather.net/h5/index.html?md=0123456&bg=1&lc=auto&key=YOUR_QWEATHER_KEY&v=_1697544739294"

    private var mobileKey = ""

    private var pushKey = ""

    /**
     * Built once, when the object initializes, from DeviceInfo.getDeviceId() with the client_app_
     * prefix. setAppClientId later stores its argument as given and does not add the prefix.
     */
    private var appClientId = "client_app_" + DeviceInfo.getDeviceId()

    private var statusCode = -1

    /**
     * The literal is beyond Int range, so it is inferred as Long, which is why the setter and
     * getter use Long.
     */
    private var servicePhone = 4000290811

    private var extraInfo = ""

    @JvmStatic
    fun setServicePhone(value: Long) {
        servicePhone = value
    }

    @JvmStatic
    fun setExtraInfo(value: String) {
        extraInfo = value
    }

    @JvmStatic
    fun setAppClientId(value: String) {
        appClientId = value
    }

    @JvmStatic
    fun setStatusCode(value: Int) {
        statusCode = value
    }

    @JvmStatic
    fun setMobileKey(mobile: String) {
        // The prefix is added on every call, so setMobileKey("abc") stores "client_app_abc" and
        // getMobileKey returns that. setPushKey applies the same rule to pushKey.
        mobileKey = "client_app_" + mobile
    }

    @JvmStatic
    fun setPushKey(pushId: String) {
        pushKey = "client_app_" + pushId
    }

    @JvmStatic
    fun getPushKey(): String {
        return pushKey
    }

    @JvmStatic
    fun getServicePhone(): Long {
        return servicePhone
    }

    @JvmStatic
    fun getExtraInfo(): String {
        return extraInfo
    }

    @JvmStatic
    fun getAppClientId(): String {
        return appClientId
    }

    @JvmStatic
    fun getStatusCode(): Int {
        return statusCode
    }

    // The addresses below are settings: a system property of the same name points them elsewhere.
    @JvmStatic
    val apiBaseUrl: String = System.getProperty("app.apiBaseUrl", "https://app.greenhouse.example/prod-api/")

    @JvmStatic
    val mallApiUrl: String = System.getProperty("app.mallApiUrl", "http://169.254.0.200:9400/mall/")

    @JvmStatic
    val siteUrl: String = System.getProperty("app.siteUrl", "https://app.greenhouse.example")

    /**
     * The property mallApiUrl already compiles to a getMallApiUrl() getter, so this function would
     * have the same JVM signature and is renamed mallApiUrlOf. versionCodeOf and siteUrlOf below
     * are renamed for the same reason.
     */
    @JvmName("mallApiUrlOf")
    fun getMallApiUrl(): String = mallApiUrl

    @JvmStatic
    val defaultHost: String = ""

    @JvmStatic
    val defaultToken: String = ""

    /**
     * Fixed in code rather than read from the installed package, so it changes only when this line
     * is edited together with versionName.
     */
    @JvmStatic
    val versionCode: Int = 228

    @JvmStatic
    val versionName: String = "1.1.228"

    @JvmName("versionCodeOf")
    fun getVersionCode(): Int = versionCode

    @JvmStatic
    val packageName: String = "com.evbedor.app"

    @JvmStatic
    val buildType: String = "release"

    @JvmStatic
    val isTestMode: Boolean = false

    @JvmStatic
    val isMockEnabled: Boolean = false

    @JvmStatic
    fun getMobileKey(): String {
        return mobileKey
    }

    @JvmName("siteUrlOf")
    fun getSiteUrl(): String = siteUrl

    // ============== 首页（HomeFragment2）读写的状态：多数存于 AppState ==============
    private val refreshData = MutableLiveData<Boolean>()

    private val hasDeviceData = MutableLiveData<Boolean>()

    /**
     * Unlike the two LiveData fields, this flag notifies no observer, so code must poll
     * isNeedRefresh and reset it with setNeedRefresh.
     */
    private var needRefresh = false

    /** 置 true 时首页重新加载 */
    @JvmStatic
    fun getRefreshData(): MutableLiveData<Boolean> = refreshData

    @JvmStatic
    fun getHasDeviceData(): MutableLiveData<Boolean> = hasDeviceData

    @JvmStatic
    fun isNeedRefresh(): Boolean = needRefresh

    @JvmStatic
    fun setNeedRefresh(value: Boolean) {
        needRefresh = value
    }

    @JvmStatic
    fun isLogin(): Boolean = AppState.isLogin

    @JvmStatic
    fun getUserInfo(): UserInfo? = AppState.userInfo

    @JvmStatic
    fun getDeviceClientId(): String = AppState.deviceClientId

    @JvmStatic
    fun isLocationGranted(): Boolean = AppState.agreeLocation

    /**
     * The accessor name differs from the field it touches: this writes AppState.agreeLocation.
     * Likewise setAskReadTime writes consultingRead and getWarningCount returns unReadCount.
     */
    @JvmStatic
    fun setLocationGranted(value: Boolean) {
        AppState.agreeLocation = value
    }

    // 定位说明弹窗是否已显示过（首次定位请求）
    @JvmStatic
    fun isLocationTipShown(): Boolean = AppState.firstLocationReq

    @JvmStatic
    fun setLocationTipShown(value: Boolean) {
        AppState.firstLocationReq = value
    }

    @JvmStatic
    fun getLocationInfo(): QQMapInfo? = AppState.mapInfo

    @JvmStatic
    fun setLocationInfo(info: QQMapInfo?) {
        AppState.mapInfo = info
    }

    @JvmStatic
    fun setProvince(province: String) {
        AppState.provinceName = province
    }

    @JvmStatic
    fun getMarketReadTime(): Long = AppState.marketRead

    @JvmStatic
    fun setMarketReadTime(time: Long) {
        AppState.marketRead = time
    }

    @JvmStatic
    fun setAskReadTime(time: Long) {
        AppState.consultingRead = time
    }

    @JvmStatic
    fun getGreenhouseList(): List<GreenhouseSelect>? = AppState.greenhouseSelects

    @JvmStatic
    fun setGreenhouseList(list: List<GreenhouseSelect>?) {
        AppState.greenhouseSelects = list
    }

    @JvmStatic
    fun setKfInfo(info: KFInfo?) {
        AppState.kfInfo = info
    }

    // 未读消息数（IM），首页消息图标据此显示红点
    @JvmStatic
    fun getWarningCount(): MutableLiveData<Int> = AppState.unReadCount
}
