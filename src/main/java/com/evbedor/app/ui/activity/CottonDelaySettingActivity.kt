/*
 * Lists the quilt delay controls of one greenhouse, keeps their live state up to date from MQTT,
 * and lets the user edit each delay and start or stop it on the device. A pull-to-refresh GET
 * fills the adapter. The adapter's rows are then the shared state: "client/get" MQTT messages mark
 * matching rows online and set their loading and ok states, and row clicks change delayValue
 * locally. Start and stop are sent only by POST. Starting first goes through a dialog whose
 * confirm button stays disabled during a countdown. EventBus registration in initView is paired
 * with unregistration in onDestroy.
 */
package com.evbedor.app.ui.activity

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.InputInfo
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.CottonDelaySettingActivityBinding
import com.evbedor.app.http.api.CottonControlInfo
import com.evbedor.app.http.api.CottonDelayTimeSettingApi
import com.evbedor.app.http.api.CottonDelayTimeStartOrStopApi
import com.evbedor.app.http.api.SensorOffsetInfoItem
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.Event
import com.evbedor.app.mqtt.MqttManager
import app.ui.adapter.CottonDelayAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class CottonDelaySettingActivity : BaseActivity(), OnRefreshListener, OnItemChildClickListener {

    val bind: CottonDelaySettingActivityBinding by viewBinding(CottonDelaySettingActivityBinding::bind)

    /**
     * Replaced in initView by the "GreenHouseId" intent extra, which falls back to -1 when absent,
     * so it is never null afterwards; onRefresh dereferences it with !!.
     */
    private var greenHouseId: Int? = -1

    private val adapter: CottonDelayAdapter by lazy { CottonDelayAdapter() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    private val items: MutableList<SensorOffsetInfoItem> = arrayListOf()

    override fun getLayoutId(): Int = R.layout.activity_cotton_delay_setting
    /**
     * Inflated against the RecyclerView with attachToRoot false, so it gets the parent's layout
     * params without being added to it; used only when the list request fails.
     */
    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.layout_dialogx_empty, bind.recyclerView, false)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter

        bind.refreshLayout.setOnRefreshListener(this)
        adapter.run {
            // Only these child view ids are routed to onItemChildClick; a new clickable view in
            // the row layout must be added here too.
            addChildClickViewIds(
                R.id.iv_num_add,
                R.id.iv_num_reduce,
                R.id.tv_start,
                R.id.tv_time
            )
            setOnItemChildClickListener(this@CottonDelaySettingActivity)
        }

        // The activity is passed as owner, so this observation is tied to the activity's lifecycle
        // rather than removed by hand.
        MqttManager.getInstance(application).viewModel.topicMessage.observe(this) {

            if (it.topic == "client/get") {
                Timber.d("mqtt message: $it")
                val jsonElement = Json.parseToJsonElement(it.message)
                val jsonObject = jsonElement.jsonObject.get("deviceNo")
                val deviceNo: String? = jsonObject?.jsonPrimitive?.content
                // Every row sharing the device number is updated, since one device can drive
                // several cargo rows; if the message has no deviceNo, only rows whose deviceNo is
                // also null match.
                val subList = adapter.data.filter {
                    it.deviceNo == deviceNo
                }
                subList.forEach { info ->
                    info.online = true
                    // Marks the row online and redraws it through the reset payload before any
                    // state values are parsed.
                    adapter.notifyItemChanged(adapter.data.indexOf(info), CottonDelayAdapter.PAYLOAD_RESET)
                    // Each cargoId reads its own pair of keys from the "get" object. A value of
                    // "1" becomes 1, while "N/A", a missing key or non-numeric text becomes -1.
                    // Rows with any other cargoId only get the online update above.
                    if (info.cargoId == 1) {
                        val data = jsonElement.jsonObject.get("get")?.jsonObject
                        val loadingState = data?.get("0x 43")?.jsonPrimitive?.content
                        info.loadingState = loadingState?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1

                        val okState = data?.get("0x 41")?.jsonPrimitive?.content
                        info.okState = okState?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1

                        adapter.notifyItemChanged(adapter.data.indexOf(info), CottonDelayAdapter.PAYLOAD_STATE)
                    }
                    if (info.cargoId == 2) {
                        val data = jsonElement.jsonObject.get("get")?.jsonObject
                        val loadingState = data?.get("0x 99")?.jsonPrimitive?.content
                        info.loadingState = loadingState?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1

                        val okState = data?.get("0x 97")?.jsonPrimitive?.content
                        info.okState = okState?.takeIf { it != "N/A" }?.toIntOrNull() ?: -1

                        adapter.notifyItemChanged(adapter.data.indexOf(info), CottonDelayAdapter.PAYLOAD_STATE)
                    }

                }

            }

        }
    }

    override fun initData() {
        bind.refreshLayout.autoRefresh()
    }

    /**
     * Fetches the greenhouse's control list, and each refresh replaces the adapter's whole list.
     * Both outcomes call finishRefresh so the spinner started by autoRefresh in initData stops.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this)
            .api(CottonDelayTimeSettingApi(greenHouseId!!))
            .request(object : HttpCallback<HttpData<List<CottonControlInfo>>>(this) {

                override fun onSucceed(data: HttpData<List<CottonControlInfo>>?) {

                    bind.refreshLayout.finishRefresh()
                    // A null response body throws here instead of clearing the list.
                    adapter.setList(data!!.data)
                }

                override fun onFail(e2: Exception?) {
                    super.onFail(e2)
                    bind.refreshLayout.finishRefresh()
                    adapter.setEmptyView(createEmptyView())
                }
            })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the activity's adapter field; the adapter parameter shadows it, hence the
        // explicit this.
        val cottonControlInfo = this.adapter.data[position]
        when (view.id) {
            R.id.tv_time -> {
                // The dialog shows delayValue divided by ten with integer division, and OK stores
                // ten times the input. For example, 35 is shown as "3", and entering 4 stores 40.
                val inputDialog = InputDialog(
                    cottonControlInfo.cargoName,
                    "请输入棉被到地延迟",
                    " 确定 ",
                    " 取消 "
                ).setInputText(if (cottonControlInfo.delayValue == 0) "0" else (cottonControlInfo.delayValue / 10).toString())
                val inputInfo = InputInfo()
                inputInfo.setInputType(InputType.TYPE_CLASS_NUMBER)
                inputDialog
                    .setInputInfo(inputInfo)
                    .setOkButton { dialog, v, inputStr ->
                        if (inputStr.isEmpty()) {
                            toast("请输入正确的到地时间")
                            // Returning true keeps the dialog open so the user can retry after
                            // empty input; returning false lets it close.
                            return@setOkButton true
                        }
                        // Only the local model changes here; the new delay reaches the device as
                        // quiltDelayTime in the next start or stop request.
                        cottonControlInfo.delayValue = 10 * inputStr.toInt()
                        this.adapter.notifyItemChanged(position, CottonDelayAdapter.PAYLOAD_TIME)
                        false
                    }
                    .show();
            }
            R.id.iv_num_add -> {
                // Plus and minus step the raw value by one, a tenth of the dialog's unit, with no
                // bound here. The value can therefore go negative, and tv_start then refuses to
                // start.
                cottonControlInfo.delayValue++
                this.adapter.notifyItemChanged(position, CottonDelayAdapter.PAYLOAD_TIME)
            }
            R.id.iv_num_reduce -> {
                cottonControlInfo.delayValue--
                this.adapter.notifyItemChanged(position, CottonDelayAdapter.PAYLOAD_TIME)
            }
            R.id.tv_start -> {
                // Online status comes from DeviceManager, not from the online flag the MQTT
                // observer sets on the row.
                if (DeviceManager.getDevice(cottonControlInfo.deviceNo).isOnline()) {
                    // A row that is loading is stopped right away; otherwise a start needs a
                    // non-negative delay and the user must pass the countdown dialog.
                    if (cottonControlInfo.loading) {
                        sendDelayStop(cottonControlInfo, position)
                    } else {
                        if (cottonControlInfo.delayValue >= 0) {
                            showDelayDialog(cottonControlInfo, position)
                        } else {
                            toast("到地示教需要下发延迟时间")
                        }
                    }
                } else {
                    toast("未接收到该设备消息,请检查设备状态")
                }
            }
        }
    }

    private fun showDelayDialog(cottonControlInfo: CottonControlInfo, position: Int) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.layout_delay_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // The first message is handled at once: 10000 drops to 9000 and shows "(9)". Each
                // later second drops it by 1000, and the tenth message reaches 0 and enables the
                // button, about nine seconds after the dialog binds.
                var countDownTime = 10 * 1000L
                //点击确定按钮
                val tvSure = v.findViewById<TextView>(R.id.tv_sure)
                //点击取消按钮
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)

                // Counts the confirm button down once per second before enabling it
                val countdownHandler = object : Handler(Looper.getMainLooper()) {
                    override fun handleMessage(msg: Message) {
                        if (msg.what == 1) {
                            countDownTime -= 1000
                            if (countDownTime > 0) {
                                tvSure.text = "确定(${countDownTime / 1000})"
                                sendEmptyMessageDelayed(1, 1000L)
                            } else {
                                tvSure.text = "确定"
                                tvSure.isEnabled = true
                            }
                        }
                    }
                }
                // Disabled before the first message so confirm cannot be tapped during the
                // countdown.
                tvSure.isEnabled = false
                countdownHandler.sendEmptyMessage(1)
                tvSure.setOnClickListener {
                    sendDelayStart(cottonControlInfo, position)
                    dialog.dismiss()
                }
                tvCancel.setOnClickListener {
                    // Pending countdown messages are removed so the handler stops updating a
                    // dismissed dialog's views.
                    countdownHandler.removeMessages(1)
                    PopTip.show("已取消")
                    dialog.dismiss()
                }
            }
        }).setMaskColor(resources.getColor(R.color.dialog_mask_color))
    }

    /**
     * Builds the start command as a map that Gson serialises to the JSON body. It differs from
     * sendDelayStop only by operate 1 and the start variable address.
     */
    private fun sendDelayStart(cottonControlInfo: CottonControlInfo, position: Int) {
        val configMap: MutableMap<String, Any?> = HashMap()
        configMap["cargoId"] = cottonControlInfo.cargoId
        configMap["delayTimeVariableAddress"] = cottonControlInfo.timeVariableAddress
        configMap["deviceId"] = cottonControlInfo.deviceId
        configMap["opeVariableAddress"] = cottonControlInfo.startVariableAddress
        configMap["operate"] = 1
        configMap["quiltDelayTime"] = cottonControlInfo.delayValue
        configMap["deviceNo"] = cottonControlInfo.deviceNo
        Timber.d("map = $configMap")

        PopTip.show("请求中....")
        EasyHttp.post(this).api(CottonDelayTimeStartOrStopApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(configMap)))
            .request(object : HttpCallback<HttpData<Void>>(this) {

                override fun onSucceed(result: HttpData<Void>) {
                    // Success only redraws the row's state payload. The row's loading flag is not
                    // changed here, so the shown state depends on the row's fields as already
                    // updated elsewhere.
                    adapter.notifyItemChanged(position, CottonDelayAdapter.PAYLOAD_STATE)
                    PopTip.show("命令已下发....")
                }

                override fun onFail(e2: Exception?) {
                    super.onFail(e2)
                    // The toast text comes from the exception's message, which may be null.
                    toast(e2?.message)
                }
            })
    }

    /**
     * Same payload as sendDelayStart, but with operate 2 and the stop variable address.
     */
    private fun sendDelayStop(cottonControlInfo: CottonControlInfo, position: Int) {
        val configMap: MutableMap<String, Any?> = HashMap()
        configMap["cargoId"] = cottonControlInfo.cargoId
        configMap["delayTimeVariableAddress"] = cottonControlInfo.timeVariableAddress
        configMap["deviceId"] = cottonControlInfo.deviceId
        configMap["opeVariableAddress"] = cottonControlInfo.stopVariableAddress
        configMap["operate"] = 2
        configMap["quiltDelayTime"] = cottonControlInfo.delayValue
        configMap["deviceNo"] = cottonControlInfo.deviceNo
        Timber.d("map = $configMap")
        PopTip.show("请求中....")
        EasyHttp.post(this).api(CottonDelayTimeStartOrStopApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(configMap)))
            .request(object : HttpCallback<HttpData<Void>>(this) {

                override fun onSucceed(result: HttpData<Void>) {
                    adapter.notifyItemChanged(position, CottonDelayAdapter.PAYLOAD_STATE)
                    PopTip.show("命令已下发....")
                }

                override fun onFail(e2: Exception?) {
                    super.onFail(e2)
                    toast(e2?.message)
                }
            })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus does not keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event<String>?) {
        Timber.d("event ${event?.data}")
    }
}
