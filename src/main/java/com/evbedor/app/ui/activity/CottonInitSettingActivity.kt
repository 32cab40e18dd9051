/*
 * Shows a refreshable list of cotton-init devices for one greenhouse and lets the user start or
 * stop each one. The list is loaded over HTTP on refresh. Two observers on the same MQTT message
 * LiveData then patch it in place: one marks rows online and sets their loading/ok states, the
 * other writes sensor readings into sensorOffsetList. Tapping a row's start view either sends a
 * stop command straight away or, for an idle row, first shows a confirm dialog that stays disabled
 * during a countdown, then posts the operate command. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.evbedor.app.ui.activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.CottonDelaySettingActivityBinding
import com.evbedor.app.http.api.CottonInitApi
import com.evbedor.app.http.api.CottonInitInfo
import com.evbedor.app.http.api.CottonInitTimeSettingApi
import com.evbedor.app.http.api.SensorOffsetInfoItem
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.Event
import com.evbedor.app.mqtt.MqttManager
import app.ui.adapter.CottonInitAdapter

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The activity is its own refresh listener and row-child click listener, so the adapter and the
 * refresh layout call back into onRefresh and onItemChildClick here.
 */
class CottonInitSettingActivity : BaseActivity(), OnRefreshListener,
    OnItemChildClickListener {


    /**
     * Held as a Lazy rather than only through the delegate below, so initView can reach the
     * adapter through adapterLazy.value as well as through adapter.
     */
    private val adapterLazy = lazy { CottonInitAdapter() }
    private val layoutManagerLazy = lazy { LinearLayoutManager(this) }
    /**
     * Sensor entries whose senserList items get their sensorUp overwritten by "client/get/Sensor"
     * messages in initData.
     */
    private val sensorOffsetList = mutableListOf<SensorOffsetInfoItem>()
    val bind: CottonDelaySettingActivityBinding by viewBinding(CottonDelaySettingActivityBinding::bind)
    /**
     * Starts at -1 and is replaced in initView by the intent extra, which also defaults to -1 when
     * absent, so by onRefresh it is never null.
     */
    private var greenHouseId: Int? = -1

    private val adapter by adapterLazy

    private fun createEmptyView() =
        layoutInflater.inflate(R.layout.layout_dialogx_empty, bind.recyclerView, false)

    private val layoutManager by layoutManagerLazy

    override fun getLayoutId(): Int {
        return R.layout.activity_cotton_init_setting
    }

    /**
     * Runs before initData, so the adapter, click ids and the first MQTT observer are in place
     * before autoRefresh triggers the first load.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)

        bind.apply {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener(this@CottonInitSettingActivity)

            // Clicks on these child views reach onItemChildClick; only tv_start has a branch
            // there, so taps on the other ids do nothing.
            adapterLazy.value.addChildClickViewIds(
                R.id.iv_num_add,
                R.id.iv_num_reduce,
                R.id.tv_start,
                R.id.tv_time,
            )
            adapter.setOnItemChildClickListener(this@CottonInitSettingActivity)

            // Observing with the activity as owner ties the subscription to its lifecycle.
            // Messages on other topics pass through untouched here and are also seen by the second
            // observer in initData.
            MqttManager.getInstance(application).getViewModel().topicMessage
                .observe(this@CottonInitSettingActivity) {
                    if (it.topic == "client/get") {
                        Timber.d("mqtt message: $it")

                        // Each message carries a deviceNo; every row with the same deviceNo is
                        // updated, and rows with no match are left as they were.
                        val element = Json.parseToJsonElement(it.message)
                        val deviceNo = element.jsonObject["deviceNo"]
                            ?.jsonPrimitive?.content
                        adapter.data.filter { it.deviceNo == deviceNo }
                            .forEach { item ->
                                item.online = true
                                // Passing a payload makes RecyclerView rebind the row with that
                                // payload instead of as a full change. PAYLOAD_RESET follows the
                                // online flag and PAYLOAD_STATE the states.
                                adapter.notifyItemChanged(
                                    adapter.data.indexOf(item),
                                    CottonInitAdapter.PAYLOAD_RESET
                                )


                                // cargoId picks which pair of keys under "get" holds the loading
                                // and ok states; rows with any other cargoId only get the online
                                // update above.
                                if (item.cargoId == 1) {
                                    val values = element.jsonObject["get"]
                                        ?.jsonObject

                                    // A missing key, "N/A" or a non-integer string all become -1.
                                    // For example "N/A" becomes null and then -1, "abc" fails
                                    // toIntOrNull and becomes -1, and "3" becomes 3.
                                    item.loadingState =
                                        values?.get("0x 42")?.jsonPrimitive?.content
                                            .takeIf { it != null && it != "N/A" }
                                            ?.toIntOrNull() ?: -1

                                    item.okState =
                                        values?.get("0x 37")?.jsonPrimitive?.content
                                            .takeIf { it != null && it != "N/A" }?.toIntOrNull() ?: -1
                                    adapter.notifyItemChanged(
                                        adapter.data.indexOf(item),
                                        CottonInitAdapter.PAYLOAD_STATE
                                    )
                                }

                                // Same parsing as the cargoId 1 branch, but read from a different
                                // pair of keys.
                                if (item.cargoId == 2) {
                                    val values = element.jsonObject["get"]
                                        ?.jsonObject

                                    item.loadingState =
                                        values?.get("0x 98")?.jsonPrimitive?.content
                                            .takeIf { it != null && it != "N/A" }
                                            ?.toIntOrNull() ?: -1

                                    item.okState =
                                        values?.get("0x 93")?.jsonPrimitive?.content
                                            .takeIf { it != null && it != "N/A" }?.toIntOrNull() ?: -1
                                    adapter.notifyItemChanged(
                                        adapter.data.indexOf(item),
                                        CottonInitAdapter.PAYLOAD_STATE
                                    )
                                }


                            }
                    }


                }

        }
    }

    /**
     * autoRefresh starts the refresh animation and ends up calling onRefresh, which fetches the
     * list.
     */
    override fun initData() {
        bind.refreshLayout.autoRefresh()

        MqttManager.getInstance(application).getViewModel().topicMessage
            .observe(this@CottonInitSettingActivity) {
                if (it.topic=="client/get/Sensor"){
                    try {
                        // Each variableAddress in every sensor's list is looked up under the
                        // message's "get" object. A missing key or a non-numeric value throws, and
                        // the catch below logs it and skips the rest of that message.
                        if (sensorOffsetList.size>0){
                            sensorOffsetList.forEach { sensor->
                                sensor.senserList?.forEach { info ->

                                    val mqttUpValue = JSONObject(it.message)
                                        .getJSONObject("get")
                                        .getString(info.variableAddress)

                                    Timber.d("info.variableAddress = ${info.variableAddress} mqttUpValue = ${mqttUpValue}")
                                    Timber.d("${info.variableAddress} : ${mqttUpValue}")

                                    info.sensorUp = mqttUpValue.toDouble()
                                }
                            }
                        }

                    }catch (e:Exception){
                    Timber.d(e.message)

                    }
                }

            }

    }

    /**
     * finishRefresh runs on both outcomes so the spinner never stays stuck. On success the whole
     * list is replaced; on failure the old rows stay and the empty view is set.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this)
            .api(CottonInitTimeSettingApi(greenHouseId!!))
            .request(object :
                HttpCallback<HttpData<MutableList<CottonInitInfo>>>(this) {

                override fun onSucceed(result: HttpData<MutableList<CottonInitInfo>>?) {
                    bind.refreshLayout.finishRefresh()
                    // setList replaces the adapter data, so online flags and states set from
                    // earlier MQTT messages are lost until new messages arrive.
                    adapter.setList(result!!.data)
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    bind.refreshLayout.finishRefresh()
                    adapter.setEmptyView(createEmptyView())
                }
            })

    }

    /**
     * The adapter parameter is shadowed by the activity's own adapter; this.adapter is used so the
     * item comes out as CottonInitInfo and not as a star-projected type.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The position from the click indexes the adapter's list of CottonInitInfo directly.
        val targetItem = this.adapter.data[position]

        when (view.id) {
            R.id.tv_start -> {

                // A row only counts as online after a "client/get" message has named its deviceNo,
                // so right after a refresh every row is offline and only shows the toast.
                if (targetItem.online) {
                    // A loading row gets the stop command without a dialog; only starting needs
                    // the confirm step.
                    if (targetItem.loading) {
                        sendStopCommand(targetItem, position)
                    } else {
                        showDelayDialog(targetItem, position)
                    }
                } else {
                    toast("未接收到该设备消息,请检查设备状态")
                }
            }
        }
    }

    /**
     * The dialog layout is bound once per show. The handler and countdown state live inside
     * onBind, so every dialog gets its own countdown.
     */
    private fun showDelayDialog(info: CottonInitInfo, position: Int) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_delay_dialog1) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // Trace: the first message arrives at once and drops this to 9000, showing (9).
                // Each later message takes off another 1000, and the tenth brings it to 0, which
                // enables the button about nine seconds after the dialog opens.
                var remainingMillis = 10 * 1000L

                val sureView = v.findViewById<TextView>(R.id.tv_sure)
                val cancelView = v.findViewById<TextView>(R.id.tv_cancel)

                // 倒计时结束后才允许点击确定
                val handler = object : Handler(Looper.getMainLooper()) {

                    // Only what == 1 is handled; each tick schedules the next one until the
                    // countdown reaches zero.
                    override fun handleMessage(msg: Message) {
                        when (msg.what) {
                            1 -> {
                                remainingMillis -= 1000L
                                if (remainingMillis > 0) {
                                    sureView.text = StringBuilder("确定(")
                                        .append(remainingMillis / 1000)
                                        .append(')')
                                        .toString()
                                    sendEmptyMessageDelayed(1, 1000)
                                } else {
                                    sureView.text = "确定"
                                    sureView.isEnabled = true
                                }
                            }
                        }
                    }
                }

                // Disabled before the first tick, so the button cannot be clicked while the
                // countdown text is still showing.
                sureView.isEnabled = false
                handler.sendEmptyMessage(1)

                // Only clickable once the countdown has finished, so no tick is pending when the
                // dialog is dismissed from here.
                sureView.setOnClickListener {
                    sendOperateCommand(info, position)
                    dialog.dismiss()
                }

                cancelView.setOnClickListener {
                    // Clears any pending tick so the handler stops writing to the views of a
                    // dismissed dialog.
                    handler.removeMessages(1)
                    PopTip.show("已取消")
                    dialog.dismiss()
                }

            }
        }).setMaskColor(resources.getColor(R.color.dialog_mask_color))
    }

    /**
     * The body is a Gson-serialized map. Operate 1 with startVariableAddress marks a start, while
     * sendStopCommand sends operate 2 with stopVariableAddress.
     */
    private fun sendOperateCommand(info: CottonInitInfo, position: Int) {
        val map = HashMap<String, Any?>()
        map.put("cargoId", info.cargoId)
        map.put("deviceId", info.deviceId)
        map.put("variableAddress", info.startVariableAddress)
        map.put("operate", 1)
        map.put("deviceNo", info.deviceNo)

        Timber.d("map = $map")
        PopTip.show("请求中....")

        EasyHttp.post(this)
            .api(CottonInitApi()).body(
                JsonBody(
                    GsonFactory.getSingletonGson().toJson(map)
                )
            )
            .request(object : HttpCallback<HttpData<Void>>(this) {

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                }

                override fun onSucceed(result: HttpData<Void>) {
                    // Uses the position captured at click time to rebind only the state part of
                    // that row.
                    adapter.notifyItemChanged(position, CottonInitAdapter.PAYLOAD_STATE)
                    PopTip.show("命令已下发....")

                }
            })

    }

    /**
     * Mirrors sendOperateCommand, differing only in the variable address and the operate code.
     */
    private fun sendStopCommand(info: CottonInitInfo, position: Int) {
        val map = HashMap<String, Any?>()
        map.put("cargoId", info.cargoId)
        map.put("deviceId", info.deviceId)
        map.put("variableAddress", info.stopVariableAddress)
        map.put("operate", 2)
        map.put("deviceNo", info.deviceNo)
        Timber.d("map = $map")
        PopTip.show("请求中....")
        EasyHttp.post(this)
            .api(CottonInitApi()).body(
                JsonBody(
                    GsonFactory.getSingletonGson().toJson(map)
                )
            )
            .request(object : HttpCallback<HttpData<Void>>(this) {

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                    toast(e?.message)
                }

                override fun onSucceed(result: HttpData<Void>) {
                    adapter.notifyItemChanged(position, CottonInitAdapter.PAYLOAD_STATE)
                    PopTip.show("命令已下发....")

                }
            })
    }

    /**
     * Delivered on the main thread; the event's data is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event<String>?) {
        Timber.d("event ${event?.data}")
    }

    /**
     * Balances the register call in initView so EventBus stops delivering to this activity once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
