/*
 * Shows one greenhouse's settings hub: it reads the greenhouse id from the launching intent,
 * fetches the greenhouse model over HTTP and lists its devices, cargos and stoppers in a
 * RecyclerView. The fetched model replaces the id, the department id and the device list, which
 * the click handler and the MQTT observer then share. Messages on the "client/get" topic update
 * the online state of the matching device and the state of its stoppers in place, and the whole
 * list is then pushed to the adapter again. Each settings row opens another screen, and all but
 * the device-info and basic-setting rows refuse while the id is zero. The data is fetched again on
 * resume whenever the notify flag in AppState has been raised.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.GreenHouseSettingBinding
import com.evbedor.app.http.api.Device
import com.evbedor.app.http.api.GreenHouseInfoApi
import com.evbedor.app.http.api.LargeGreenHouseModel
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.MqttManager
import app.device.sensor.adapter.DeviceAdapter
import app.ui.dialog.MenuDialog
import com.evbedor.base.BaseDialog
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber

class UserGreenHouseSettingActivity : BaseActivity() {

    /**
     * Starts from the intent extra, then is overwritten by the id in the fetched model, or 0 when
     * that is null; 0 is the value the click handler treats as basic info not yet set up.
     */
    private var greenHouseId: Int = 0
    /**
     * Only set from the fetched model and forwarded solely to the basic-info screen.
     */
    private var deptId: Int = 0

    /**
     * Replaced by applyGreenHouseModel; the MQTT observer mutates its entries in place and the
     * click handlers index into it, so an empty list means nothing has loaded yet.
     */
    private var deviceList: List<Device> = listOf()

    override fun getLayoutId() = R.layout.user_green_house_setting_activity

    val binding: GreenHouseSettingBinding by viewBinding(GreenHouseSettingBinding::bind)

    /**
     * Created on first use and fed the same deviceList instance by both the HTTP result and each
     * MQTT update.
     */
    private val cargoAdapterLazy: DeviceAdapter by lazy { DeviceAdapter() }

    private val layoutManagerLazy by lazy { LinearLayoutManager(this) }

    override fun initView() {
        // A missing extra yields -1, which is reported as an error and closes the screen.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        if (greenHouseId == -1) {
            TipDialog.show(this, "大棚ID不合法,请联系客服", WaitDialog.TYPE.ERROR)
            finish()
        }

        // Every id registered here or in the next call needs a branch in onClick; an id without
        // one falls into the empty else and does nothing.
        setOnClickListener(
            R.id.ll_device_info, R.id.ll_smart_plan, R.id.ll_temp_warning_setting,
            R.id.ll_service_time, R.id.ll_plant_record, R.id.ll_green_house_basic_setting,
            R.id.ll_sensor_offset_setting, R.id.ll_cotton_machine_init_setting,
            R.id.ll_cotton_delay_setting, R.id.ll_air_time_setting
        )
        // the rows onClick also handles
        setOnClickListener(R.id.ll_cargo_setting, R.id.ll_sensor_choose_setting, R.id.ll_air_window_type_setting)


        binding.recMianState.layoutManager = layoutManagerLazy
        binding.recMianState.adapter = cargoAdapterLazy

        //检测最新的大棚设备状态
        val viewModel = MqttManager.getInstance(application).viewModel
        // The observer is bound to this activity's lifecycle, so messages arrive only while it is
        // at least started and stop after it is destroyed.
        viewModel.topicMessage.observe(this, { message ->
            try {
                if (message.topic == "client/get") {
                    // Updates arriving before the first HTTP load have nothing to patch and are
                    // dropped, not queued.
                    if (deviceList.isEmpty()) return@observe
                    Json.parseToJsonElement(message.message).also {
                        val deviceNo = it.jsonObject["deviceNo"]?.jsonPrimitive?.content
                        Timber.d("$deviceNo")
                        // Maps two flags from the "get" object to an online state: 0 and 0 gives
                        // 3, 1 and 0 gives 1, 0 and 1 gives 2, and anything else, including a
                        // missing, blank or non-numeric flag read as -1, gives 1.
                        val isOpen = it.jsonObject["get"]?.jsonObject.let {
                            val isOpen1 = it?.get("")?.jsonPrimitive?.content.takeIf { it != "" }?.toIntOrNull()
                                ?: -1
                            val isOpen0 = it?.get("")?.jsonPrimitive?.content.takeIf { it != "" }?.toIntOrNull()
                                ?: -1

                            when {
                                isOpen0 == 0 && isOpen1 == 0 -> {
                                    3
                                }
                                isOpen0 == 1 && isOpen1 == 0 -> {
                                    1
                                }
                                isOpen0 == 0 && isOpen1 == 1 -> {
                                    2
                                }
                                else -> {
                                    1
                                }
                            }
                        }

                        // Devices are matched by deviceNo, so a message for an unknown device
                        // changes nothing but still triggers the refresh below.
                        deviceList.forEach { device ->
                            if (device.deviceNo == deviceNo) {
                                device.onlineState = isOpen
                                // For each stopper, the value under its variableAddress in "get"
                                // becomes its state; a missing, blank or non-numeric value stores
                                // -1, so stoppers not mentioned in a message are reset rather than
                                // kept.
                                device.cargoList?.forEach { cargo ->
                                    cargo.stopperList.forEach { stopper ->
                                        stopper.state =
                                            it.jsonObject["get"]?.jsonObject?.get(stopper.variableAddress)?.jsonPrimitive
                                                ?.content?.takeIf { it != "" }?.toIntOrNull() ?: -1

                                        Timber.d("${stopper.variableAddress}${stopper.state}")
                                    }
                                }
                            }
                        }

                        Timber.d("${deviceList}")
                        // Passes the same, now mutated list back so the adapter redraws with the
                        // new states.
                        cargoAdapterLazy.setList(deviceList)
                    }
                }
            } catch (e: Exception) {
                // Any parse or lookup error is only logged; the message is dropped and entries
                // already patched before the error keep their new values.
                Timber.d("$e")
            }
        })
    }

    override fun initData() {
        // First load; onResume reloads later only when the notify flag asks for it.
        loadGreenHouseInfo()
    }

    private fun loadGreenHouseInfo() {
        // The request is tied to this activity and only success is handled here, so a failed
        // request leaves the current fields and list untouched.
        EasyHttp.get(this)
            .api(GreenHouseInfoApi().apply {
                setGreenHouseId(this@UserGreenHouseSettingActivity.greenHouseId)
            })
            .request(object : HttpCallback<HttpData<LargeGreenHouseModel>>(this) {
                override fun onSucceed(result: HttpData<LargeGreenHouseModel>) {
                    applyGreenHouseModel(result.data)
                }
            })
    }

    private fun applyGreenHouseModel(model: LargeGreenHouseModel?) {
        // Published to AppState before any check, so a null model also clears the shared copy.
        AppState.largeGreenHouse = model
        if (model != null) {
            val name = model.greenhouseName
            // Without a greenhouse name the title falls back to the first device's name, then its
            // type name; with no devices either, only a toast is shown and the title is left as it
            // was.
            if (name.isNullOrEmpty()) {
                if (model.deviceList.isNullOrEmpty()) {
                    toast("")
                } else {
                    val device = model.deviceList?.get(0)!!
                    binding.tvGreenHouseName.text = device.deviceName ?: device.deviceTypeName
                }
            } else {
                binding.tvGreenHouseName.text = model.greenhouseName
            }
            // Example: a model whose greenhouseId is null sets greenHouseId to 0, which then
            // blocks most rows in onClick until the data is reloaded with an id.
            greenHouseId = model.greenhouseId ?: 0
            deptId = model.deptId ?: 0
            Timber.d("greenHouseId1 = ${greenHouseId}")
            Timber.d("deptId = ${model.deptId}")
            deviceList = model.deviceList ?: emptyList()
            // Every device and cargo is marked expanded before the list is handed over, so the
            // nested rows show open.
            deviceList.forEach { device ->
                device.isExpanded = true
                device.cargoList?.forEach { cargo ->
                    cargo.isExpanded = true
                }
            }
            cargoAdapterLazy.setList(deviceList)
            Timber.d("data = ${cargoAdapterLazy.data}")
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.ll_device_info -> {
                if (deviceList.isEmpty()) {
                    toast("没有设备信息")
                } else {
                    // Several devices need a choice in the picker; exactly one goes straight to
                    // its info screen.
                    if (deviceList.size > 1) {
                        showDevicePicker()
                    } else {
                        val intent = Intent(this, DeviceInfoActivity::class.java)
                        intent.putExtra("deviceId", deviceList[0].deviceId)
                        startActivity(intent)
                    }
                }
            }
            R.id.ll_smart_plan -> {
                // Same zero guard as most rows below, so the target screen never receives 0 as a
                // greenhouse id.
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent = Intent(this, GreenHouseCurrentCloudControlActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_temp_warning_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, SmartWarningCurrentPlanActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_service_time -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, SmartCloudControlActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_plant_record -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, PlantingRecordActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_green_house_basic_setting -> {
                // Not guarded by the zero check, so it stays reachable before an id exists; the
                // greenhouse id travels under the "deviceSN" key here, unlike the other rows.
                val intent =
                    Intent(this, GreenHouseBasicInfoActivity::class.java)
                intent.putExtra("deviceSN", greenHouseId)
                intent.putExtra("deptId", deptId)
                startActivity(intent)
            }
            R.id.ll_sensor_offset_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, SensorOffSettingSetActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_cotton_machine_init_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, CottonInitSettingActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_cotton_delay_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, CottonDelaySettingActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_air_time_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, FanWindTimeSettingActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_cargo_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, GreenHouseCargoSelectActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_sensor_choose_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, SensorChooseActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            R.id.ll_air_window_type_setting -> {
                if (greenHouseId == 0) {
                    PopTip.show("请先完成大棚基础信息设置").iconError()
                } else {
                    val intent =
                        Intent(this, FanWindTypeSettingActivity::class.java)
                    intent.putExtra("GreenHouseId", greenHouseId)
                    startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    private fun showDevicePicker() {
        val items = deviceList.map { device ->
            device.deviceNo
        }

        MenuDialog.Builder(getActivity())
            .setGravity(Gravity.BOTTOM)
            .setAutoDismiss(false)
            .setList(deviceList.map { it.deviceNo })
            .setListener(object : MenuDialog.OnListener<String> {
                override fun onCancelled(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onSelected(dialog: BaseDialog, index: Int, item: String) {
                    dialog.dismiss()
                    val intent = Intent(
                        this@UserGreenHouseSettingActivity,
                        DeviceInfoActivity::class.java
                    )
                    intent.putExtra("deviceId", deviceList[index].deviceId)
                    startActivity(intent)
                }
            }).show()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the reload starts, so one raised flag causes one
        // refresh; the request itself is asynchronous and completes later.
        if (AppState.isNotifyEnabled()) {
            loadGreenHouseInfo()
            AppState.setNotifyEnabled(false)
        }

    }
}
