/*
 * Lists the devices bound to one greenhouse and cargo type, and lets the user control each one.
 * Pull-to-refresh loads the items over HTTP and stamps each with its online state from
 * DeviceManager. After that, MQTT "client/get" messages and DeviceManager callbacks patch single
 * rows with adapter payloads instead of reloading the list. Row taps become MQTT commands through
 * sendCommand, while auto time and speed go out as HTTP posts. Listeners registered in initView
 * are removed in onDestroy, and lifecycle and back presses are forwarded to a shared PipManager
 * that plays the monitoring stream in a floating window.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivityCottonControlBinding
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.http.api.SetAutoTimeApi
import com.evbedor.app.http.model.HttpData
import app.common.AppState
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.SeekBarChangeEvent
import com.evbedor.app.mqtt.SendCMD
import com.evbedor.app.mqtt.WalkingSprayCargo
import com.evbedor.app.pip.PipManager
import app.ui.adapter.WalkingSprayControlAdapter
import app.ui.dialog.TimePickerDialog
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * OnRefreshListener lets the refresh layout call onRefresh, and NotificationUI lets DeviceManager
 * call notify when a device's online state changes.
 */
class WalkingSprayActivity : BaseActivity(), OnRefreshListener,
    DeviceManager.NotificationUI {

    val bind: ActivityCottonControlBinding by viewBinding(ActivityCottonControlBinding::bind)
    override fun getLayoutId(): Int = R.layout.activity_cotton_control

    /**
     * Both ids start at -1 and are replaced from the intent in initView. A value of -1 means the
     * extra was missing, and in that case initView finishes the activity before any request is
     * made.
     */
    private var greenHouseId : Int? = -1
    private var cargoType : Int? = -1
    /**
     * Holds the list most recently loaded by onRefresh. Because the same list is passed to
     * adapter.setList, its indexes match adapter positions, which notify relies on.
     */
    private var cargoList: List<HouseBindCargo> = emptyList()
    private var dialogShown: Boolean = false
    /**
     * Stream address taken from the intent. When it is present, the title bar shows a right action
     * that opens the floating player.
     */
    private var appChannelUrl: String? = null

    private val adapter: WalkingSprayControlAdapter by lazy { WalkingSprayControlAdapter() }
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mPIPManager: PipManager by lazy {
        PipManager.getInstance()
    }

    /**
     * Runs on the main thread. Each event schedules its own send 1500 ms later, so several quick
     * events each produce a request; a later event does not replace an earlier one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventChange(event: SeekBarChangeEvent) {
        Timber.d("event: ${event.value}")
        postDelayed({ sendSpeedDown(event.value, event.position) }, 1500)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Missing extras fall back to -1, which the following check treats as invalid input.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        cargoType = intent.getIntExtra("CARGO_TYPE", -1)
        if (greenHouseId == -1 || cargoType == -1) {
            toast("大棚信息错误,或者货道类型错误!!")
            finish()
            return
        }
        appChannelUrl = intent.getStringExtra("appChannelUrl")
        if (!appChannelUrl.isNullOrEmpty()) {
            titleBar?.setRightTitle("查看实时监控")
        }
        titleBar?.setTitle("行走喷雾柜设置")
        bind.recyclerView.setLayoutManager(layoutManager)
        bind.recyclerView.adapter = adapter
        bind.smartRefreshLayout.setOnRefreshListener(this)
        // Every branch uses a number that indexes the tapped item's operateMap inside sendCommand.
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data[position]
            when (view.id) {
                R.id.fl_up -> sendCommand(data, 0)
                R.id.fl_down -> sendCommand(data, 1)
                // Stop sends 6 when the item is in auto mode and 2 otherwise.
                R.id.fl_stop -> if (data.auto == 1) {
                    sendCommand(data, 6)
                }else sendCommand(data, 2)
                // The open flag chooses the operation: zfOpening 1 sends 7, otherwise 4. The yf
                // toggle works the same way with 8 and 5.
                R.id.zf_kg -> if (data.zfOpening == 1) {
                    sendCommand(data, 7)
                }else sendCommand(data, 4)
                R.id.yf_kg -> if (data.yfOpening == 1) {
                    sendCommand(data, 8)
                }else sendCommand(data, 5)
                // Auto is refused while either running flag is 1. Otherwise it toggles: 6 when
                // auto is already 1, 3 when it is not.
                R.id.tv_auto_start ->
                    if (data.fzing == 1 || data.zzing == 1) {
                        toast("当前正在运行中,请关闭后再点击自动")
                    } else if (data.auto == 1) {
                        sendCommand(data, 6)
                    }else sendCommand(data, 3)
                R.id.tv_input -> sendSpeedDown(data, position)
                R.id.ll_time -> showTimePicker(data, position)
            }
        }
        // Online-state callbacks arrive in notify until onDestroy removes this listener.
        DeviceManager.setOnDeviceOnLineChangeListener(this)
        // Device status reports pushed over MQTT update the matching list items
        MqttManager.getInstance(application).viewModel.topicMessage.observe(
            this
        ) { event ->
            try {
                // Only "client/get" messages are handled. Fields that are missing or not integers
                // become 0, and any parse error is swallowed by the catch, leaving the list
                // unchanged.
                if (event.topic == "client/get") {
                    val asJsonObject = Json.parseToJsonElement(event.message).jsonObject
                    val deviceNo = asJsonObject["deviceNo"]?.jsonPrimitive?.content
                    val get = asJsonObject["get"]?.jsonObject
                    // Every item with a matching deviceNo is updated, so duplicate device numbers
                    // all receive the same values.
                    for ((position, data) in adapter.data.withIndex()) {
                        if (data.deviceNo == deviceNo) {
                            data.zzing =  get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            data.fzing =  get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            data.zfOpening =  get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            data.yfOpening =  get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            data.auto =  get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            var curSpeed = get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            // Caps the stored speed at 4000: a reported 4500 is kept as 4000,
                            // while 3000 passes through unchanged.
                            if (curSpeed >= 4000) {
                                curSpeed = 4000
                            }
                            data.curSpeed = curSpeed
                            data.autoTime = get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            data.local =  get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            data.remote = get?.get("")?.jsonPrimitive?.content?.toIntOrNull() ?: 0
                            Timber.d("${data.zfOpening}${data.yfOpening}")
                            // A payload lets the adapter rebind only part of the row instead of
                            // the whole item.
                            adapter.notifyItemChanged(position, WalkingSprayControlAdapter.AUTO_TIME_PAYLOAD)
                        }
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    override fun initData() {
        // autoRefresh invokes onRefresh, so the first load follows the same path as a manual pull.
        bind.smartRefreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this)
            .api(GreenHouseDetailApi().apply {
                // initView has already finished the activity if either id was -1, so both values
                // are set by the time this runs.
                this.greenHouseId = this@WalkingSprayActivity.greenHouseId!!
                this.cargoType = this@WalkingSprayActivity.cargoType!!
            }).request(object : HttpCallback<HttpData<GreenHouseDetail>>(this) {
                override fun onStart(call: Call?) {

                }

                override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                    bind.smartRefreshLayout.finishRefresh()
                    // An empty result only shows a toast. cargoList and the adapter keep whatever
                    // they held before.
                    if (result.data.houseBindCargoList.isEmpty()) {
                        toast("找不到货道,请联系管理员")
                        return
                    }
                    cargoList = result.data.houseBindCargoList
                    Timber.d("list = $cargoList")
                    // Online state is read once at load time; later changes arrive through notify.
                    for (item in cargoList) {
                        item.onlineState = DeviceManager.getDevice(item.deviceNo).isOnline
                    }
                    adapter.setList(cargoList)
                }

                // The refresh is also finished on failure, so the spinner stops whether or not the
                // request succeeds.
                override fun onFail(e: java.lang.Exception?) {
                    bind.smartRefreshLayout.finishRefresh()
                    toast(e?.message)
                }
            })
    }

    /**
     * The right title appears only when a stream address was supplied.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        checkOverlayPermission()
    }

    /**
     * Updates the matching item's flag on the calling thread, then posts the row refresh to the UI
     * thread because adapter changes must happen there.
     */
    override fun notify(deviceSn: String) {
        Timber.d("")
        for ((position, item) in cargoList.withIndex()) {
            if (item.deviceNo == deviceSn) {
                item.onlineState = DeviceManager.getDevice(deviceSn).isOnline
                runOnUiThread {
                    adapter.notifyItemChanged(position, WalkingSprayControlAdapter.ONLINE_PAYLOAD)
                    Timber.d("$deviceSn = ${item.onlineState}")
                }
            }
        }
    }

    /**
     * Nothing is sent unless the device is online, has state 1, and the item's local flag is not
     * 1; otherwise a toast explains the refusal. The type selects an operateMap entry whose
     * variable name and address go into the Gson-serialized payload. AppState.userInfo must be
     * set, or the !! throws.
     */
    private fun sendCommand(cargo: HouseBindCargo, type: Int) {
        val device: DeviceManager.DeviceState = DeviceManager.getDevice(cargo.deviceNo)
        if (!device.isOnline || device.state != 1) {
            toast("当前设备不在线,或者未打至远程模式,命令下发失败")
            return
        }
        if (cargo.local == 1) {
            toast("当前设备未打至远程模式,命令下发失败")
            return
        }
        val operateMap = cargo.operateMap[type]
        val data = WalkingSprayCargo(
            cargo.deviceId, AppState.userInfo!!.userId, cargo.deviceNo, cargo.cargoId, cargo.cargoName,
            cargo.deviceType, operateMap.variableName, operateMap.variableAddress
        )
        SendCMD.send(GsonFactory.getSingletonGson().toJson(data))
    }

    /**
     * time is given in minutes by showTimePicker. On success the row is only rebound, and the
     * actual value arrives later in the MQTT status report.
     */
    private fun sendAutoTime(cargo: HouseBindCargo, position: Int, time: Int) {
        val params = HashMap<String, Any>()
        params["autoVariableAddress"] = ""
        params["deviceNo"] = cargo.deviceNo
        params["autoVariableAddressValue"] = time
        EasyHttp.post(this)
            .api(SetAutoTimeApi())
            .json(params)
            .request(object :
                HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("下发成功,等待同步")
                    adapter.notifyItemChanged(position, WalkingSprayControlAdapter.AUTO_TIME_PAYLOAD)
                }

            })
    }

    /**
     * Posts the item's inputSpeed to the same endpoint used for auto time, but under speed keys.
     * On success the row is rebound with the speed payload.
     */
    private fun sendSpeedDown(
        cargo: HouseBindCargo,
        position: Int,
    ) {
        val params = HashMap<String, Any>()
        params["speedDownVariableAddress"] = ""
        params["deviceNo"] = cargo.deviceNo
        params["speedDownVariableAddressValue"] = cargo.inputSpeed
        EasyHttp.post(this)
            .api(SetAutoTimeApi())
            .json(params)
            .request(object :
                HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("下发成功,等待同步")
                    adapter.notifyItemChanged(position, WalkingSprayControlAdapter.SPEED_PAYLOAD)
                }

            })
    }


    /**
     * Seconds are ignored and hour and minute are converted to minutes, so 1 h 30 min sends 90. A
     * choice of 0 h 0 min is rejected with a tip and nothing is sent.
     */
    private fun showTimePicker(data: HouseBindCargo, position: Int) {
        TimePickerDialog.Builder(this)
            .setTitle("请设置设备自动运行时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setPickerType(2)
            .setHorizontal() //水平显示
            .setDefaultIndex(0)
            .setCancelable(true)
            .setDimAmount(0.3f) //设置背景的透明度
            .setListener(object : TimePickerDialog.OnTimePickListener {
                override fun onSelected(
                    dialog: BaseDialog,
                    hour: Int,
                    minute: Int,
                    second: Int,
                ) {
                    if (hour == 0 && minute == 0) {
                        PopTip.show("请设置设备开启时间")
                        return
                    }
                    val time = hour * 60  + minute
                    sendAutoTime(data, position, time)
                }

                override fun onCancel(dialog: BaseDialog) {}
            })
            .show()
    }

    private fun formatTime(time: Int): String {
        return if (time <= 60) {
            "$time"
        } else {
            "${time / 60}${time % 60}"
        }
    }

    /**
     * The floating player follows this activity's foreground state.
     */
    override fun onResume() {
        super.onResume()
        mPIPManager.resume()
    }

    override fun onPause() {
        super.onPause()
        mPIPManager.pause()
    }

    /**
     * Unregistering stops EventBus and DeviceManager from holding references to this activity or
     * calling it after it is destroyed. The floating window is then stopped and the player
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        DeviceManager.removeDeviceOnLineChangeListener(this)
        mPIPManager.stopFloatWindow()
        mPIPManager.release()
    }

    /**
     * PipManager gets the first chance to consume Back; the activity closes only when PipManager
     * does not handle it.
     */
    override fun onBackPressed() {
        if (mPIPManager.handleBackPressed()) {
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * On Android M and later, drawing overlays needs user approval, so a missing permission opens
     * the system settings screen with request code 10000. Otherwise playback starts right away.
     */
    private fun checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivityForResult(Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(
                    "package:$packageName"
                )), 10000
            );
        } else {
            mPIPManager.setVideoUrl(appChannelUrl)
            mPIPManager.resume()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again on return. If the user still denied it, nothing starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 10000) {
            if (Settings.canDrawOverlays(this)) {
                mPIPManager.setVideoUrl(appChannelUrl)
                mPIPManager.resume()
            }
        }
    }

    private fun showLeaveDialog(str: String?) {
        runOnUiThread(Runnable {
            if (dialogShown) {
                return@Runnable
            }
            MessageDialog.build()
                .setTitle("")
                .setMessage("" + str + "正在操作,为了生产安全,您将要退出当前页面!")
                .setCancelable(false)
                .setOkButton("") { baseDialog: MessageDialog?, v: View? ->
                    finish()
                    false
                }
                .show()
            dialogShown = true
        })
    }

}
