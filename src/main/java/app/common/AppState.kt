/*
 * Holds app-wide state in one singleton: the upper block of properties is backed by KvVarDelegate
 * or KvLiveDelegate with a default and a value class, and the lower block is plain fields that
 * live only as long as the process. Many members are second names for one backing property, so
 * writing through any alias changes what every other alias reads. clear() resets only the login
 * subset. bigShow takes isBigShow's value when the object initializes, so isBigShow must stay
 * declared above it.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import app.kvstore.annotation.MmkvConfig
import app.kvstore.delegate.KvLiveDelegate
import app.kvstore.delegate.KvVarDelegate
import com.evbedor.app.http.api.CityTreeVO
import com.evbedor.app.http.api.GGCropTypeInfo
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.IndexAllInfo
import com.evbedor.app.http.api.KFInfo
import com.evbedor.app.http.api.LargeGreenHouseModel
import com.evbedor.app.http.api.MerchantStateVO
import com.evbedor.app.http.api.Operate
import com.evbedor.app.http.api.PlantRecordInfo
import com.evbedor.app.http.api.QQMapInfo
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.ShopPointVO
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.UserInfo

/**
 * 全局 App 状态容器（KV 代理持久化，键名取属性名）
 */
@MmkvConfig(mmapID = "catch_config", mode = 2)
object AppState {
    // ============== KV 持久化 ==============
    // 登录标识
    var isLogin: Boolean by KvVarDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 省份名称
    var provinceName: String by KvVarDelegate("", String::class.java, { null }, null)

    // 是否在前台
    val isForeground: MutableLiveData<Boolean> by KvLiveDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 邀请人电话
    var inviterPhone: String by KvVarDelegate("", String::class.java, { null }, null)

    // 渠道标识
    var channel: String by KvVarDelegate("", String::class.java, { null }, null)

    // 请求次数
    var requestCount: Int by KvVarDelegate(0, Int::class.javaObjectType, { null }, null)

    // 是否同意方案
    var agreeScheme: Boolean by KvVarDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 是否同意定位
    var agreeLocation: Boolean by KvVarDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 是否首次定位请求
    var firstLocationReq: Boolean by KvVarDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 是否首次 XC 请求
    var firstXCReq: Boolean by KvVarDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 登录状态
    val loginState: MutableLiveData<Boolean> by KvLiveDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 是否开通plus
    val isPlus: MutableLiveData<Boolean> by KvLiveDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // 当前购物车 Id
    val currentShopCargoId: MutableLiveData<Int> by KvLiveDelegate(0, Int::class.javaObjectType, { null }, null)

    // 当前未读消息数
    val unReadCount: MutableLiveData<Int> by KvLiveDelegate(0, Int::class.javaObjectType, { null }, null)

    // 当前用户是否首次登录
    var isFirstLogin: Boolean by KvVarDelegate(true, Boolean::class.javaObjectType, { null }, null)

    /**
     * This flag and the two below default to true, unlike most flags here, so they read true until
     * something writes false.
     */
    var showXXTZ: Boolean by KvVarDelegate(true, Boolean::class.javaObjectType, { null }, null)

    var showBJXT: Boolean by KvVarDelegate(true, Boolean::class.javaObjectType, { null }, null)

    var showLT: Boolean by KvVarDelegate(true, Boolean::class.javaObjectType, { null }, null)

    // 行情已读时间
    var marketRead: Long by KvVarDelegate(0L, Long::class.javaObjectType, { null }, null)

    // 资讯已读时间
    var consultingRead: Long by KvVarDelegate(0L, Long::class.javaObjectType, { null }, null)

    // 记录的当前时间
    var currentTime: Long by KvVarDelegate(0L, Long::class.javaObjectType, { null }, null)

    // 缓存当前用户认证Token
    var token: String by KvVarDelegate("", String::class.java, { null }, null)

    // 缓存商城用户认证Token
    var shopToken: String by KvVarDelegate("", String::class.java, { null }, null)

    // 缓存位置 Id
    var locationId: String by KvVarDelegate("", String::class.java, { null }, null)

    // 缓存当前用户识别UUID
    var USERUUID: String by KvVarDelegate("", String::class.java, { null }, null)

    // 缓存设备客户端 Id
    var deviceClientId: String by KvVarDelegate("", String::class.java, { null }, null)

    // 缓存 KFInfo
    var kfInfo: KFInfo? by KvVarDelegate(null, KFInfo::class.java, { null }, null)

    // 缓存地图信息
    var mapInfo: QQMapInfo? by KvVarDelegate(null, QQMapInfo::class.java, { null }, null)

    // 测试地址
    var testUrl: String by KvVarDelegate("", String::class.java, { null }, null)

    // 保存的输入内容
    var saveInput: String by KvVarDelegate("", String::class.java, { null }, null)

    // 首次加载数据
    var firstData: IndexAllInfo? by KvVarDelegate(null, IndexAllInfo::class.java, { null }, null)

    // 是否显示大屏
    var isBigShow: Boolean by KvVarDelegate(true, Boolean::class.javaObjectType, { null }, null)

    // 大屏显示状态，初始值取 isBigShow
    val bigShow: MutableLiveData<Boolean> by KvLiveDelegate(isBigShow, Boolean::class.javaObjectType, { null }, null)

    // 是否为浏览模式
    var lookMode: Boolean by KvVarDelegate(false, Boolean::class.javaObjectType, { null }, null)

    // ============== 非持久化 ==============
    // 温室下拉数据(非持久化)
    var greenhouseSelects: List<GreenhouseSelect>? = emptyList()

    /**
     * Nullable but starts as an empty string, so readers must handle both null and "".
     */
    var draftText: String? = ""
    /**
     * The map and its lists are shared mutable objects; clear() does not touch them, so entries
     * survive logout.
     */
    val operatesByKey: MutableMap<String, MutableList<Operate>> = mutableMapOf()

    /**
     * Starts at -1, which can be told apart from a real count of zero; the type also allows null.
     */
    var retryCount: Int? = -1

    /**
     * These plain fields return to their initial values in each new process, since only delegated
     * properties go through the KV delegates.
     */
    var splashShown: Boolean = false

    var trialActive: Boolean = false

    var errorMessage: String? = ""

    // ================= 运行态（非持久化） =================
    var userInfo: UserInfo? = null

    /**
     * The userInfo property already compiles to a JVM getUserInfo(), so this function is renamed
     * for Java to avoid a signature clash; Kotlin callers still call getUserInfo().
     */
    @JvmName("userInfoOf")
    fun getUserInfo(): UserInfo? = userInfo

    /**
     * Reads the same delegated value as isLogin; no copy is kept.
     */
    fun isLogin2(): Boolean = isLogin

    /**
     * Computed on each read, so it always reflects the current token.
     */
    val token2: String
        get() = token

    /**
     * Renamed for the JVM because the token2 property's getter is already getToken2().
     */
    @JvmName("token2Of")
    fun getToken2(): String = token

    /**
     * No shopToken2 property exists, so no JVM rename is needed here.
     */
    fun getShopToken2(): String = shopToken

    val deviceClientId2: String
        get() = deviceClientId

    /**
     * Same getter clash as token2, with deviceClientId2.
     */
    @JvmName("deviceClientId2Of")
    fun getDeviceClientId2(): String = deviceClientId

    var largeGreenHouse: LargeGreenHouseModel? = null

    var initialized: Boolean = false

    var notifyEnabled: Boolean = false

    var locationReady: Boolean = false

    // 种植记录
    var plantRecord: PlantRecordInfo? = null

    // 商家状态
    var merchantState: MerchantStateVO? = null

    // 店铺点位
    var shopPoint: ShopPointVO? = null

    // 传感器类型
    var sensorTypes: List<SensorType> = emptyList()

    // 智能货柜
    var smartCargoList: List<SmartCargoInfo> = emptyList()

    // 城市树
    var cityTrees: List<CityTreeVO> = emptyList()

    // 作物类型
    var cropTypes: List<GGCropTypeInfo> = emptyList()

    /**
     * 清除登录相关
     */
    fun clear() {
        userInfo = null
        // Only token is emptied; shopToken, USERUUID and the other caches keep their values.
        token = ""
        isLogin = false
        // postValue delivers on the main thread later, so loginState.value read right after this
        // may still be true.
        loginState.postValue(false)
        // Reset to an empty list rather than null, matching the initial value.
        greenhouseSelects = emptyList()
    }

    /** notifyEnabled under the names the list screens read and write it by */
    var isNotifyEnabled: Boolean
        /**
         * Renamed because a getter named isNotifyEnabled() would clash with the function of that
         * name below.
         */
        @JvmName("isNotifyEnabledOf") get() = notifyEnabled
        /**
         * Renamed because notifyEnabled's own setter already compiles to setNotifyEnabled.
         */
        @JvmName("notifyEnabledOf") set(value) { notifyEnabled = value }

    fun isNotifyEnabled(): Boolean = notifyEnabled

    /**
     * Renamed for the same setter clash; all four routes write the one notifyEnabled field.
     */
    @JvmName("setNotifyEnabledOf")
    fun setNotifyEnabled(enabled: Boolean) {
        notifyEnabled = enabled
    }

    val mapInfo2: QQMapInfo?
        get() = mapInfo

    /**
     * Renamed because the delegated mapInfo property already has a JVM getter getMapInfo().
     */
    @JvmName("mapInfoOf")
    fun getMapInfo(): QQMapInfo? = mapInfo

    fun getProvinceName2(): String = provinceName
    // 智能云控方案编辑页的执行明细
    private val schemeDetail = mutableListOf<Operate>()

    /**
     * Returns the private list itself, so callers edit the shared list in place; clear() does not
     * empty it.
     */
    fun getDetail(): MutableList<Operate> = schemeDetail

    // ============== 界面用到的其他名字（同一份状态） ==============
    fun isFirstLogin2(): Boolean = isFirstLogin

    // 隐私政策同意状态即 agreeScheme（同意后才初始化第三方 SDK）
    fun isAgreePrivacy(): Boolean = agreeScheme

    /**
     * No JVM rename is needed because agreeScheme's setter compiles to setAgreeScheme.
     */
    fun setAgreePrivacy(agree: Boolean) {
        agreeScheme = agree
    }

    var login: Boolean
        get() = isLogin
        /**
         * The isLogin property's setter already compiles to setLogin, so this setter is renamed;
         * the getter getLogin does not clash.
         */
        @JvmName("loginTo")
        set(value) {
            isLogin = value
        }

    val inviterPhone2: String
        get() = inviterPhone

    val channel2: String
        get() = channel

    val loginState2: MutableLiveData<Boolean>
        get() = loginState

    /**
     * Renamed because the loginState2 property's getter is already getLoginState2().
     */
    @JvmName("loginState2Of")
    fun getLoginState2(): MutableLiveData<Boolean> = loginState

    // IM 未读消息数
    fun getUnreadCount(): MutableLiveData<Int> = unReadCount

    // 游客的短 id
    var userUuid: String
        get() = USERUUID
        set(value) {
            USERUUID = value
        }

    /**
     * The userUuid property above owns the JVM names getUserUuid and setUserUuid, so these two
     * functions are renamed.
     */
    @JvmName("userUuidOf")
    fun getUserUuid(): String = USERUUID

    @JvmName("setUserUuidOf")
    fun setUserUuid(value: String) {
        // Every userUuid route, like this one, writes the persisted USERUUID.
        USERUUID = value
    }

    // 相机权限是否已授予（运行态）
    var isCameraPermissionGranted: Boolean = false
}
