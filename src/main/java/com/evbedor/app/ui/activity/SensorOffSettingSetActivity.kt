/*
 * Lists a greenhouse's sensors grouped by device and check group, updates their live readings from
 * MQTT, and posts the edited offsets back. initView reads the greenhouse id and wires the list and
 * pull-to-refresh listener only when the id is present. initData then starts a refresh, and
 * onRefresh loads the groups into offsetItems and the adapter. MQTT messages update sensorUp on
 * the sensors held in that same list, and the title bar's right button flattens every sensor into
 * SensorSave pairs and posts them. offsetItems is the shared state that the load, the live updates
 * and the save all read or change.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.ActivitySensorOffsettingSetBinding
import com.evbedor.app.http.api.Senser
import com.evbedor.app.http.api.SensorOffSetApi
import com.evbedor.app.http.api.SensorOffsetItem
import com.evbedor.app.http.api.SensorSave
import com.evbedor.app.http.api.SensorSetApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.MqttManager
import app.device.sensor.adapter.SensorAdapter
import com.hjq.http.EasyHttp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SensorOffSettingSetActivity : BaseActivity(), OnRefreshListener {
    private val binding: ActivitySensorOffsettingSetBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        ActivitySensorOffsettingSetBinding.bind(findRootView(activity))
    }
    /**
     * -1 means no id was passed. It is replaced from the intent in initView before any request
     * uses it.
     */
    private var greenHouseId: Int? = -1
    override fun getLayoutId() = R.layout.activity_sensor_offsetting_set

    private val adapter by lazy {
        SensorAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * The view is inflated against the RecyclerView so it gets layout params, but it is not
     * attached (false). The adapter places it.
     */
    private fun createEmptyView(): View {
        val emptyView = layoutInflater.inflate(
            R.layout.layout_dialogx_empty,
            binding.recyclerView,
            false
        )
        return emptyView
    }

    /**
     * sensorSaves is cleared first so repeated taps do not send earlier entries again. For
     * example, 2 devices, each with one group of 3 sensors, give 6 SensorSave entries, each
     * pairing a diff value with its variable id.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        sensorSaves.clear()
        offsetItems.forEach { item ->
            item.allSensorVerifyList.forEach { verify ->
                verify.senserList.forEach { senser ->
                    sensorSaves.add(
                        SensorSave(
                            senser.senserDiffValue,
                            senser.variableValueId
                        )
                    )
                }
            }
        }

        // The body is the whole sensorSaves list as a JSON array. The screen closes only in
        // onSucceed, so on a failed request the user stays here with their edits.
        EasyHttp.post(this)
            .api(SensorOffSetApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(sensorSaves)))
            .request(object : HttpCallback<HttpData<Void?>?>(this) {
                override fun onSucceed(data: HttpData<Void?>?) {
                    toast("")
                    finish()
                }

            })

    }


    private val sensorSaves = arrayListOf<SensorSave>()

    /**
     * The one list instance shown by the adapter. It is refilled in place on refresh and changed
     * in place by MQTT updates, and the save reads from it.
     */
    private val offsetItems = arrayListOf<SensorOffsetItem>()

    /**
     * The non-null assertion relies on initView having stored the intent's id. This listener is
     * only registered when that id is not -1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {

        EasyHttp.get(this)
            .api(SensorSetApi(greenHouseId!!))
            .request(object : HttpCallback<HttpData<MutableList<SensorOffsetItem>?>?>(this) {
                override fun onSucceed(data: HttpData<MutableList<SensorOffsetItem>?>?) {
                    // The spinner is stopped on both the success and the failure paths, so it
                    // never stays spinning after a reply.
                    binding.smartRefreshLayout.finishRefresh()
                    // When the response or its list is null, the empty view is shown and
                    // offsetItems keeps its previous contents. A non-null empty list goes to
                    // setList instead.
                    data?.data?.let {
                        it.forEach { item ->
                            item.isExpanded = true
                        }
                        // Every device item and every check group is marked expanded so all
                        // sensors are visible without tapping.
                        it.forEach { item ->
                            item.isExpanded = true
                            item.allSensorVerifyList.forEach { verify ->
                                verify.isExpanded = true
                            }
                        }
                        // clear plus addAll keeps the same list object that the MQTT handler and
                        // onRightClick use.
                        offsetItems.clear()
                        offsetItems.addAll(it)
                        adapter.setList(offsetItems)
                    } ?: adapter.setEmptyView(createEmptyView())
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    binding.smartRefreshLayout.finishRefresh()
                    adapter.setEmptyView(createEmptyView())
                }
            })
    }

    override fun initData() {
        // With the listener set in initView, this triggers onRefresh for the first load.
        binding.smartRefreshLayout.autoRefresh()
        // 根据MQTT上报的传感器数据刷新列表中的实时值
        MqttManager.getInstance(application).viewModel.topicMessage.observe(
            this
        ) { receiveMessage ->
            try {
                // Only this topic is handled. Its payload carries deviceNo and a "get" object
                // keyed by sensor variableAddress.
                if (receiveMessage.topic == "client/get/Sensor") {
                    val inJson = Json.parseToJsonElement(receiveMessage.message).jsonObject
                    val mqttDeviceSN = inJson["deviceNo"]?.jsonPrimitive?.content
                    val oJson = inJson["get"]?.jsonObject

                    Timber.d("mqtt-mqttDeviceSN inJson = ${oJson} mqttDeviceSN =${mqttDeviceSN}")

                    offsetItems.forEach { outNode ->
                        if (outNode.deviceNo == mqttDeviceSN) {
                            Timber.d("mqtt-mqttDeviceSN outNode.deviceNo =${outNode.deviceNo}")
                            // Sensors from all of the device's check groups are flattened so each
                            // one can be looked up by address.
                            val list2 = arrayListOf<Senser>()
                            outNode.allSensorVerifyList.forEach {
                                list2.addAll(it.senserList)
                            }
                            list2.forEach { senser ->
                                if (oJson?.containsKey(senser.variableAddress) == true) {
                                    val str = oJson?.get(senser.variableAddress)?.jsonPrimitive?.content
                                    // Missing values, "N/A" and non-numeric strings all become 0f.
                                    // For example, "12.5" gives 12.5f and "abc" gives 0f. Sensors
                                    // whose address is absent keep their previous reading.
                                    val value =
                                        if (str == null || str == "N/A") null else str
                                    if (value != null) {
                                        senser.sensorUp = value.toFloatOrNull() ?: 0f
                                    } else {
                                        senser.sensorUp = 0f
                                    }
                                    Timber.d("mqtt-mqttDeviceSN suc ${senser.variableAddress}" +
                                            " = ${senser}.sensorUp")
                                } else {
                                    Timber.d("mqtt-mqttDeviceSN err ${senser.variableAddress}")
                                }
                            }
                        }
                    }
                    // The list is pushed again after every message on this topic, even when no
                    // device matched.
                    adapter.setList(offsetItems)

                }
            } catch (e: Exception) {
                // A malformed payload is logged and dropped, so the observer keeps receiving later
                // messages.
                Timber.d(e.message)
            }
        }
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        if (greenHouseId == -1) {
            PopTip.show("未获取到大棚ID,请联系客服!").iconError()
        } else {
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            binding.smartRefreshLayout.setOnRefreshListener(this)
        }
    }

}
