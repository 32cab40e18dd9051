/*
 * Shows the lanes of one greenhouse for a single cargo type and lets the user start and stop each
 * lane and set its run time. initView reads the greenhouse id and cargo type from the intent, sets
 * up the list and subscriptions, and then initData triggers a refresh that loads the lanes over
 * HTTP into the adapter. Start and stop taps change the HouseBindCargo row locally, send a command
 * through SendCMD when the device allows it, and repaint the row with a partial payload. Device
 * online changes, EventBus countdown events and MQTT "client/get" messages update rows or close
 * the page, while a PipManager floating video window follows the activity lifecycle.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.isNullOrBlankText
import app.ui.binding.ActivityCottonControlBinding
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.http.api.ResetWaterTimeApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.AddCountDownEvent
import com.evbedor.app.mqtt.ControllerCargo
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.SendCMD
import com.evbedor.app.pip.PipManager
import app.ui.adapter.WaterControlAdapter
import app.ui.dialog.TimePickerDialog
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Registers itself as the refresh listener and as the DeviceManager notification target; the
 * device listener and EventBus registration are removed again in onDestroy.
 */
class WaterLightControlActivity : BaseActivity(), OnRefreshListener,
    DeviceManager.NotificationUI {

    val bind by viewBinding(ActivityCottonControlBinding::bind)
    /**
     * Taken from the "appChannelUrl" extra and handed to the floating video window; it may be
     * null.
     */
    private var channelUrl: String? = null
    /**
     * Set after the first operating alert and never reset, so one activity instance shows that
     * dialog at most once.
     */
    private var hasAlearting = false
    /**
     * Last non-empty lane list from onRefresh; notify uses its indexes as adapter positions, which
     * assumes the adapter shows the rows in this order.
     */
    private var list: List<HouseBindCargo> = listOf()
    /**
     * -1 marks a missing extra, and initView finishes the page when either this or CARGO_TYPE
     * stays at -1.
     */
    private var greenHouseId = -1
    private var CARGO_TYPE = -1
    /**
     * Lazy, so the adapter is built on first use in initView after CARGO_TYPE is read; touching it
     * earlier would build it with -1.
     */
    private val adapter by lazy { WaterControlAdapter(CARGO_TYPE) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Released in onDestroy, after the floating window is stopped.
     */
    private val pipManager: PipManager by lazy { PipManager.getInstance() }

    override fun getLayoutId(): Int {
        return R.layout.activity_cotton_control
    }

    /**
     * Starts the overlay check, which may start the video window with channelUrl; that field is
     * assigned in initView.
     */
    override fun onTitleBarInit(titleBar: TitleBar?) {
        checkOverlayPermission()
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        CARGO_TYPE = intent.getIntExtra("CARGO_TYPE", -1)
        // The return after finish skips the remaining setup, including the EventBus and device
        // registrations.
        if (greenHouseId == -1 || CARGO_TYPE == -1) {
            showToast("大棚信息错误,或者货道类型错误!!")
            finish()
            return
        }
        channelUrl = intent.getStringExtra("appChannelUrl")

        // The right title is only shown when a non-empty video URL was passed.
        if (channelUrl != null && channelUrl!!.isNotEmpty()) {
            titleBar()?.setRightTitle("查看实时监控")
        }


        // Needed for addCountDownEvent to receive events.
        EventBus.getDefault().register(this)
        // Each supported cargo type picks a title; any other value, for example 5, takes the else
        // branch and closes the page.
        val title = when (CARGO_TYPE) {
            3 -> {
                "水肥控制"
            }
            4 -> {
                "补光控制"
            }
            6 -> {
                "加热控制"
            }
            7 -> {
                "灌溉控制"
            }
            8 -> {
                "通风控制"
            }
            9 -> {
                "滴灌控制"
            }
            10 -> {
                "打药控制"
            }
            11 -> {
                "扩展控制"
            }
            else -> {
                titleBar()?.title = "错误的信道"
                showToast("错误的信道")
                finish()
                return
            }
        }
        titleBar()?.title = title

        bind.smartRefreshLayout.setOnRefreshListener(this)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        // Child clicks are dispatched by view id; the row is read from the adapter at the clicked
        // position.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.fl_up -> {
                    // A lane with no run time ("0" or blank) first stores a default of 72000 on
                    // the server and only starts once that succeeds; otherwise it starts at once
                    // using its stored maxTime.
                    if (item.maxTime == "0" || item.maxTime.isNullOrBlankText()) {
                        startWaterTimer(item, position, 72000)
                    } else {
                        item.open = true
                        item.startTime = System.currentTimeMillis().toString()
                        // op 0 selects operateMap[0]; sendCommand sends op + 1 as the command
                        // value.
                        sendCommand(item, 0)
                        // PAYLOAD_TIMER_REFRESH and PAYLOAD_STATE_REFRESH are distinct payloads, so the
                        // adapter can refresh part of a row rather than rebind the whole row.
                        adapter.notifyItemChanged(position, WaterControlAdapter.PAYLOAD_TIMER_REFRESH)
                    }
                }
                // Stop resets the row's start time and open flag, then sends op 1, which selects
                // operateMap[1].
                R.id.fl_stop -> {
                    if (item.startTime != "0" || item.startTime.isNullOrBlankText()) {
                        item.startTime = "0"
                        item.open = false
                    }
                    sendCommand(item, 1)
                    adapter.notifyItemChanged(position, WaterControlAdapter.PAYLOAD_TIMER_REFRESH)
                }
                R.id.ll_time -> {
                    // The run time can only be edited while the lane is not open.
                    if(item.open){
                        PopTip.show("设备启动中,不能修改时间,请关闭后再试!!").iconError()
                    }else{
                        showTimePicker(item, position)
                    }
                }
            }
        }


        // Enables notify callbacks for device online changes.
        DeviceManager.setOnDeviceOnLineChangeListener(this)
        val mqttViewModel = MqttManager.getInstance(this.application).viewModel
        // Only messages on "client/get" whose deviceNo matches a shown lane are looked at.
        mqttViewModel.topicMessage.observe(this) {
            try {
                if (it.topic == "client/get") {
                    val jsonElement = Json.parseToJsonElement(it.message)
                    val deviceNo = jsonElement.jsonObject["deviceNo"]?.jsonPrimitive?.content
                    val control = adapter.data.firstOrNull { it.deviceNo == deviceNo }
                    if (control != null) {
                        // The alert fires when "operating" is true and "operateUserName" is
                        // non-blank and differs from the signed-in user's name; with no user info,
                        // any name differs.
                        val hasPersonDoOp =
                            jsonElement.jsonObject["operating"]?.jsonPrimitive?.booleanOrNull
                        if (hasPersonDoOp == true) {
                            Timber.d("hasPersonDoOp = " + hasPersonDoOp)
                            val operateUserName =
                                jsonElement.jsonObject["operateUserName"]?.jsonPrimitive?.contentOrNull
                            Timber.d("operateUserName = " + operateUserName)
                            if (!operateUserName.isNullOrBlankText()) {
                                if (operateUserName != AppState.userInfo?.userName) {
                                    showUserOperatingAlert(operateUserName)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON, a non-object payload or a missing field is logged here rather
                // than thrown.
                Timber.e(e)
            }
        }


    }

    /**
     * The flag is checked and set on the UI thread, so only the first call builds the dialog; the
     * dialog cannot be cancelled and its OK button finishes the activity.
     */
    private fun showUserOperatingAlert(operateUserName: String?) {
        runOnUiThread {
            if (!hasAlearting) {
                MessageDialog.build()
                    .setTitle("操作提示")
                    .setMessage("用户${operateUserName}正在操作,为了生产安全,您将要退出当前页面!")
                    .setCancelable(false)
                    .setOkButton("确定",
                        OnDialogButtonClickListener<MessageDialog?> { baseDialog, v ->
                            finish()
                            false
                        })
                    .show()
                hasAlearting = true
            }
        }
    }

    private fun showTimePicker(item: HouseBindCargo, position: Int) {
        TimePickerDialog.Builder(this)
            .setTitle("请选择设备打开时间")
            .setPositiveText(getString(R.string.common_confirm))
            .setNegativeText(getString(R.string.common_cancel))
            .setTimeType(2)
            .setRange()
            .setDefaultIndex(0)
            .setCancelable(true)
            .setDimAmount(0.3f)
            .setOnTimeListener(object : TimePickerDialog.OnTimeListener {
                override fun onSelected(
                    dialog: BaseDialog,
                    hour: Int,
                    minute: Int,
                    second: Int
                ) {
                    // Seconds are ignored and zero hours with zero minutes is refused. For 1 h 30
                    // min the value is (3600 + 1800) * 10 = 54000.
                    if (hour == 0 && minute == 0) {
                        PopTip.show("请设置设备开启时间")
                    } else {
                        resetWaterTime(
                            item,
                            position,
                            ((hour * 60 * 60) + (minute * 60)) * 10
                        )
                    }
                }

                override fun onCancel(dialog: BaseDialog) {
                }
            }).show()
    }

    /**
     * Posts a JSON array with one lane object. On success it stores the new maxTime, marks the
     * lane open with the current time in milliseconds, repaints, and sends the start command 100
     * ms later; sendCommand reads item.maxTime, so the command carries the new value.
     */
    private fun startWaterTimer(item: HouseBindCargo, position: Int, value: Long) {
        val hashMapOf = hashMapOf<String, Any>()
        hashMapOf["cargoId"] = item.cargoId
        hashMapOf["cargoType"] = item.cargoType
        hashMapOf["deviceId"] = item.deviceId
        hashMapOf["deviceNo"] = item.deviceNo
        hashMapOf["maxTime"] = value
        EasyHttp.post(this).api(
            ResetWaterTimeApi()
        ).body(
            JsonBody(
                GsonFactory.getSingletonGson().toJson(
                    listOf(hashMapOf)
                )
            )
        ).request(object : HttpCallback<HttpData<Any>>(this) {
            override fun onSucceed(result: HttpData<Any>) {
                item.maxTime = value.toString()
                item.open = true
                item.startTime = System.currentTimeMillis().toString()
                adapter.notifyItemChanged(position, WaterControlAdapter.PAYLOAD_TIMER_REFRESH)
                postDelayed({
                    sendCommand(item, 0)
                }, 100)
            }
        })
    }

    /**
     * Same request as startWaterTimer, but on success it only stores maxTime and repaints, without
     * starting the lane.
     */
    private fun resetWaterTime(item: HouseBindCargo, position: Int, value: Int) {
        val hashMapOf = hashMapOf<String, Any>()
        hashMapOf["cargoId"] = item.cargoId
        hashMapOf["cargoType"] = item.cargoType
        hashMapOf["deviceId"] = item.deviceId
        hashMapOf["deviceNo"] = item.deviceNo
        hashMapOf["maxTime"] = value
        EasyHttp.post(this).api(
            ResetWaterTimeApi()
        ).body(
            JsonBody(
                GsonFactory.getSingletonGson().toJson(
                    listOf(hashMapOf)
                )
            )
        ).request(object : HttpCallback<HttpData<Any>>(this) {
            override fun onSucceed(result: HttpData<Any>) {
                item.maxTime = value.toString()
                adapter.notifyItemChanged(position, WaterControlAdapter.PAYLOAD_TIMER_REFRESH)
            }
        })
    }


    /**
     * The command is refused with a toast unless the device reports online and state 1. The op
     * index selects the variable name and address from operateMap, and AppState.userInfo must be
     * set, because the !! throws otherwise. The cargo is serialized with Gson before SendCMD.send.
     */
    private fun sendCommand(item: HouseBindCargo, op: Int) {
        val device = DeviceManager.getDevice(item.deviceNo)
        if (!device.isOnline || device.state != 1) {
            showToast("当前设备不在线,或者未打至远程模式,命令下发失败")
            return
        }
        val operateMap = item.operateMap[op] //操作
        val cargo = ControllerCargo(
            item.deviceId,
            AppState.userInfo!!.userId,
            item.deviceNo,
            item.cargoId,
            item.cargoName,
            op + 1,
            item.deviceType,
            operateMap.variableName,
            operateMap.variableAddress,
            AppState.userInfo!!.userName,
            item.maxTime
        )
        SendCMD.send(GsonFactory.getSingletonGson().toJson(cargo))
    }


    /**
     * autoRefresh routes the first load through onRefresh, the same path as a pull-to-refresh.
     */
    override fun initData() {
        bind.smartRefreshLayout.autoRefresh()
    }

    /**
     * Loads the lanes for the current greenhouse and cargo type.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this)
            .api(
                GreenHouseDetailApi().apply {
                    greenHouseId = this@WaterLightControlActivity.greenHouseId
                    cargoType = CARGO_TYPE
                })
            .request(object : HttpCallback<HttpData<GreenHouseDetail>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                    // The refresh indicator is finished on both success and failure.
                    bind.smartRefreshLayout.finishRefresh()
                    //1.判断集合是否为空，空：END   非空：------》
                    if (result.data.houseBindCargoList.isEmpty()) {
                        // On an empty result the previous list and adapter contents are kept.
                        showToast("找不到货道,请联系管理员")
                    } else {
                        list = result.data.houseBindCargoList
                        list.forEach {
                            // A lane counts as open only when startTime is neither "0" nor blank;
                            // "12345" gives true, "0" gives false.
                            it.open = it.startTime != "0" && !it.startTime.isNullOrBlankText()
                            // Online state is copied only for devices DeviceManager returns;
                            // others keep the server value.
                            if (DeviceManager.getDevice(it.deviceNo) != null)
                                it.onlineState = DeviceManager.getDevice(it.deviceNo).isOnline
                        }
                        Timber.d("list = $list")
                        adapter.setList(list)
                    }
                }

                override fun onFail(e: Exception?) {
                    bind.smartRefreshLayout.finishRefresh()
                    showToast(e?.message)
                }
            })

    }


    /**
     * Every lane bound to the reported device is updated, since several lanes can share one
     * deviceNo. The field changes on the calling thread, and the repaint is posted to the UI
     * thread.
     */
    override fun notify(deviceSn: String) {
        Timber.d("TAG 接到通知")
        list.forEachIndexed { index, houseBindCargo ->
            if (houseBindCargo.deviceNo == deviceSn) {
                houseBindCargo.onlineState = DeviceManager.getDevice(deviceSn).isOnline
                runOnUiThread {
                    adapter.notifyItemChanged(index, WaterControlAdapter.PAYLOAD_STATE_REFRESH)
                    Timber.d("\$ - 通知设备$deviceSn = ${houseBindCargo.onlineState}")
                }
            }
        }
    }

    /**
     * Runs on the main thread and repaints the timer part of the row one second later.
     * event.position must still be a valid adapter index when the delayed block runs, because
     * adapter.data is indexed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addCountDownEvent(event: AddCountDownEvent) {
        Timber.d("addCountDownEvent: ${event.value}")
        postDelayed({
            val item = adapter.data[event.position]
            adapter.notifyItemChanged(event.position, WaterControlAdapter.PAYLOAD_TIMER_REFRESH)
        }, 1000)
    }


    /**
     * Request code 10000 matches checkOverlayPermission; if permission is still denied on return,
     * the video window is not started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从设置页面返回给 Activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 10000) {
                if (Settings.canDrawOverlays(this)) {
                    pipManager.setVideoUrl(channelUrl)
                    pipManager.resume()
                }
            }
        }
    }

    /**
     * The floating window gets the first chance to consume the back press.
     */
    override fun onBackPressed() {
        if (pipManager.handleBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Undoes the EventBus and device listener registrations and shuts down the floating window.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        DeviceManager.removeDeviceOnLineChangeListener(this)
        pipManager.stopFloatWindow()
        pipManager.release()
    }

    /**
     * 检查悬浮窗权限
     */
    private fun checkOverlayPermission() {
        // Below API 23, or when permission is already granted, the window starts directly;
        // otherwise the user is sent to the overlay settings and onActivityResult continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            startActivityForResult(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                ),
                10000
            )
        } else {
            pipManager.setVideoUrl(channelUrl)
            pipManager.resume()
        }
    }

    /**
     * The floating video is paused and resumed together with the activity.
     */
    override fun onPause() {
        super.onPause()
        pipManager.pause()
    }

    override fun onResume() {
        super.onResume()
        pipManager.resume()
    }
}
