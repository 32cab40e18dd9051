/*
 * Sends one batch command to a set of device cargo lanes passed in through the launching intent,
 * and shows how many of those lanes are pending, running or finished. initView reads the intent
 * extras, sets the screen up for the cargo type, and wires the delay picker, opening seek bar,
 * duration picker and start button, which fill delayTime, unfoldValue and maxTime. goToBatch
 * checks those fields, builds a BatchRequestInfo with one house entry per device, and posts it.
 * MQTT messages on the client/get topic update each lane's state, and scheduleRefresh recounts the
 * states on the UI thread, which also sets operatingState, the flag that locks the delay and
 * opening inputs.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.ComponentActivity
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.aop.SingleClick
import app.adapter.BaseActivity
import app.ui.binding.CottonBatchControlBinding
import com.evbedor.app.http.api.BatchCargoOperationApi
import com.evbedor.app.http.api.BatchCottonInfo
import com.evbedor.app.http.api.BatchRequestInfo
import com.evbedor.app.http.api.DeviceCargo
import com.evbedor.app.http.api.OperateBachCargo
import com.evbedor.app.http.api.OperateBachHouse
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.mqtt.MqttViewModel
import app.ui.dialog.TimePickerDialog
import com.evbedor.app.util.FastClickChecker
import com.evbedor.base.BaseDialog
import com.xw.repo.BubbleSeekBar

class CottonBatchControlActivity : BaseActivity(), OnRefreshListener {
    /**
     * Bound to the root view found by findRootView, so it must not be read before the activity's
     * content view exists.
     */
    private val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        CottonBatchControlBinding.bind(findRootView(activity))
    }
    /**
     * Lanes selected for the batch, read from the "cotton" extra. goToBatch may remove entries
     * from this same list, and MQTT updates write lane states into it in place.
     */
    private var cargoList: ArrayList<DeviceCargo>? = null
    /**
     * Opening percentage committed from the seek bar on release. It is sent as unfold for type 1
     * or 2 and compared with each lane's current value by the cargo type 1 filter.
     */
    private var unfoldValue = 0
    /**
     * Last accepted seek bar progress, used to snap the bar back when it is dragged while a batch
     * is running.
     */
    private var progressValue = 0
    /**
     * Delay in seconds from the delay picker. It starts at 20, the value the picker opens on.
     */
    private var delayTime: Int = 20
    /**
     * 1 when at least one lane is in state 2, else 0, as recomputed by updateStatusViews. It
     * blocks the delay picker and the seek bar and is sent as the request's operatingState.
     */
    private var operatingState = 0
    /**
     * Sent as waterOrLightMaxTime for type 3 or 4, stored as the chosen duration in seconds times
     * ten; 72000 equals the duration picker's default of two hours.
     */
    private var maxTime: Int = 72000
    /**
     * Command type from the "type" extra. goToBatch converts it with toInt, so it must hold a
     * number by the time the checks pass.
     */
    private var type: String? = ""
    /**
     * Cargo type from the "cargoType" extra. It selects the labels and visible inputs in initView
     * and turns on the limit filter in goToBatch when it is "1".
     */
    private var cargoType: String? = ""


    /**
     * Checks the inputs in order, drops blocked lanes for cargo type 1, then posts the batch. Each
     * failed check shows a tip and returns before any request is built.
     */
    @SingleClick
    private fun goToBatch() {
        if (FastClickChecker.isFastClick()) {
            toast("请勿快速点击")
            return
        }
        if (cargoList.isNullOrEmpty()) {
            PopTip.show("所选设备货道为空").iconError()
            return
        }

        if (type == "1" || type == "2") {
            if (unfoldValue == -1) {
                PopTip.show("请选择设备开的角度").iconError()
                return
            }
        }
        if (cargoType == "1") {
            // 开启了上限位控制器 且为卷起状态 则过滤掉
            val error = StringBuilder()
            // The iterator's remove deletes from the cargoList field itself, so dropped lanes stay
            // out of later counts and requests. Example: with unfoldValue 30, a lane reporting
            // current 50 and cottonXWLQ 1 is removed and its device name is added to the message,
            // while a lane with current 20 stays.
            cargoList?.iterator()?.apply {
                while (hasNext()) {
                    val cargo = next()
                    val cargoInfoList = DeviceManager.getDevice(cargo.deviceNo).cargoInfoList
                    // A lane with no matching cargoInfo entry is kept.
                    val cargoInfo = cargoInfoList?.find { it.cargoId == cargo.cargoId }
                    if (cargoInfo != null && cargoInfo.current > unfoldValue && cargoInfo.cottonXWLQ == 1) { // 上限位已经起 开
                        error.append(cargo.deviceName).append(',')
                        remove() // 移除该对象
                    }
                }
            }
            // Each removal appends a comma, so the toast appears only when at least one lane was
            // dropped.
            if (error.contains(",")) {
                toast("${error}上限位已立起或异常,无法执行卷起操作")
            }
            // If every lane was filtered out, nothing is sent, and only the toast above explains
            // why.
            if (cargoList.isNullOrEmpty()) {
                return
            }
        }
        if (type == "3" || type == "4") {
            if (maxTime == 0) {
                PopTip.show("请选择设备开启定时时间").iconError()
                return
            }
        }
        // 默认20
        if (delayTime == -1 || delayTime == 0) {// 没有选择
            PopTip.show("请选择正确的延迟时间").iconError()
            return
        }

        // Milliseconds for the request, for example the default 20 seconds becomes 20000.
        val requestDelayTime = delayTime * 1000
        // Normalises the field to 1 or 0. This local shadows the field for the rest of the method.
        val operatingState = (if (operatingState == 1) 1 else 0)
        val data =
            BatchRequestInfo(
                operatingState,
                type!!.toInt(), requestDelayTime
            )

        // unfold and waterOrLightMaxTime are set only for the types that use them.
        if (type == "1" || type == "2") {
            data.unfold = unfoldValue
        }
        if (type == "3" || type == "4") {
            data.waterOrLightMaxTime = maxTime
        }
        // Must run after the filter above so that removed lanes are not sent.
        data.operateBachHouseList = buildHouseList()
        EasyHttp.post(this)
                .api(BatchCargoOperationApi())
                .body(JsonBody(GsonFactory.getSingletonGson().toJson(data)))
                .request(object : HttpCallback<HttpData<BatchCottonInfo>>(this) {
                    override fun onSucceed(result: HttpData<BatchCottonInfo>) {
                       PopTip.show("命令下发成功").iconSuccess()
                        val data = result.data
                        if (data != null) {
                            // Server warnings are shown as one toast of the list's string form,
                            // after the success tip.
                            if (data.warnMsgList.isNotEmpty()) {
                                toast(data.warnMsgList.toString())
                            }
                        }
                        // Recounts from the current list. Lane states themselves change only in
                        // handleMqttCargoStatus.
                        scheduleRefresh()
                    }

                    override fun onFail(e: Exception?) {
                        toast(e?.message ?: "命令下发失败")
                    }

                })
    }

    /**
     * Groups the lanes by deviceNo into one OperateBachHouse each, in the order each device first
     * appears, with houseId left null. Example: lanes A1, B1, A2 give two houses, A holding A1 and
     * A2 and B holding B1. It relies on goToBatch having checked that the list is not empty.
     */
    private fun buildHouseList(): List<OperateBachHouse> {
        val cargoList = this.cargoList!!
        return cargoList.groupBy { it.deviceNo }.map { (deviceNo, cargos) ->
            OperateBachHouse().apply {
                houseId = null
                operateBachCargoList = cargos.map { cargo ->
                    OperateBachCargo(
                        cargo.cargoId,
                        cargo.deviceId,
                        cargo.deviceNo,
                        cargo.deviceType
                    )
                }
            }
        }
    }

    /**
     * Private extension functions on the activity, so they read and write its fields as members
     * would.
     */
    companion object {
        /**
         * 处理MQTT推送的货道状态数据
         */
        private fun CottonBatchControlActivity.handleMqttCargoStatus(
            cargoMap: String,
            deviceNo: String
        ) {
            // cargoMap is a JSON object with cargoId strings as keys and integer states as values,
            // for example {"12":2}. A lane of this device whose id is absent keeps its state. A
            // parse error is only logged, and the views are not refreshed.
            try {
                // 将JSON字符串转换为Map
                val mapMap: Map<String, Int> =
                    Json.decodeFromString(MapSerializer(String.serializer(), Int.serializer()), cargoMap)
                Timber.d("mqtt - mapMap = $mapMap")
                // 遍历当前选中的货道列表
                cargoList?.forEach { cotton ->
                    if (cotton.deviceNo == deviceNo) {
                        // 查找对应的货道状态
                        mapMap[cotton.cargoId.toString()]?.let { status ->
                            cotton.state = status
                        }
                    }
                }
                // 刷新UI
                scheduleRefresh()
            } catch (e: Exception) {
                Timber.d("mqtt - mapMap = 解析失败!e = $e" + ", cargoMap = $cargoMap")
            }
        }

        /**
         * Counts lanes in states 1, 2 and 3 as pending, running and finished; a null cargoList
         * shows "null" in all three counters. The running count sets operatingState and the start
         * button's colour and label.
         */
        private fun CottonBatchControlActivity.updateStatusViews() {
            this.run {
                // 更新统计数据
                val undoingCount = cargoList?.count { it.state == 1 }
                val doingCount = cargoList?.count { it.state == 2 }
                val finishCount = cargoList?.count { it.state == 3 }
                binding.tvDoingCount.text = doingCount.toString()
                binding.tvFinishCount.text = finishCount.toString()
                binding.tvUndoingCount.text = undoingCount.toString()
                operatingState = if (doingCount != null && doingCount > 0) 1 else 0
                if (operatingState == 1) {
                    // 更新按钮状态
                    binding.flStart.setBackgroundResource(R.drawable.bg_yellow_r_5)
                    binding.tvStartDoing.text = "立即停止"
                } else {
                    binding.flStart.setBackgroundResource(R.drawable.bg_green_r_5)
                    binding.tvStartDoing.text = "立即开始"
                }
            }
        }
    }

    /**
     * 触发界面刷新
     */
    private fun scheduleRefresh() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        runOnUiThread {
            updateStatusViews()
        }
    }

    override fun getLayoutId() = R.layout.activity_cotton_batch_control

    override fun initData() {
        // Only messages on the client/get topic are handled; all others fall through to the empty
        // branch.
        MqttManager.getInstance(application).viewModel.topicMessage
            .observe(this) { message: MqttViewModel.Message ->
                when (message.topic) {
                    "client/get" -> {
                        try {
                            val json = Json.parseToJsonElement(message.message)
                            val deviceNo =
                                json.jsonObject["deviceNo"]?.jsonPrimitive?.content
                            // delayCargoStatusMap arrives as a string that holds another JSON
                            // object, which handleMqttCargoStatus decodes a second time. A value
                            // that is not a primitive throws and is caught below.
                            val cargoMap =
                                json.jsonObject["delayCargoStatusMap"]?.jsonPrimitive
                                    ?.contentOrNull
                            // Messages without a device number or with an empty map are dropped.
                            if (!cargoMap.isNullOrEmpty() && deviceNo != null) {
                                handleMqttCargoStatus(cargoMap!!, deviceNo)
                            }
                        } catch (e: Exception) {
                            Timber.d("mqtt解析失败" + e.message)
                        }
                    }

                    else -> {}
                }
            }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // These three extras drive the rest of the screen, so they are read before scheduleRefresh
        // and before any click can reach goToBatch.
        cargoList = this.intent.getParcelableArrayListExtra<DeviceCargo>("cotton")
        type = intent.getStringExtra("type")
        cargoType = intent.getStringExtra("cargoType")
        Timber.d("list = $cargoList")
        // Cargo types 1 to 3 show the opening row and hide the duration row; 4 to 11 do the
        // reverse. Any other value leaves the type label and rows as the layout defines them.
        when (cargoType) {
            "1" -> {
                binding.tvType.text = "棉被"
                getTitleBar()?.setTitle("棉被批量操控")
                binding.llCrack.visibility = View.VISIBLE
                binding.llDuration.visibility = View.GONE
            }

            "2" -> {  // 上风口
                binding.tvType.text = "上风口"
                getTitleBar()?.setTitle("风口批量操控")
                binding.llCrack.visibility = View.VISIBLE
                binding.llDuration.visibility = View.GONE
            }

            "3" -> {  // 下风口
                binding.tvType.text = "下风口"
                getTitleBar()?.setTitle("风口批量操控")
                binding.llCrack.visibility = View.VISIBLE
                binding.llDuration.visibility = View.GONE
            }

            "4" -> {  // 灌溉
                binding.tvType.text = "灌溉"
                getTitleBar()?.setTitle("灌溉批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "5" -> {  // 补光
                binding.tvType.text = "补光"
                getTitleBar()?.setTitle("补光批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "6" -> {  // 加热
                binding.tvType.text = "加热"
                getTitleBar()?.setTitle("加热批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "7" -> {  // 灌溉
                binding.tvType.text = "灌溉"
                getTitleBar()?.setTitle("灌溉批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "8" -> {  // 通风
                binding.tvType.text = "通风"
                getTitleBar()?.setTitle("通风批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "9" -> {  // 滴灌
                binding.tvType.text = "滴灌"
                getTitleBar()?.setTitle("滴灌批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "10" -> {  // 打药
                binding.tvType.text = "打药"
                getTitleBar()?.setTitle("打药批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }

            "11" -> {  // 扩展
                binding.tvType.text = "扩展"
                getTitleBar()?.setTitle("扩展批量操控")
                binding.llCrack.visibility = View.GONE
                binding.llDuration.visibility = View.VISIBLE
            }
        }
        // Fills the counters and the button from the initial lane states before any MQTT update
        // arrives.
        scheduleRefresh()
        // The delay picker is blocked while a batch runs. It shows only seconds and opens on 20.
        binding.llTime.setOnClickListener {
            if (operatingState == 1) {
                toast("批量策略已下发,执行中不能修改进度")
            } else {
                TimePickerDialog.Builder(this)
                        .setTitle("请选择设备延迟")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        .setSecond(20)
                        .ignoreHour()
                        .ignoreMinute()
                        .setCancelable(true)
                        // 设置遮罩透明度
                        .setBackgroundDimAmount(0.3f)
                        .setListener(DelayPickListener())
                        .show()
            }
        }

        binding.bubbleSeekBar.setOnProgressChangedListener(object : BubbleSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                // Updates the label while dragging; the value is committed only on release.
                binding.tvCrack.text = "$progress%"
            }

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                Timber.d("getProgressOnActionUp progress = $progress ,progressFloat = $progressFloat")
                // While a batch is running, the bar and label snap back to progressValue, so
                // unfoldValue keeps its last committed value.
                if (operatingState == 1) {
                    toast("批量策略已下发,执行中不能修改进度")
                    binding.tvCrack.text = "$progressValue%"
                    binding.bubbleSeekBar.setProgress(progressValue)
                } else {
                    binding.tvCrack.text = "$progress%"
                    unfoldValue = progress
                    progressValue = progress
                }
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                Timber.d("getProgressOnFinally = $progress fromUser=$fromUser")
            }
        })

        // 打开时长的选择器
        binding.llDuration.setOnClickListener {
            // Unlike the delay picker, this picker opens whatever the value of operatingState.
            TimePickerDialog.Builder(this)
                    .setTitle("请选择设备打开时间")
                    // 确定按钮文本
                    .setConfirm(getString(R.string.common_confirm))
                    // 取消按钮文本
                    .setCancel(getString(R.string.common_cancel))
                    .setHour(2)
                    .ignoreSecond()
                    .setMinute(0)
                    .setCancelable(true)
                    // 设置遮罩透明度
                    .setBackgroundDimAmount(0.3f)
                    .setListener(object : TimePickerDialog.OnTimeSelectListener {
                        override fun onSelected(dialog: BaseDialog, hours: Int, minutes: Int, second: Int) {
                            // A zero duration is rejected, and maxTime keeps its previous value.
                            if (hours == 0 && minutes == 0) {
                                PopTip.show("请设置设备开启时间")
                            } else {
                                binding.tvDuration.text = "${hours}小时${minutes}分"
                                val hoursTemp = 60 * 60 * hours
                                val minutesTemp = 60 * minutes
                                // Example: 1 hour 30 minutes gives (1800 + 3600) * 10 = 54000, and
                                // the default 2 hours gives 72000.
                                maxTime = (minutesTemp + hoursTemp) * 10
                            }
                        }

                        override fun onCancel(dialog: BaseDialog) {

                        }
                    })
                    .show()
        }

        binding.flStart.setOnClickListener {
            goToBatch()
        }
    }

    /**
     * Keeps only the seconds, since the delay picker hides hours and minutes. A choice of 0 is
     * stored here and rejected later by goToBatch.
     */
    private inner class DelayPickListener : TimePickerDialog.OnTimeSelectListener {
        override fun onSelected(dialog: BaseDialog, hours: Int, minutes: Int, seconds: Int) {
            binding.tvTime.text = "$seconds"
            delayTime = seconds
        }

        override fun onCancel(dialog: BaseDialog) {}
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun loadData() {

    }
}
