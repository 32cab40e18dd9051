/*
 * Shows one greenhouse's cargo entries of type 1 in a pull-to-refresh list, keeps each row's
 * status current from MQTT messages, and sends up, down or stop commands for a row. initView must
 * run first: it wires the list, the refresh listener and the MQTT observer. initData then starts a
 * refresh whose HTTP result fills the adapter. Later "client/get" messages are matched to adapter
 * rows by deviceNo and patch their fields in place. Row button taps turn the row and an operation
 * index into a ControllerCargo, serialize it with Gson and hand it to SendCMD.
 */
package app.cotton.control
import by.kirich1409.viewbindingdelegate.viewBinding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.ui.binding.ActivityCottonControlBinding
import app.common.AppState
import app.ui.adapter.CottonControlAdapter
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.ControllerCargo
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.SendCMD
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CottonControlActivity() : BaseActivity(), OnRefreshListener {
    //传入的id
    private var greenHouseId: Int? = -1
    /**
     * Holds the last non-empty server list; an empty response leaves both this and the adapter
     * unchanged.
     */
    private var cargoList = listOf<HouseBindCargo>()
    val bind by viewBinding(ActivityCottonControlBinding::bind)
    private val adapter by lazy { CottonControlAdapter(1) }
    private val layoutManager by lazy { LinearLayoutManager(this) }
    override fun getLayoutId(): Int {
        return R.layout.activity_cotton_control
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        bind.smartRefreshLayout.setOnRefreshListener(this)
        adapter.setOnItemChildClickListener { _, view, i ->
            onCargoItemChildClick(view, i)
        }
        val mqttModel = MqttManager.getInstance(application).viewModel
        val topicMessage = mqttModel.topicMessage
        // The observer is tied to this activity's lifecycle, so messages reach it only while the
        // activity is active.
        topicMessage.observe(
            this
        ) { topicMessageData ->
            if (topicMessageData.topic == "client/get") {
                // parseToJsonElement throws on malformed JSON, and jsonObject throws if the root
                // is not an object.
                val allKeyAndValue = Json.parseToJsonElement(topicMessageData.message)
                val device = allKeyAndValue.jsonObject["deviceNo"]?.jsonPrimitive?.content
                val list = adapter.data
                val get = allKeyAndValue.jsonObject["get"]?.jsonObject
                // Rows match on deviceNo; a null device matches rows whose deviceNo is null.
                val filter = list.filter { it.deviceNo == device }
                if (filter.isNotEmpty()) {
                    // When several rows share a device, only the first is updated.
                    val houseBindCargo = filter[0]
                    // Only cargoId 1 is handled; messages for rows with any other cargoId change
                    // nothing.
                    when (houseBindCargo.cargoId) {
                        // Every field falls back to zero if its key is missing, its value is "N/A"
                        // or it does not parse. For example, "2.5" gives current 2.5f, and "1"
                        // under "0x 9" gives up 1. The PAYLOAD_PROGRESS notify lets the adapter
                        // rebind only the progress part of the row.
                        1 -> {
                            //第一个是电流
                            houseBindCargo.current =
                                (get?.get("4x 1150")?.jsonPrimitive?.contentOrNull?.let { t ->
                                    t.takeIf { it != "N/A" }?.toFloatOrNull() ?: 0f
                                } ?: 0f)
                            // 第二个是 到了哪里
                            //卡车在哪里 9 在上边
                            houseBindCargo.up = get?.get("0x 9")?.jsonPrimitive?.content.takeIf { it != "N/A" }.let { it?.toIntOrNull() ?: 0 }
                            //卡车在哪里 10 在下边
                            houseBindCargo.down = get?.get("0x 10")?.jsonPrimitive?.content.takeIf { it != "N/A" }.let { it?.toIntOrNull() ?: 0 }
                            //在上边的到位 15 在上边且到位
                            houseBindCargo.upOk = get?.get("0x 15")?.jsonPrimitive?.content.takeIf { it != "N/A" }.let { it?.toIntOrNull() ?: 0 }
                            //在下边的到位 16 在下边且到位
                            houseBindCargo.downOk = get?.get("0x 16")?.jsonPrimitive?.content.takeIf { it != "N/A" }.let { it?.toIntOrNull() ?: 0 }
                            // 带 payload 局部刷新该条目
                            adapter.notifyItemChanged(adapter.data.indexOf(houseBindCargo), CottonControlAdapter.PAYLOAD_PROGRESS)
                        }
                    }

                }
            }
        }
    }

    override fun initData() {
        // autoRefresh reaches onRefresh only because initView already registered this activity as
        // the refresh listener.
        bind.smartRefreshLayout.autoRefresh()
    }

    // 刷新时按大棚id加载棉被货道
    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this).api(GreenHouseDetailApi().apply {
            greenHouseId = this@CottonControlActivity.greenHouseId!!
            // Cargo type 1 limits the response to the entries this screen controls.
            cargoType = 1
        }).request(object : HttpCallback<HttpData<GreenHouseDetail>>(this) {
            override fun onStart(call: Call?) {

            }

            override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                // finishRefresh is called on both success and failure so the refresh spinner
                // always stops.
                bind.smartRefreshLayout.finishRefresh()
                // An empty list only shows a toast, so rows from an earlier refresh stay visible.
                if (result.data.houseBindCargoList.isEmpty()) {
                    toast("找不到棉被数据,请先添加棉被货道,或者联系管理员")
                } else {
                    cargoList = result.data.houseBindCargoList
                    adapter.setList(
                        cargoList
                    )
                }
            }

            override fun onFail(e: Exception?) {
                bind.smartRefreshLayout.finishRefresh()
                toast(e?.message)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onCargoItemChildClick(view: View, position: Int) {
        // The position comes from the adapter's click callback and indexes the current adapter
        // data.
        val cargo = adapter.data[position]
        when (view.id) {
            // Up, down and stop map to operateMap indexes 0, 1 and 2, so operateMap needs at least
            // three entries for a stop tap.
            R.id.fl_up -> {
                sendOperateCommand(cargo, 0)
            }
            R.id.fl_down -> {
                sendOperateCommand(cargo, 1)
            }
            R.id.fl_stop -> {
                sendOperateCommand(cargo, 2)
            }
        }
    }

    private fun sendOperateCommand(cargo: HouseBindCargo, i: Int) {
        // The chosen entry's variableType is sent as the operate value, and its name and address
        // go with it.
        val map = cargo.operateMap[i]
        val cmdInfo = ControllerCargo(
            deviceId = cargo.deviceId,
            userId = AppState.userInfo!!.userId,
            deviceNo = cargo.deviceNo,
            cargoId = cargo.cargoId,
            cargoName = cargo.cargoName,
            operate = map.variableType,
            deviceType = cargo.deviceType,
            variableName = map.variableName,
            variableAddress = map.variableAddress,
            createBy = AppState.userInfo!!.userName
        )
        // The Gson JSON string is the whole payload handed to SendCMD.
        val requestBody = GsonFactory.getSingletonGson().toJson(cmdInfo)
        SendCMD.send(requestBody)
    }

    private fun showUserBusyDialog(user: String) {
        // The dialog cannot be dismissed by back or outside taps, only through its button.
        MessageDialog.show(
            "操作提示",
            "用户${user}正在操作,您将离开当前操作页面",
            "确定"
        ).apply {
            setCancelable(false)
            setTitleIcon(R.mipmap.c_app_ic)
            setOkButton { dialog, v ->
                PopTip.show("点击确定按钮")
                false
            }
        }
    }

    private fun showUserBusyDialogOnUi(user: String) {
        // Posting to the main thread lets callers on other threads use this safely for UI work.
        runOnUiThread {
            showUserBusyDialog(user = user)
        }
    }
}
