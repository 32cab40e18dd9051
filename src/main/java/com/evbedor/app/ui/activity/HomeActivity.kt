package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.model.AppData
import com.gyf.immersionbar.ImmersionBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppConfig
import com.evbedor.app.common.AppExitGuard
import app.common.AppState
import app.ui.binding.HomeBinding
import com.evbedor.app.http.api.CheckVersionApi
import com.evbedor.app.http.api.VersionInfo
import com.evbedor.app.http.model.HttpData
import app.citycode.ActivityStack
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.push.OfflinePushLocalReceiver
import com.evbedor.app.push.TencentManager
import com.evbedor.app.ui.adapter.NavigationAdapter
import com.evbedor.app.ui.dialog.UpdateDialog
import app.ui.mine.HomeFragment
import app.ui.mine.HomeFragment2
import app.ui.mine.MineFragment2
import app.ui.mine.MineFragment3
import app.adapter.TabFragmentAdapter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import info.mqtt.android.service.MqttAndroidClient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import timber.log.Timber

class HomeActivity : BaseActivity(), NavigationAdapter.OnItemSelectedListener,
    ActivityStack.Callback {

    private val binding: HomeBinding by viewBinding(HomeBinding::bind)

    private var viewPager: ViewPager? = null
    private var recyclerView: RecyclerView? = null

    private var navigationAdapter: NavigationAdapter? = null
    private var fragmentAdapter: TabFragmentAdapter<BaseFragment<*>>? = null

    /**
     * Lazy, so the exact instance added in registerListeners is the one removed in onDestroy.
     */
    private val conversationListener by lazy {
        object : V2TIMConversationListener() {
            override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                Timber.d("onNotifyEvent unreadCount = $totalUnreadCount")
                // The Long count is narrowed to Int.
                AppState.getUnreadCount().value = totalUnreadCount.toInt()
            }
        }
    }

    private val offlinePushReceiver by lazy {
        OfflinePushLocalReceiver()
    }

    private fun registerOfflinePushReceiver() {
        // 注册系统厂商离线消息推送本地广播接收器
        val filter = IntentFilter()
        // The action must match the one the push broadcast is sent with. Local broadcasts never
        // leave this process.
        filter.addAction("com.tencent.tuiofflinepush.BROADCAST_PUSH_RECEIVER")
        LocalBroadcastManager.getInstance(this).registerReceiver(offlinePushReceiver, filter)
    }

    override fun getLayoutId() = R.layout.home_activity

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .navigationBarColor(R.color.white)
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so callbacks stop once the activity is
        // gone.
        ActivityStack.getInstance().register(this)

        viewPager = findViewById(R.id.vp_home_pager)
        recyclerView = findViewById(R.id.rv_home_navigation)

        // 初始化导航条目
        navigationAdapter = NavigationAdapter(this).apply {
            // 首页
            addItem(NavigationAdapter.Item(getString(R.string.home_nav_index),
                ContextCompat.getDrawable(this@HomeActivity, R.drawable.home_home_selector)))
            addItem(NavigationAdapter.Item(getString(R.string.home_nav_found),
                ContextCompat.getDrawable(this@HomeActivity, R.drawable.home_found_selector)))
            addItem(NavigationAdapter.Item(getString(R.string.home_nav_me),
                ContextCompat.getDrawable(this@HomeActivity, R.drawable.home_me_selector)))
            setListener(this@HomeActivity)
        }
        recyclerView?.adapter = navigationAdapter
    }

    override fun initData() {
        registerListeners()

        // 初始化 Fragment
        fragmentAdapter = TabFragmentAdapter<BaseFragment<*>>(this).apply {
            addFragment(HomeFragment2.newInstance())
            addFragment(HomeFragment.newInstance())
            addFragment(MineFragment3.newInstance()) // 我的
        }
        viewPager!!.adapter = fragmentAdapter

        // Runs the launch intent through the same path as later intents: page selection, install
        // data and offline-push handling. It must come after the fragment adapter is set, because
        // onNewIntent dereferences it.
        onNewIntent(intent)

        checkVersion()

        // 连接MQTT
        connectMqtt()
    }

    private fun connectMqtt() {
        // 连接MQTT
        AppState.getLoginState2().observe(this@HomeActivity) { isLogin ->
            // 登录状态变化的回调
            Timber.d("loadMqtt =  $isLogin")
            // Before the user client is created, the visitor client is disconnected. Any failure
            // there is only logged, so the switch still goes ahead.
            if (isLogin) {
                try {
                    if (MqttManager.getInstance(application).visitMqttClient.isConnected()) {
                        MqttManager.getInstance(application).visitMqttClient.disconnect()
                    }
                } catch (e: Exception) {
                    Timber.d(e.message.toString())
                }

                // The phone number doubles as the MQTT client id. This throws if the logged-in
                // user has no phone number.
                AppConfig.setMobileKey(AppState.getUserInfo()?.phonenumber!!)
                Timber.d("mqtt clientId = ${AppConfig.getMobileKey()}, serverUri = ${System.getProperty("app.mqttBroker", "tcp://mqtt.example:1884")}")

                val client = MqttAndroidClient(
                    application,
                    System.getProperty("app.mqttBroker", "tcp://mqtt.example:1884"),
                    AppConfig.getMobileKey()
                )
                MqttManager.getInstance(application).userClient = client
                MqttManager.getInstance(application)
                    .reconnect(MqttManager.getInstance(application).userClient)
            } else {
                // After logout, the shared visitor client takes over again.
                MqttManager.getInstance(application)
                    .reconnect(MqttManager.getInstance(application).visitMqttClient)
            }
        }
    }

    private fun clearAppState() {
        ActivityStack.getInstance().clear()
    }

    override fun onBackPressed() {
        // Back only shows a hint until the exit guard allows leaving. After that the task goes to
        // the background instead of finishing.
        if (!AppExitGuard.isExitReady()) {
            showToast(R.string.home_exit_hint)
            return
        } else {
            // 退出应用程序
            moveTaskToBack(false)

            // Clearing waits 300 ms so the task is already moved back when the activity stack is
            // emptied.
            postDelayed({
                clearAppState()
            }, 300)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.getInstance().unregister(this)
        // Detaching adapters and the listener stops views and fragments from holding this activity
        // after destroy.
        viewPager!!.adapter = null

        recyclerView!!.adapter = null
        navigationAdapter!!.setListener(null)

        // 取消消息监听
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(offlinePushReceiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing or unknown fragment class gives -1, which selectFragment ignores, so the
        // current page stays.
        selectFragment(fragmentAdapter!!.findFragmentPosition(getSerializable(FRAGMENT_CLASS) as Class<out BaseFragment<*>>?))
        // 获取OpenInstall安装数据
        OpenInstall.getInstall({ appData, error ->
            // 处理数据
            handleInstallData(appData, error)

        }, 8)

        // 处理离线推送带入的消息
        val message = intent.getStringExtra("message")

        // A null message means the intent did not come from an offline push. An empty message only
        // needs the IM login; a non-empty one also opens the message list.
        if (message != null && AppState.isLogin2()) {

            if (message.isEmpty()) {
                // Any login status other than 2 triggers a login. The phone number and user sig
                // must be present here, or the non-null assertions throw.
                if (V2TIMManager.getInstance().loginStatus != 2) {
                    TencentManager.loginIM(
                        AppState.getUserInfo()?.phonenumber!!,
                        AppState.getUserInfo()?.tencentUserSig!!
                    )
                }
            } else {
                // 打开消息列表
                if (V2TIMManager.getInstance().loginStatus != 2) {
                    // The message-list intent goes to loginIM rather than being started directly.
                    TencentManager.loginIM(
                        AppState.getUserInfo()?.phonenumber ?: "",
                        AppState.getUserInfo()?.tencentUserSig ?: "",
                        Intent(this@HomeActivity,
                            BigMessageActivity::class.java).apply {
                            putExtra("type", 2)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })

                } else {
                    startActivity(Intent(this@HomeActivity,
                        BigMessageActivity::class.java).apply {
                        putExtra("type", 2)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                }
            }
        }
    }

    /**
     * 处理OpenInstall数据
     */
    private fun handleInstallData(
        appData: AppData?,
        error: com.fm.openinstall.model.Error?,
    ) {
        Timber.d("open install error = $error")
        if (error == null) {
            // When error is null, appData is assumed present.
            val channelCode: String = appData!!.channel //获取渠道参
            val bindData: String = appData.data //获取绑定数据
            // An empty bind payload leaves the stored inviter and channel unchanged.
            if (bindData.isNotEmpty()) {
                // 保存邀请数据
                saveInviteData(bindData)
            }
        }
    }

    /**
     * 保存邀请人手机号及渠道
     */
    private fun saveInviteData(bindData: String?) {
        // Expects a JSON object of string or null values. Missing keys are stored as empty
        // strings.
        val dataMap: Map<String, String?>? =
            bindData?.let { runCatching { Json.decodeFromString<Map<String, String?>>(it) }.getOrNull() }
        Timber.d("open install userId = ${dataMap?.get("inviterPhonenumber") ?: ""}")
        val phonenumber = dataMap?.get("inviterPhonenumber") ?: ""
        AppState.inviterPhone = phonenumber
        val channel = dataMap?.get("channel") ?: ""
        AppState.channel = channel
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the page saved below through selectFragment, which also updates the navigation
        // highlight.
        selectFragment(savedInstanceState.getInt(FRAGMENT_INDEX))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(FRAGMENT_INDEX, viewPager!!.currentItem)
    }

    override fun onNavigationItemSelected(position: Int): Boolean {
        // 返回 true 表示这个 item 可以被选中
        return when (position) {
            // Returning true lets the navigation adapter mark the item as selected. Other
            // positions are refused.
            0, 1, 2, 3 -> {
                viewPager!!.setCurrentItem(position)
                true
            }
            else -> false
        }
    }

    companion object {

        private const val FRAGMENT_CLASS = "fragmentClass"
        private const val FRAGMENT_INDEX = "fragmentIndex"

        fun startHome(context: Context) {
            startHomeWithFragment(context)
        }

        fun startHomeWithFragment(
            context: Context,
            clazz: Class<out BaseFragment<*>>? = MineFragment2::class.java,
        ) {
            context.startActivity(Intent(context, HomeActivity::class.java).apply {
                putExtra(FRAGMENT_CLASS, clazz)
                // Starting an activity from a non-Activity context requires a new task.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }

    private fun selectFragment(position: Int) {
        if (position == -1) {
            return
        }

        when (position) {
            0, 1, 2, 3 -> {
                viewPager!!.setCurrentItem(position)
                navigationAdapter!!.setSelectedPosition(position)
            }
            else -> {}
        }
    }

    /**
     * 应用版本检测
     */
    private fun checkVersion() {
        EasyHttp.get(this)
            .api(CheckVersionApi())
            .request(object : HttpCallback<HttpData<VersionInfo>>(this) {

                override fun onSucceed(result: HttpData<VersionInfo>) {
                    // The server version string is parsed as an integer; a non-numeric value
                    // throws. For example, "10" against a local code of 9 shows the dialog, and
                    // "9" does not.
                    if (result.getData().version.toInt() > AppConfig.getVersionCode()) {
                        showUpdateDialog(result.getData())
                    }
                }
            })
    }

    private fun showUpdateDialog(versionInfo: VersionInfo?) {
        if (versionInfo != null) {
            UpdateDialog.Builder(this)
                .setVersion(versionInfo.version) // 版本号
                .setForce(versionInfo.forceUpdateFlag == 1) // 是否强制更新
                .setContent("修复Bug\n优化用户体验") // 更新日志
                .setUrl(versionInfo.url) // 下载路径
                .show()
        }
    }

    private fun registerListeners() {
        // 注册消息监听
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        // 注册系统厂商离线消息推送本地广播接收器
        registerOfflinePushReceiver()
    }

    override fun onAppForeground(activity: Activity?) {
        Timber.d("Application 在前台")
        // 应用从后台回到前台
        val connectedToken = MqttManager.getInstance(application).token
        // Only logs the connection state; nothing is reconnected here.
        val isConnected = connectedToken?.client?.isConnected
        Timber.d("Application-token-isConnected = $isConnected")
        Timber.d("Application-token-isConnected = ${connectedToken?.topics}")
    }

    override fun onAppBackground(activity: Activity?) {
        Timber.d("Application 在后台")
        // 应用从前台回到后台
        MqttManager.getInstance(application).isConnected2()
    }

    override fun onActivityStarted(activity: Activity?) {

    }

    override fun onActivityStopped(activity: Activity?) {

    }
}
