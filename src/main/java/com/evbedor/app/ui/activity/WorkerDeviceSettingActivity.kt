/*
 * Shows one greenhouse's devices to a worker and keeps a worker session bound to them while the
 * screen is open. The greenhouse is loaded over HTTP by the deviceSN extra, and the result fills
 * the header, the device list and the ids that gate the settings screens. The devices are then
 * bound to this phone's mobile key, and only after a successful bind does the screen start
 * consuming MQTT messages, which update device and stopper states in place and redraw the list.
 * Unbinding from the title bar, or destroying the screen, unsubscribes from the worker topic.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppConfig
import app.common.AppState
import app.ui.binding.WorkerDeviceSettingBinding
import com.evbedor.app.http.api.Device
import com.evbedor.app.http.api.GreenHouseInfoApi
import com.evbedor.app.http.api.LargeGreenHouseModel
import com.evbedor.app.http.api.WorkerBindDeviceApi
import com.evbedor.app.http.api.WorkerUnBindDevice
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import app.device.sensor.adapter.DeviceAdapter
import com.evbedor.app.ui.dialog.ListDialog
import com.evbedor.base.BaseDialog
import com.hjq.http.EasyHttp
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

class WorkerDeviceSettingActivity : BaseActivity() {
    val binding by viewBinding(WorkerDeviceSettingBinding::bind)
    /**
     * Stays 0 until a loaded model supplies an id; onClick refuses most settings screens while it
     * is 0.
     */
    private var greenhouseId = 0
    private var deptId = 0
    /**
     * True only between a successful bind and the end of the screen; drives the title bar action
     * and the status badge colour.
     */
    private var connected = false
    /**
     * Shared by the HTTP load, the MQTT handler, the click handlers and the unbind action; the
     * MQTT handler mutates these same objects and hands the list back to the adapter.
     */
    private var devices: List<Device> = emptyList()
    /**
     * Taken from the deviceSN extra; it is the lookup key for the greenhouse request and the
     * fallback bind or unbind target when no device list is known.
     */
    private var deviceSn: String? = ""
    private val adapter by lazy { DeviceAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    override fun getLayoutId(): Int = R.layout.worker_device_setting_activity

    override fun initView() {
        // Only a non-null serial without the device_ marker fails this check; a missing extra
        // leaves deviceSn null and passes.
        deviceSn = intent.getStringExtra("deviceSN")
        if (deviceSn?.contains("device_") == false) {
            toast("")
            finish()
        }

        setOnClickListener(
            R.id.ll_device_info,
            R.id.ll_smart_plan,
            R.id.ll_temp_warning_setting,
            R.id.ll_service_time,
            R.id.ll_plant_record,
            R.id.ll_green_house_basic_setting,
            R.id.ll_sensor_offset_setting,
            R.id.ll_cotton_machine_init_setting,
            R.id.ll_cotton_delay_setting,
            R.id.ll_air_time_setting,
            R.id.ll_cargo_setting,
            R.id.ll_sensor_choose_setting,
            R.id.ll_air_window_type_setting
        )

        // The device list is drawn by the lazily created adapter; its data is replaced wholesale
        // through setList rather than item by item.
        binding.recMianState.layoutManager = layoutManager
        binding.recMianState.adapter = adapter
    }

    /**
     * Reached only from a successful bind. If the client already reports a connection it just
     * makes sure the worker topic is subscribed, otherwise it asks the manager to connect.
     */
    private fun observeMqtt() {
        val viewModel = MqttManager.getInstance(application).viewModel
        val isMqttConnected = MqttManager.getInstance(application).isConnected2
        // Comparing with true means any other value, null included, takes the connect branch.
        if (isMqttConnected == true) {
            MqttManager.getInstance(application).ensureSubscribed(topic = MqttManager.workerTopic)
        } else {
            MqttManager.getInstance(application).connectServer()
        }
        viewModel.topicMessage.observe(this) {
            try {
                if (it.topic == "client/get") {
                    // Messages that arrive before a greenhouse has been loaded are dropped, since
                    // there is nothing to match them against.
                    if(devices.isEmpty())
                        return@observe
                    val root = (Json.parseToJsonElement(it.message))
                    val jss = root.jsonObject
                    // deviceNo picks the device to update, and the get object carries both the
                    // status flags and the per-stopper values.
                    val deviceNo = jss["deviceNo"]?.jsonPrimitive?.content
                    val getJss = jss["get"]
                    var state = 0
                    val getObj = getJss?.jsonObject
                    // Each flag becomes -1 when it is missing, blank or not an integer, so a
                    // malformed value falls through to the default branch below.
                    val running = getObj?.get("")?.jsonPrimitive?.content.takeIf { filter -> filter != null && filter != "" }?.toIntOrNull()
                        ?: -1
                    val waiting =  getObj?.get("")?.jsonPrimitive?.content.takeIf { filter -> filter != null && filter != "" }?.toIntOrNull()
                        ?: -1

                    // Mapping, for example: waiting 0 and running 0 gives 3, waiting 1 and running
                    // 0 gives 1, waiting 0 and running 1 gives 2, and anything else, such as both
                    // at -1 or both at 1, gives 1.
                    state = if( waiting== 0  && running == 0) {
                        3
                    } else if( waiting== 1 && running == 0) {
                        1
                    } else if (waiting == 0 && running == 1) {
                        2
                    } else{
                        1
                    }

                    Timber.d("${deviceNo}")
                    // Every device whose deviceNo equals the message's number is updated; a null
                    // deviceNo matches only devices whose number is also null.
                    for (device in devices) {
                        if (device.deviceNo == deviceNo) {

                            device.onlineState = state

                            // A stopper's state is looked up in the same get object under its own
                            // variableAddress: a value of "1" gives 1, and a missing, blank or
                            // non-numeric value gives -1.
                            device.cargoList?.forEach { cargo ->
                                cargo.stopperList.forEach { stopper ->
                                    val stopperState = root.jsonObject["get"]?.jsonObject?.get(stopper.variableAddress)?.jsonPrimitive?.content.takeIf { filter -> filter != null && filter != "" }?.toIntOrNull()
                                            ?: -1
                                    stopper.state = stopperState
                                    Timber.d("${stopper.variableAddress}${stopper.state}")
                                }
                            }
                        }
                    }
                    Timber.d("${devices}")
                    // The list is pushed to the adapter after every client/get message, even when
                    // no device matched.
                    adapter.setList(devices)
                }
            } catch (e: Exception) {
                Timber.d("${e.message}")
            }
        }


    }

    override fun initData() {
        loadGreenHouseInfo()
    }

    /**
     * Needs the deviceSN extra, because the non-null assertion throws without it. It runs on first
     * data load and again from onResume when the notify flag is set.
     */
    private fun loadGreenHouseInfo() {
        EasyHttp.get(this)
            .api(GreenHouseInfoApi().apply { setDeviceSN(this@WorkerDeviceSettingActivity.deviceSn!!) })
            .request(object : HttpCallback<HttpData<LargeGreenHouseModel?>>(this) {
                override fun onSucceed(result: HttpData<LargeGreenHouseModel?>) {
                    showGreenHouseInfo(result.data)
                }
            })
    }

    private fun showGreenHouseInfo(model: LargeGreenHouseModel?) {
        // The model is published to AppState before the null check, so a null result also clears
        // the shared value.
        AppState.largeGreenHouse = model
        if (model != null) {
            // Header fallback: use greenhouseName if it is non-empty, otherwise the first device's
            // deviceName, or its deviceTypeName when that is null.
            if (model.greenhouseName != null && model.greenhouseName!!.isNotEmpty()) {
                binding.tvGreenHouseName.text = model.greenhouseName
            } else {
                if (!model.deviceList.isNullOrEmpty()) {
                    binding.tvGreenHouseName.text = model.deviceList!![0].deviceName ?: model.deviceList!![0].deviceTypeName
                } else {
                    toast("")
                }
            }
            // A missing id or deptId becomes 0, which keeps the greenhouse-dependent entries
            // blocked.
            greenhouseId = model.greenhouseId ?: 0
            this.deptId = model.deptId ?: 0
            devices = model.deviceList ?: emptyList()
            for (device in devices) {
                // Each device is registered with DeviceManager under its number and generation
                // before any MQTT data arrives.
                DeviceManager.addDevice(device.deviceNo, 0, device.generation)
                // Devices and their cargo entries start expanded, so the list opens fully
                // unfolded.
                device.isExpanded = true
                device.cargoList?.forEach { info ->
                    info.isExpanded = true
                }
            }
            adapter.setList(devices)
            Timber.d("data = ${adapter.data}")
            // Bind every device in the greenhouse, or only the serial that opened the screen when
            // the model has no devices.
            if (model.deviceList.isNullOrEmpty()) {
                bindDevices(listOf(deviceSn!!))
            } else {
                bindDevices(model.deviceList!!.map { it.deviceNo })
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // With no devices it shows a toast, with several it asks which one, and with exactly
            // one it opens that device's info directly.
            R.id.ll_device_info -> {
                if (devices.isEmpty()) {
                    toast("没有设备信息")
                } else if (devices.size > 1) {
                    showDeviceSelectDialog()
                } else {
                    startActivity(Intent(this, DeviceInfoActivity::class.java).apply {
                        putExtra("deviceId", devices[0].deviceId)
                    })
                }
            }

            R.id.ll_smart_plan -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, SmartCloudControlActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_temp_warning_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, SmartWarningPlanActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_service_time -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, SmartCloudControlActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_plant_record -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, PlantingRecordActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }

            }

            // This is the only entry opened without a greenhouse id; it passes deviceSN and
            // deptId, which may still be 0.
            R.id.ll_green_house_basic_setting -> {
                startActivity(Intent(this, GreenHouseBasicInfoActivity::class.java).apply {
                    putExtra("deviceSN", this@WorkerDeviceSettingActivity.deviceSn)
                    putExtra("deptId", this@WorkerDeviceSettingActivity.deptId)
                })
            }

            R.id.ll_sensor_offset_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, SensorOffSettingSetActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }


            R.id.ll_cotton_machine_init_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, CottonInitSettingActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_cotton_delay_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, CottonDelaySettingActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_air_time_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, FanWindTimeSettingActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_cargo_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, GreenHouseCargoSelectActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_sensor_choose_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, SensorChooseActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }

            R.id.ll_air_window_type_setting -> {
                if (greenhouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    startActivity(Intent(this, FanWindTypeSettingActivity::class.java).apply {
                        putExtra("GreenHouseId", greenhouseId)
                    })
                }
            }
        }
    }


    /**
     * Labels are device numbers in the same order as devices, so the selected position indexes
     * devices directly.
     */
    private fun showDeviceSelectDialog() {
        val items = devices.map { it.deviceNo }
        ListDialog.Builder(activity)
            .setGravity(Gravity.BOTTOM)
            .setTitle("")
            .setAutoDismiss(false)
            .setList(devices.map { it.deviceNo })
            .setListener(object : ListDialog.Listener<String?> {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onSelected(dialog: BaseDialog?, position: Int, data: String?) {
                    dialog?.dismiss()
                    startActivity(Intent(this@WorkerDeviceSettingActivity, DeviceInfoActivity::class.java).apply {
                        putExtra("deviceId", devices[position].deviceId)
                    })
                }
            }).show()
    }

    /**
     * Binds the given serials to AppConfig's mobile key. A failed bind closes the screen, so MQTT
     * observation only ever starts after a successful bind.
     */
    private fun bindDevices(sns: List<String>) {
        EasyHttp.post(this)
            .api(WorkerBindDeviceApi(AppConfig.getMobileKey(), sns))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    connected = true
                    refreshTitle()
                    PopTip.show("工人示教绑定成功").iconSuccess()
                    // Observation is registered here and not in initView, so no MQTT messages are
                    // consumed before the server has accepted the bind.
                    observeMqtt()
                }

                override fun onFail(e: Exception) {
                    connected = false
                    refreshTitle()
                    finish()
                    PopTip.show(e.message.toString()).iconError()
                    PopTip.show("工人示教绑定失败").iconError()
                }
            })
    }

    /**
     * The request is owned by the application-wide lifecycle instead of this activity, while its
     * callback still receives this activity.
     */
    private fun unbindDevices(sns: List<String>) {
        PopTip.show("").iconSuccess()
        EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(WorkerUnBindDevice(AppConfig.getMobileKey(), sns))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                // On success it drops the worker-topic subscription and closes the screen;
                // connected is left unchanged because the activity ends.
                override fun onSucceed(result: HttpData<Void>) {
                    refreshTitle()
                    TipDialog.show("工人取消示教成功", WaitDialog.TYPE.SUCCESS)
                    MqttManager.getInstance(application).unsubscribeFromTopics(MqttManager.workerTopic)
                    finish()
                }

                override fun onFail(e: Exception) {
                    refreshTitle()
                    toast(buildString { append(e.message) })
                }
            })
    }

    /**
     * The right title only offers the exit action while connected, and the badge turns green or
     * red to match.
     */
    fun refreshTitle() {
        titleBar?.setRightTitle(if (connected) "退出工人连接" else "")
        binding.tvMqttState.text =  if (connected) "" else ""
        binding.tvMqttState.setBackgroundColor(if (connected) Color.GREEN else Color.RED)
    }

    override fun onTitleBarRightClick(bar: TitleBar?) {
        // Does nothing unless a bind succeeded; unbinding mirrors bindDevices, using the loaded
        // device numbers or else the opening serial.
        if (connected) {
            // unbind all devices
            if (devices.isEmpty()) {
                unbindDevices(listOf(deviceSn!!))
            } else {
                unbindDevices(devices.map { it.deviceNo })
            }
        }
    }

    /**
     * Unsubscribes from the worker topic only while the client reports a connection, so leaving
     * the screen stops further worker messages on it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mqttManager = MqttManager.getInstance(application)
        if (mqttManager.isConnected2 == true) {
            mqttManager.unsubscribeFromTopics(MqttManager.workerTopic)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once: when set, the greenhouse is reloaded, which also re-runs the
        // bind and the MQTT setup, and the flag is then cleared.
        if(AppState.isNotifyEnabled){
            loadGreenHouseInfo()
            AppState.isNotifyEnabled = false
        }

    }
}
