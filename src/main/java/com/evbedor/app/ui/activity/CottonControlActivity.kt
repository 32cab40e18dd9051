/*
 * Controls the quilts (cargo ids 1–2) or vents (cargo ids 3–6) bound to one greenhouse, shows each
 * cargo's live state and can open a floating live-video window. initView checks the GreenHouseId
 * and CARGO_TYPE extras, wires the list and its row buttons, registers for device online changes
 * and observes MQTT messages; initData then starts the refresh that loads the cargo list from
 * GreenHouseDetailApi and merges DeviceManager's cached device state into it. Row buttons go
 * either to sendCMD, which checks the device and sends a ControllerCargo through SendCMD, or to
 * sendRange, which posts a batch operation over HTTP. "client/get" messages update matching rows
 * in place and can close the page when another user is operating, and PipManager follows the
 * activity's resume, pause, back and destroy.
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
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.aop.SingleClick
import app.adapter.BaseActivity
import app.ui.binding.ActivityCottonControlBinding
import com.evbedor.app.http.api.BatchCargoOperationApi
import com.evbedor.app.http.api.BatchRequestInfo
import com.evbedor.app.http.api.GreenHouseDetail
import com.evbedor.app.http.api.GreenHouseDetailApi
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.http.api.OperateBachCargo
import com.evbedor.app.http.api.OperateBachHouse
import com.evbedor.app.http.api.ResetCargoTimeApi
import com.evbedor.app.http.api.UpFanObj
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.ControllerCargo
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.SendCMD
import com.evbedor.app.pip.PipManager
import app.ui.adapter.CottonControlAdapter
import com.evbedor.app.ui.dialog.SelectDialog
import app.ui.dialog.TipDialogs.TipDialog2
import app.common.AppState
import com.evbedor.app.util.FastClickChecker
import app.common.isNullOrBlankText
import app.common.parseSuffixInt
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Call
import timber.log.Timber
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.viewmodel.CottonViewModel

class CottonControlActivity : BaseActivity(),
    OnRefreshListener, DeviceManager.NotificationUI {


    override fun getLayoutId(): Int {
        return R.layout.activity_cotton_control
    }


    /**
     * Both start at -1 and are overwritten from the intent in initView, where -1 means the extra
     * was missing and the page closes.
     */
    private var greenHouseId: Int? = -1
    private var cargoType:Int? = -1

    val bind:ActivityCottonControlBinding by viewBinding(ActivityCottonControlBinding::bind)
    private val binding: ActivityCottonControlBinding by viewBinding(ActivityCottonControlBinding::bind)
    private val viewModel by lazy { CottonViewModel.create() }
    /**
     * Holds the list last returned by the server; notify walks this list by index, while the MQTT
     * observer walks adapter.data, which setList is given from it.
     */
    private var bindCargoList = listOf<HouseBindCargo>()
    /**
     * cargoType!! is read on first access, so the adapter must not be touched before initView has
     * set cargoType; when it is -1 the page finishes before the adapter is used.
     */
    private val adapter by lazy {CottonControlAdapter(cargoType!!) }
    private val layoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Obtained from PipManager.getInstance; this activity sets its video URL, resumes and pauses
     * it with its own lifecycle and stops and releases it in onDestroy.
     */
    private val pipManager:PipManager by lazy { PipManager.getInstance() }
    /**
     * Taken from the appChannelUrl extra; the right title that leads to the video window is set
     * only when it is non-empty.
     */
    private var channelUrl:String? = null

    private val TAG = "CottonControlActivity"

    override fun onRightClick(titleBar: TitleBar?) {
        checkOverlayPermission()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val api = GreenHouseDetailApi()
        // The !! rely on initView having set both ids; the request asks for the cargos of this
        // greenhouse with this cargo type.
        api.greenHouseId = greenHouseId!!
        api.cargoType = cargoType!!
        EasyHttp.get(this).api(api).request(object :HttpCallback<HttpData<GreenHouseDetail>>(this){
            override fun onSucceed(result: HttpData<GreenHouseDetail>) {
                bind.smartRefreshLayout.finishRefresh()
                val data = result.data

                // An empty list only shows a toast and leaves the previous rows on screen.
                if(data.houseBindCargoList.isEmpty()){
                    toast("找不到棉被数据,请先添加棉被货道,或者联系管理员")
                } else{
                    bindCargoList = data.houseBindCargoList
                    // Each row takes its online flag from DeviceManager's cached device and, when
                    // that device already reports the same cargoId, its current plus its up, down
                    // and limit flags (upIng maps to up, downIng to down), so the list is filled
                    // before the next MQTT message arrives.
                    bindCargoList.onEach {
                        val device = DeviceManager.getDevice(it.deviceNo)
                        it.onlineState = device.isOnline
                        val cargoInfo = device.cargoInfoList?.find { c->it.cargoId == c.cargoId }
                        if(cargoInfo != null){
                            it.current = cargoInfo.current
                            it.upOk = cargoInfo.upOk
                            it.up = cargoInfo.upIng
                            it.down = cargoInfo.downIng
                            it.downOk = cargoInfo.downOk
                        }
                    }
                    adapter.setList(bindCargoList)
                }
            }

            override fun onFail(e: java.lang.Exception?) {
                bind.smartRefreshLayout.finishRefresh()
                toast(e?.message)
            }

            override fun onStart(call: Call?) {

            }

        })
    }

    override fun initData() {
        //第一次进入界面，默认下拉刷新
         bind.smartRefreshLayout.autoRefresh()
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        cargoType = intent.getIntExtra("CARGO_TYPE", -1)

        // Intent extras default to -1, so a missing id or type closes the page before any adapter,
        // listener or network work.
        if(greenHouseId == -1 || cargoType == -1 ){
            toast("大棚信息错误,或者货道类型错误!!")
            finish()
            return
        }
        // Type 2 is titled as vent control and type 1 as quilt control; any other type other than
        // -1 still proceeds with the wrong-channel title.
        getTitleBar()?.setTitle( when(cargoType){
            2-> "风口控制"
            1-> "棉被控制"
            else->"错误的信道"
        })

        channelUrl = intent.getStringExtra("appChannelUrl")

        if(!channelUrl.isNullOrEmpty()){
            getTitleBar()?.setRightTitle("查看实时监控")
        }

        //初始化recyclerView
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
         //设置下拉刷新监听
        bind.smartRefreshLayout.setOnRefreshListener(this)

        // position indexes adapter.data at click time. Direct commands use operateMap index 0 for
        // up, 1 for down and 2 for stop; batch requests use flag 0 to start and 1 to stop.
        adapter.setOnItemChildClickListener { _, view, position->
            val bindCargo = adapter.data[position]
            when(view.id){
                // 卷起
                R.id.fl_up -> {
                    sendCMD(bindCargo, 0)
                }

                // 停下
                R.id.fl_stop ->{
                    // While a batch run is active (batchState 1 or 2), stop goes to the batch
                    // endpoint instead of a direct stop command.
                    if(bindCargo.batchState == 1 ||bindCargo.batchState == 2){
                        sendRange(bindCargo, 1, position)
                    }else{
                        sendCMD(bindCargo, 2)
                    }
                }

                // 放下
                R.id.fl_down ->{
                    sendCMD(bindCargo, 1)
                }

                //快速开合
                R.id.tv_start -> {
                    // While the cargo is moving up or down the quick button can only stop an
                    // active batch run and otherwise does nothing; when idle it stops an active
                    // batch or else starts a new one.
                    if(bindCargo.up == 1 ||bindCargo.down == 1){
                        if(bindCargo.batchState == 1 ||bindCargo.batchState == 2){
                            sendRange(bindCargo, 1, position)
                        }
                    }else{
                        if(bindCargo.batchState == 1 ||bindCargo.batchState == 2){
                            sendRange(bindCargo, 1, position)
                        }else{
                            sendRange(bindCargo, 0, position)
                        }
                    }
                }

                //复位卷起到位，或者往下位
                R.id.ll_reset ->{
                    // A reset is refused while the cargo is moving up or down, so the reset menu
                    // only opens for an idle cargo.
                    if(bindCargo.up == 1 ||bindCargo.down == 1){
                        toast("设备正在运行,请停止后重置设备状态!!")
                    }else{
                        showResetMenu(bindCargo, view)
                    }
                }
                else -> {}
            }
        }

        // Registered here and removed in onDestroy; notify posts its row updates with
        // runOnUiThread.
        DeviceManager.setOnDeviceOnLineChangeListener(this)

        //接收更新的棉被
        // 获取 ViewModel
        val mqttViewModel = MqttManager.getInstance(this.application).viewModel

        // observe(this) ties the LiveData observer to this activity's lifecycle, so it is dropped
        // when the activity is destroyed.
        mqttViewModel.topicMessage
            .observe(this) {
                // Only "client/get" messages change the list; "client/get/notify" is matched and
                // ignored.
                if(it.topic == "client/get"){
                    val jsonString = it.message

                    // parseToJsonElement throws on malformed text and jsonObject throws when the
                    // root is not an object; neither call is wrapped here.
                    val json = Json.parseToJsonElement(jsonString)

                    // 获取设备编号和状态
                    val deviceNo = json.jsonObject["deviceNo"]?.jsonPrimitive?.content
                    val hasPersonDoOp = json.jsonObject["operating"]?.jsonPrimitive?.booleanOrNull
                    // The exit prompt appears only when operating is true, the operator name is
                    // non-blank, it differs from the logged-in user's name and that device has a
                    // row on this page.
                    if(hasPersonDoOp != null && hasPersonDoOp){
                        Timber.d("hasPersonDoOp = $hasPersonDoOp")

                        val operateUserName = json.jsonObject["operateUserName"]?.jsonPrimitive?.contentOrNull
                        Timber.d("operateUserName = ${operateUserName}")
                        if(!operateUserName.isNullOrBlank()){
                            if(operateUserName != AppState.userInfo?.userName){
                                if(adapter.data.firstOrNull { it.deviceNo == deviceNo } != null){
                                    showUserOperating(operateUserName)
                                }
                            }
                        }
                    }

                    // delayCargoStatusMap arrives as a string primitive holding its own JSON map,
                    // so it is decoded separately in handlerCargoMap.
                    val cargoMap = json.jsonObject["delayCargoStatusMap"]?.jsonPrimitive?.contentOrNull
                    if(!cargoMap.isNullOrBlankText() && deviceNo!=null){
                        handlerCargoMap(cargoMap!!, deviceNo)
                    }
                    // getJson is null when the message has no get object; currentValue and
                    // statusInt then return 0 for every field.
                    val getJson = json.jsonObject["get"]?.jsonObject

                    // For each row of this device, cargoIds 1 to 6 each read current, up, down,
                    // upOk and downOk from their own fixed keys in get, and ids 3 to 6 also read
                    // max. Rows with any other cargoId are left unchanged.
                    adapter.data.forEachIndexed{ index, it ->
                        if (it.deviceNo == deviceNo) {
                            if(it.cargoId == 1){
                                it.current = currentValue(getJson, "4x 1150")
                                it.up =  statusInt(getJson,"0x 9")
                                it.down =  statusInt(getJson,"0x 10")
                                it.upOk = statusInt(getJson,"0x 15")
                                it.downOk = statusInt(getJson,"0x 16")
                                // Passing PAYLOAD_PROGRESS asks the adapter for a partial rebind
                                // of this row instead of a full one.
                                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_PROGRESS)
                            }

                            if(it.cargoId == 2){
                                it.current = currentValue(getJson, "4x 1160")
                                it.up =  statusInt(getJson,"0x 69")
                                it.down =  statusInt(getJson,"0x 70")
                                it.upOk = statusInt(getJson,"0x 75")
                                it.downOk = statusInt(getJson,"0x 76")
                                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_PROGRESS)
                            }

                            if(it.cargoId == 3){
                                it.current = currentValue(getJson, "4x 1152")
                                it.up = statusInt(getJson,"0x 11")
                                it.down = statusInt(getJson,"0x 12")
                                it.upOk = statusInt(getJson,"0x 17")
                                it.downOk = statusInt(getJson,"0x 18")
                                it.max= statusInt(getJson,"0x 1104")
                                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_PROGRESS)
                            }
                            if(it.cargoId == 4){
                                it.current = currentValue(getJson, "4x 1154")
                                it.up =  statusInt(getJson,"0x 13")
                                it.down =  statusInt(getJson,"0x 14")
                                it.upOk = statusInt(getJson,"0x 19")
                                it.downOk = statusInt(getJson,"0x 20")
                                it.max= statusInt(getJson,"0x 1108")
                                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_PROGRESS)
                            }
                            if(it.cargoId == 5){
                                it.current = currentValue(getJson, "4x 1162")
                                it.up = statusInt(getJson,"0x 71")
                                it.down = statusInt(getJson,"0x 72")
                                it.upOk = statusInt(getJson,"0x 77")
                                it.downOk = statusInt(getJson,"0x 78")
                                it.max= statusInt(getJson,"0x 1124")
                                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_PROGRESS)
                            }
                            if(it.cargoId == 6){
                                it.current = currentValue(getJson, "4x 1164")
                                it.up = statusInt(getJson,"0x 73")
                                it.down = statusInt(getJson,"0x 74")
                                it.upOk = statusInt(getJson,"0x 79")
                                it.downOk = statusInt(getJson,"0x 80")
                                it.max= statusInt(getJson,"0x 1128")
                                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_PROGRESS)
                            }
                        }
                    }

                }else if(it.topic == "client/get/notify"){
                }

            }

    }

    // 读取电流数值，缺失或为 N/A 时取 0
    private fun currentValue(json: JsonObject?, key: String): Float {
        // For example, "12.5" gives 12.5f, while a missing key, "N/A" or non-numeric text gives
        // 0f.
        return json?.get(key)?.jsonPrimitive?.contentOrNull?.takeIf { it != "N/A" }?.toFloatOrNull() ?: 0.0f
    }

    // 读取状态数值，缺失或为 N/A 时取 0
    private fun statusInt(json: JsonObject?, key: String): Int {
        // content is never null here: a JSON null has the content "null", which toIntOrNull turns
        // into 0, just as it does for "N/A"; "1" gives 1.
        return json?.get(key)?.jsonPrimitive?.content?.takeIf { it != "N/A" }?.toIntOrNull() ?: 0
    }

    // 按设备刷新各货道的批量运行状态，未给出的记为 4
    private fun handlerCargoMap(cargoMap: String, deviceNo: String) {
        Timber.d("mqtt map cargoMap=$cargoMap  sn=$deviceNo")
        try {
            // For example {"1":2,"3":1} sets batchState 2 on cargo 1 and 1 on cargo 3 of this
            // device, and 4 on that device's cargos missing from the map. A decode failure is
            // caught before the loop, so it leaves every row unchanged.
            val map = Json.decodeFromString<Map<String, Int>>(cargoMap)
            adapter.data.forEachIndexed { index, cargo ->
                if (cargo.deviceNo == deviceNo) {
                    cargo.batchState = map[cargo.cargoId.toString()] ?: 4
                }
                // This call sits outside the device check, so every row gets a PAYLOAD_UNFOLD
                // rebind, not only the rows of deviceNo.
                adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_UNFOLD)
            }
        } catch (e: Exception) {
            Timber.d("解析失败!e = $e, cargoMap = $cargoMap")
        }
    }

    /**
     * dialogShown is set once the dialog appears and never reset, so only the first operating
     * notice shows a dialog, and its only button finishes the page.
     */
    private fun showUserOperating(operatingUserName: String) {
        val say = {
            if(!dialogShown){
                MessageDialog.build()
                    .setTitle("操作提示")
                    .setMessage("用户${operatingUserName}正在操作,为了生产安全,您将要退出当前页面!")
                    .setCancelable(false)
                    .setOkButton("确定"){ _, _ ->
                        finish()
                        false
                    }
                    .show()
                dialogShown = true
            }
        }
        // LiveData delivers on the main thread, so runOnUiThread runs say at once.
        runOnUiThread {
            say()
        }

    }

    /**
     * 网络连接的请求进行发送命令
     */
    private fun sendControlCommand(bindCargo:HouseBindCargo, operateMapIndex: Int) {
        val device = DeviceManager.getDevice(bindCargo.deviceNo)
        // operateMapIndex selects the entry whose variable type, name and address go into the
        // command, so 0, 1 and 2 each send a different variable.
        val operateMapType = bindCargo.operateMap[operateMapIndex]
        // AppState.userInfo!! requires a logged-in user; the command carries that user's id and
        // name with the cargo's device and cargo identity.
        val controllerCargo = ControllerCargo(
            bindCargo.deviceId, AppState.userInfo!!.userId, bindCargo.deviceNo,
            bindCargo.cargoId, bindCargo.cargoName, operateMapType.variableType,
            bindCargo.deviceType, operateMapType.variableName, operateMapType.variableAddress,
            AppState.userInfo!!.userName
        )
        // Devices of version 3 and above also get a msgId. A null version counts as 0, as in the
        // checks in sendCMD.
        if((device.version ?: 0) >= 3){
            controllerCargo.msgId = nextSequenceId()
        }

        // The command is serialized with the shared Gson instance and handed to SendCMD as a JSON
        // string; no reply is awaited here.
        SendCMD.send(GsonFactory.getSingletonGson().toJson(controllerCargo))
    }

    private var sequenceId: Int = 0
    //序列次号
    private fun nextSequenceId():Int{
        // The id is derived from the current millisecond time text through parseSuffixInt rather
        // than incremented, and the latest value is also kept in sequenceId.
        sequenceId = System.currentTimeMillis().toString().parseSuffixInt()
        return sequenceId
    }



    /**
     * 如果符合直接调用棉被的放下或者是关闭
     * 如果不符合弹窗，继续的话再调用
     */
    @SingleClick(3000)
    private fun sendCMD(bindCargo: HouseBindCargo, operateMapIndex:Int){
        // Two throttles apply: the SingleClick(3000) annotation and FastClickChecker, which stops
        // the call with a toast when it reports a fast click.
        if(FastClickChecker.isFastClick()){
            toast("请勿快速点击")
            return
        }
        // The device must be online and in state 1, the remote mode the toast asks for; otherwise
        // nothing is sent.
        val device = DeviceManager.getDevice(bindCargo.deviceNo)
        //如果不在线或者不在远程状态
        if(!device.isOnline || device.state != 1){
            toast("当前设备不在线,或者未打至远程模式,命令下发失败")
            return
        }

        // For quilts 1 and 2 on devices of version 3 or later, rolling up (index 0) is refused
        // when that cargo's cottonXWLQ is 1; down and stop are not blocked by this check.
        if(  bindCargo.cargoId == 1){
            val cargo1 = device.cargoInfoList?.firstOrNull { it.cargoId == 1 }

            if(
                cargo1 != null
                && (device.version?:0) >= 3
                && operateMapIndex == 0
                && cargo1.cottonXWLQ == 1
            ){
                toast("棉被1上限位已立起或异常,无法执行卷起操作")
                return
            }
        }

        if(  bindCargo.cargoId == 2){
            val cargo1 = device.cargoInfoList?.firstOrNull { it.cargoId == 2 }
            if(
                cargo1 != null
                && (device.version?:0) >= 3
                && operateMapIndex == 0
                && cargo1.cottonXWLQ == 1
            ){
                toast("棉被2上限位已立起或异常,无法执行卷起操作")
                return
            }
        }


        // 棉被判断
        if(bindCargo.cargoId in 1..2){

            if(device.windMoving){
                toast("风口正在操作中,棉被不能操作,请稍后再试")
                return
            }

            sendControlCommand(bindCargo, operateMapIndex)

        }

        // 风口判断
        if(bindCargo.cargoId in 3..6){

            // A vent command is refused while any quilt on the device is moving.
            if(device.cottonMoving){
                toast("棉被正在操作中,风口不能进行操作,请稍后再试")
                return
            }

            // Any positive down1Current or down2Current makes a vent command ask for confirmation
            // first, except stop (index 2); for example a down1Current of 1 with an up command
            // shows the warning. Both values must be non-null, or the !! throws.
            if((device.down1Current!! > 0 || device.down2Current!! > 0) && operateMapIndex != 2){
                showWarningDialog(bindCargo, operateMapIndex)
                return
            }

            sendControlCommand(bindCargo, operateMapIndex)
        }
    }

    // 警告弹窗
    private fun showWarningDialog(bindCargo: HouseBindCargo, operateMapIndex: Int) {
        // Confirm sends exactly the command that was held back; cancel only dismisses, so nothing
        // is sent.
        TipDialog2(this)
            .setTitle("警告")
            .setOkText("继续操作")
            .setCancelText("取消")
            .setMessage("检测到当前棉被没有卷起到位,可能会压在风口之上,你确定要进行操作吗??")
            .alignLeftHideImage()
            .setListener(object : TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    sendControlCommand(bindCargo, operateMapIndex)
                }
            })
            .show()
    }

    // 重置卷起到位，展开到位状态
    private fun resetCargoTime(bindCargo:HouseBindCargo, type:Int) {
        // type is 1 or 2 from showResetMenu; the server receives a one-element JSON array of
        // UpFanObj.
        val upFanList = mutableListOf<UpFanObj>()
        try {
            upFanList.add(
                UpFanObj(bindCargo.cargoId,bindCargo.cargoName,bindCargo.deviceId,bindCargo.deviceNo,bindCargo.deviceType,type)
            )
        }catch (e: Exception){
        }
        // The reply is only acknowledged with a toast; the row's state changes when the device
        // reports back.
        EasyHttp.post(this).api(ResetCargoTimeApi()).body(JsonBody(GsonFactory.getSingletonGson().toJson(upFanList))).request(object :HttpCallback<HttpData<Any>>(this){
            override fun onSucceed(result: HttpData<Any>) {
                toast("重置命令已经发送,等待同步状态")
            }
        })
    }

    private fun showResetMenu(cargo:HouseBindCargo, view: View) {
        // PopMenu indexes start at 0, so the first entry (rolled up fully) sends type 1 and the
        // second (spread out fully) sends type 2.
        PopMenu.show(arrayOf("卷起到位", "铺开到位"))
            .setOnMenuItemClickListener { menu, text, index ->
                resetCargoTime(cargo, index+1)
                false
            }
    }

    // 检查悬浮权限
    private fun checkOverlayPermission() {
        // Below API 23 no overlay permission is needed. Otherwise a missing permission opens the
        // system settings page with request code 10000, and the window starts from
        // onActivityResult instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)){
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            startActivityForResult(intent, 10000)
        }else{
            pipManager.setVideoUrl(channelUrl)
            pipManager.resume()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The video window starts only if the user actually granted the permission; declining
            // leaves the page as it was.
            if (requestCode == 10000) {
                if (Settings.canDrawOverlays(this)) {
                    pipManager.setVideoUrl(channelUrl)
                    pipManager.resume()
                }
            }
        }
    }

    // 打开棉被展开状态
    @SingleClick(3000)
    private fun sendRange(bindCargo: HouseBindCargo, flag:Int, position: Int) {
        // Applies the same throttles and online/remote checks as sendCMD, but ends in an HTTP
        // batch request instead of a direct command.
        if(FastClickChecker.isFastClick()){
            toast("请勿快速点击")
            return
        }
        val device = DeviceManager.getDevice(bindCargo.deviceNo)
        if(!device.isOnline || device.state != 1){
            toast("当前设备不在线,或者未打至远程模式,命令下发失败")
            return
        }

        // The quilt/vent exclusion is the same as in sendCMD, checked before any batch request is
        // built.
        if(bindCargo.cargoId in 1..2 && device.windMoving){
            toast("风口正在动,棉被不能动,请稍后再试")
            return
        }

        if(bindCargo.cargoId in 3..6 && device.cottonMoving){
            toast("棉被正在动,风口不能动,请稍后再试")
            return
        }

        if(bindCargo.cargoId == 1){
            val cargo1 = device.cargoInfoList?.firstOrNull { it.cargoId == 1 }
            // In a batch run the block depends on the current value, not on the device version.
            // For example, a current of 35.7 truncates to 35, which exceeds an unfold of 30 and is
            // refused on start (flag 0) when cottonXWLQ is 1.
            if(
                cargo1 != null
                && flag == 0
                && (bindCargo.current?.toInt() ?: 0) > bindCargo.unfold
                && cargo1.cottonXWLQ == 1
            ){
                toast("棉被1上限位已立起或异常,无法执行卷起操作")
                return
            }
        }

        if(bindCargo.cargoId == 2){
            val cargo1 = device.cargoInfoList?.firstOrNull { it.cargoId == 2 }
            if(
                cargo1 != null
                && flag == 0
                && (bindCargo.current?.toInt() ?: 0) > bindCargo.unfold
                && cargo1.cottonXWLQ == 1
            ){
                toast("棉被2上限位已立起或异常,无法执行卷起操作")
                return
            }
        }

        // The request wraps this one cargo in one house and carries its current unfold target;
        // flag is 0 from the start path and 1 from the stop paths in initView.
        val params = BatchRequestInfo(flag, bindCargo.cargoType, 0)
        params.unfold = bindCargo.unfold
        val house = OperateBachHouse()
        house.houseId = greenHouseId!!
        house.operateBachCargoList = listOf(
            OperateBachCargo(bindCargo.cargoId, bindCargo.deviceId, bindCargo.deviceNo, bindCargo.deviceType)
        )
        params.operateBachHouseList = listOf(house)
        EasyHttp.post(this).api(BatchCargoOperationApi()).body(JsonBody(GsonFactory.getSingletonGson().toJson(params))).request(object :HttpCallback<HttpData<Any>>(this){
            override fun onSucceed(result: HttpData<Any>) {
                toast("命令已经发送,等待同步状态")
            }
        })
    }

    override fun onBackPressed() {
        // PipManager gets the back press first; only when it does not consume it does the activity
        // handle it.
        if(pipManager.handleBackPressed()){
            return
        }
        super.onBackPressed()
    }

    // 发送开合度的数据
    private fun sendRangeDialog(bindCargo: HouseBindCargo, flag:Int){
        SelectDialog.Builder(this)
            .setTitle("请选择目标开合度")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setList(listOf("0", "10", "20", "30", "40", "50", "60", "70", "80", "90", "100"))
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(UnfoldSelectListener(bindCargo, this, flag))
            .show()
    }

    //设备上下线状态发生改变回调
    override fun notify(deviceSn: String) {
        Timber.d("TAG 接到通知")
        // Indices come from bindCargoList, the list last given to adapter.setList, and only the
        // online part of each matching row is redrawn.
        bindCargoList.forEachIndexed { index, cargo ->
            if(cargo.deviceNo == deviceSn){
                cargo.onlineState = DeviceManager.getDevice(deviceSn).isOnline
                runOnUiThread {
                    adapter.notifyItemChanged(index, CottonControlAdapter.PAYLOAD_ONLINE)
                    Timber.d("$TAG - 通知设备${deviceSn} = ${cargo.onlineState}")
                }
            }
        }
    }

    /**
     * Guards showUserOperating so the exit dialog appears at most once per activity.
     */
    private var dialogShown = false

    /**
     * Undoes initView's listener registration and stops and releases the floating video window.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.removeDeviceOnLineChangeListener(this)
        pipManager.stopFloatWindow()
        pipManager.release()
    }

    override fun onResume() {
        super.onResume()
        // The video window is resumed here and paused in onPause, so it follows the activity's
        // visibility.
        pipManager.resume()
    }

    override fun onPause() {
        super.onPause()
        pipManager.pause()
    }

    class HouseBindCallback(
        private val activity: CottonControlActivity,
        private val cargo: HouseBindCargo,
        private val state: Int,
        private val position: Int) : HttpCallback<HttpData<Void>>(activity) {
        override fun onSucceed(result: HttpData<Void>) {
            PopTip.show("命令下发成功").iconSuccess()
            // A state of 1 sets batchState 4, and any other state sets 1.
            cargo.batchState = if (state == 1) 4 else 1
            // The PAYLOAD_UNFOLD payload lets the adapter redraw only part of this row, the same
            // way UnfoldSelectListener does.
            activity.adapter.notifyItemChanged(position,CottonControlAdapter.PAYLOAD_UNFOLD)
        }
        override fun onFail(e: Exception?) {
            activity.showToast(e?.message ?: "命令下发失败")
        }
    }
    class UnfoldSelectListener(private val cargo: HouseBindCargo, private val activity: CottonControlActivity, private val position: Int) : SelectDialog.OnSelectListener {
        override fun onSelected(dialog: BaseDialog, option: Int) {
            // option is the index of the chosen entry in the 0–100 list, so option 3 gives an
            // unfold of 30.
            cargo.unfold =option * 10
            activity.adapter.notifyItemChanged(position,CottonControlAdapter.PAYLOAD_UNFOLD)
        }
        override fun onCancel(dialog: BaseDialog) {}
    }
}
