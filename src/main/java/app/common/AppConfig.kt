package app.common

import app.device.DeviceInfo

object AppConfig {

    const val userAgreementUrl: String = "https://app.greenhouse.example/xieyi/%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html"

    const val privacyPolicyUrl: String = "https://app.greenhouse.example/xieyi/%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html"

    const val thirdPartyUrl: String = "https://app.greenhouse.example/xieyi/third.html"

    const val informationUrl: String = "https://app.greenhouse.example/xieyi/information.html"

    const val weatherWidgetUrl: String =
        "https://widget-page.qweather.net/h5/index.html?md=0123456&bg=1&lc=auto&key=YOUR_QWEATHER_KEY&v=_1697544739294"

    private var mobileKey = ""

    private var pushKey = ""

    private var appClientId = "client_app_" + DeviceInfo.getDeviceId()

    private var statusCode = -1

    private var expireTime = 4000290811

    private var extraInfo = ""

    @JvmStatic
    fun setExpireTime(value: Long) {
        expireTime = value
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
    fun getExpireTime(): Long {
        return expireTime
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

    @JvmName("mallApiUrlOf")
    fun getMallApiUrl(): String = mallApiUrl

    @JvmStatic
    val defaultHost: String = ""

    @JvmStatic
    val defaultToken: String = ""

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
}
