/*
 * Lets the user create or edit a warning scheme. A scheme has a name, a daily time window, a date
 * range, and per-sensor enable flags, min and max warn values, and delay minutes. initView reads
 * the warnId and ownerId extras and wires the pickers. initData then uses warnId, so initView must
 * run first: it either loads the default sensor list for a new scheme or loads the saved scheme.
 * Pickers write straight into the adapter's SensorWarningDetail items and the four date and time
 * strings. onRightClick checks that state and posts it as one JSON body.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.common.isAfterDate
import app.ui.binding.TemperatureReportingBinding2
import com.evbedor.app.http.api.SaveSmartWarningApi
import com.evbedor.app.http.api.SensorWarningDetail
import com.evbedor.app.http.api.SmartWarningDetailInfo
import com.evbedor.app.http.api.SmartWarningDetailListApi
import com.evbedor.app.http.api.WarningSensorTypeApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.manager.DialogManager
import app.ui.adapter.SensorWarningAdapter
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TimePickerDialog
import com.evbedor.app.ui.dialog.WarnValuePickerDialog
import com.evbedor.base.BaseDialog
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class WarningReportSettingActivity : BaseActivity() {

    // View binding bound to the activity's root view
    private val binding: TemperatureReportingBinding2 by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        TemperatureReportingBinding2.bind(findRootView(activity))
    }

    /**
     * Holds the SensorWarningDetail objects that the pickers change in place; this same list is
     * later sent as detailList when saving.
     */
    private val adapter: SensorWarningAdapter by lazy {
        SensorWarningAdapter()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * A value of -1 marks a new scheme. Any other value is sent as "id" on save and makes initData
     * load the existing detail.
     */
    private var warnId: Int = -1

    /**
     * A value of -1 means no owner check applies. Otherwise edits are refused unless the current
     * user's id equals this value.
     */
    private var ownerId: Int = -1

    /**
     * Holds an "HH:mm" string, or stays empty until chosen or loaded; the save refuses an empty
     * value.
     */
    private var startTime = ""

    private var endTime = ""

    /**
     * Holds a "yyyy-MM-dd" string built by showDatePicker or copied from the loaded detail; an
     * empty value blocks the save.
     */
    private var startDate = ""

    private var endDate = ""

    override fun getLayoutId(): Int = R.layout.activity_temperature_reporting

    override fun initView() {
        binding.recWarning.layoutManager = layoutManager
        binding.recWarning.adapter = adapter
        // These extras must be read before initData runs, because the load branch and every
        // ownership check depend on them.
        warnId = intent.getIntExtra("warnId", -1)
        ownerId = intent.getIntExtra("ownerId", -1)

        // Non-owners get the save action title cleared and a read-only name field. The list and
        // the date and time rows stay clickable, so each handler repeats the ownership check
        // itself.
        if (isNotOwner()) {
            PopTip.show("只有创建人才能修改方案!")
            titleBar?.setRightTitle("")
            binding.etName.isEnabled = false
        }

        // Item child clicks: enable toggle, min/max warn values and delay time
        adapter.setOnItemChildClickListener { _, v, position ->
            val detail = adapter.data[position]
            // This is the same test as isNotOwner, written inline.
            if (ownerId != -1 && AppState.userInfo?.userId != ownerId) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnItemChildClickListener
            }
            when (v.id) {
                R.id.ll_temp -> {
                    // Flips between 0 and 1. Any value other than 0, such as 2, becomes 0.
                    detail.enableFlag = if (detail.enableFlag == 0) 1 else 0
                    // The constant is passed as the RecyclerView payload so the rebind for this
                    // row can tell which field changed.
                    adapter.notifyItemChanged(position, ITEM_TEMP_CHANGE)
                }

                R.id.ll_min -> {
                    showWarnValuePicker(detail, position, ITEM_WARN_VALUE_MIN, "最小告警")
                }

                R.id.ll_max -> {
                    showWarnValuePicker(detail, position, ITEM_WARN_VALUE_MAX, "最大告警")
                }

                R.id.tv_delay_time -> {
                    showDelayTimePicker(detail, position, ITEM_SENSOR_DELAY_TIME_CHANGE)
                }
            }
        }

        binding.llStartTime.setOnClickListener {

            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }

            showTimePicker(true)
        }

        binding.llEndTime.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }

            showTimePicker(false)
        }

        binding.llStartDate.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }

            showDatePicker(true)
        }

        binding.llEndDate.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }

            showDatePicker(false)
        }
    }

    override fun initData() {
        // With no warnId there is nothing to load, so the server's sensor type list seeds a blank
        // scheme.
        if (warnId == -1) {
            loadSensorTypes()
        } else {
            loadSmartWarningDetail()
        }
    }

    private fun loadSensorTypes() {
        EasyHttp.get(this)
            .api(WarningSensorTypeApi())
            .request(object : HttpCallback<HttpData<List<SensorWarningDetail>>>(this) {

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }

                override fun onSucceed(result: HttpData<List<SensorWarningDetail>>) {
                    val list = result.data
                    // An empty result leaves the adapter's current list untouched and shows a
                    // message instead.
                    if (list.isEmpty()) {
                        toast("传感器信息为空,请联系客服")
                        return
                    }
                    adapter.setList(list)
                }
            })
    }

    private fun loadSmartWarningDetail() {
        EasyHttp.get(this)
            .api(SmartWarningDetailListApi(warnId))
            .request(object : HttpCallback<HttpData<SmartWarningDetailInfo>>(this) {
                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }

                override fun onSucceed(result: HttpData<SmartWarningDetailInfo>) {
                    bindDetailInfo(result.data)
                }
            })
    }

    /**
     * A null info leaves every view and field unchanged. Otherwise the four strings are copied
     * into the fields too, so a loaded scheme can be saved again without reopening any picker.
     */
    private fun bindDetailInfo(info: SmartWarningDetailInfo?) {
        if (info != null) {
            adapter.setList(info.detailList)
            binding.etName.setText(info.intelligentWarnName)
            binding.tvStartDate.text = info.startDate
            binding.tvStartTime.text = info.startTime
            binding.tvEndDate.text = info.endDate
            binding.tvEndTime.text = info.endTime

            startTime = info.startTime
            endTime = info.endTime
            startDate = info.startDate
            endDate = info.endDate
        }
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // The map is filled step by step. Each failed check returns before any request is made, so
        // nothing partial is ever sent.
        val params = HashMap<String, Any>()
        if (warnId != -1) {
            params["id"] = warnId
        }
        // Only an empty name is rejected; a name made only of spaces passes.
        val nameCount = binding.etName.text.toString().length
        if (nameCount == 0) {
            PopTip.show("方案名称不能为空").iconError()
            return
        }
        params["intelligentWarnName"] = binding.etName.text.toString()

        if (startTime.isEmpty()) {
            PopTip.show("请选择告警方案开始时间").iconError()
            return
        }

        if (endTime.isEmpty()) {
            PopTip.show("请选择告警方案结束时间").iconError()
            return
        }
        // Times and dates are checked as separate pairs. A time pair is stopped only when
        // isAfterDate returns true under "HH:mm", whatever dates are chosen.
        if (isAfterDate(startTime, endTime, "HH:mm")) {
            PopTip.show("结束时间不能小于开始时间").iconError()
            return
        }

        if (startDate.isEmpty()) {
            PopTip.show("请选择告警方案开始日期").iconError()
            return
        }

        if (endDate.isEmpty()) {
            PopTip.show("请选择告警方案结束日期").iconError()
            return
        }
        if (isAfterDate(startDate, endDate, "yyyy-MM-dd")) {
            PopTip.show("结束日期不能小于开始日期").iconError()
            return
        }


        params["startTime"] = startTime
        params["endTime"] = endTime
        params["startDate"] = startDate
        params["endDate"] = endDate


        val warningList = adapter.data
        // At least one item must have enableFlag 1. Disabled items are still sent, because the
        // whole list goes into detailList.
        val warnSelCount = warningList.count { data -> data.enableFlag == 1 }
        if (warnSelCount == 0) {
            PopTip.show("请至少启用一项传感器告警提醒").iconError()
            return
        }

        // This is the live adapter list, so values edited in the pickers are serialized by Gson
        // together with the other params.
        params["detailList"] = adapter.data

        EasyHttp.post(this)
            .api(SaveSmartWarningApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(params)))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                // On success AppState.notifyEnabled is set before the screen closes.
                override fun onSucceed(result: HttpData<Void>) {
                    toast("设置成功")
                    AppState.notifyEnabled = true
                    finish()
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    /**
     * Only minutes are shown, starting from the item's delayTime, or 0 when that is null. The
     * choice is written to the item and the row is refreshed with the given payload.
     */
    private fun showDelayTimePicker(warningData: SensorWarningDetail, index: Int, updateType: Int) {
        TimePickerDialog.Builder(this)
            .setTitle("请选择方案延迟时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setIgnoreHour()
            .setIgnoreSecond()
            .setMinute(warningData.delayTime ?: 0)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object : TimePickerDialog.Callback {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@WarningReportSettingActivity).clearShow()
                }

                override fun onSelected(dialog: BaseDialog, hour: Int, min: Int, sec: Int) {
                    // Zero is still accepted. The tip only states that a zero delay sends at once.
                    if (min == 0) PopTip.show("时间设置为0,则表示立即发送")
                    warningData.delayTime = min
                    adapter.notifyItemChanged(index, updateType)
                }

            }).show()
    }

    /**
     * The picker always opens at 07:00, not at the current startTime or endTime.
     */
    private fun showTimePicker(isStart: Boolean) {
        TimePickerDialog.Builder(this)
            .setTitle(if (isStart) "请选择开始时间" else "请选择结束时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setHour(7)
            .setMinute(0)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.Callback {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@WarningReportSettingActivity).clearShow()
                }

                override fun onSelected(dialog: BaseDialog, hour: Int, min: Int, sec: Int) {
                    // Each part is zero-padded so the result matches the "HH:mm" pattern used in
                    // the save check; for example, hour 7 and minute 5 become "07:05".
                    val timeStr1 = if (hour < 10) "0$hour" else hour.toString()
                    val timeStr2 = if (min < 10) "0$min" else min.toString()

                    if (isStart) {
                        startTime = "$timeStr1:$timeStr2"
                        binding.tvStartTime.text = startTime
                    } else {
                        endTime = "$timeStr1:$timeStr2"
                        binding.tvEndTime.text = endTime
                    }
                }
            }).show()
    }

    private fun showDatePicker(isStart: Boolean) {
        DatePickerDialog.Builder(this)
            .setTitle(if (isStart) "请选择开始日期" else "请选择结束日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel("取消")
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                }

                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    // Month and day are used as the dialog delivers them and zero-padded. For
                    // example, month 3 and day 9 become "-03-09" after the year, which fits the
                    // "yyyy-MM-dd" pattern checked on save.
                    val timeStr1 = if (month < 10) "0$month" else month.toString()
                    val timeStr2 = if (day < 10) "0$day" else day.toString()

                    if (isStart) {
                        startDate = "$year-$timeStr1-$timeStr2"
                        binding.tvStartDate.text = startDate
                    } else {
                        endDate = "$year-$timeStr1-$timeStr2"
                        binding.tvEndDate.text = endDate
                    }
                }
            }).show()
    }


    private fun showWarnValuePicker(warningData: SensorWarningDetail, index: Int, updateType: Int, onLabel: String) {
        // Offers 101 values from "0" to "100". Because the list starts at 0, a selected index and
        // its number are the same.
        val list = (0..100).map { it.toString() }
        val unit = warningData.sensorMeasureUnit ?: ""
        WarnValuePickerDialog.Builder(this)
            .setTitle(warningData.sensorName + onLabel + "(单位" + unit + ")")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setList(list)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object : WarnValuePickerDialog.Callback {
                override fun onCancel(dialog: BaseDialog) {
                }

                override fun onSelected(dialog: BaseDialog, value: Int) {
                    // Any updateType other than ITEM_WARN_VALUE_MAX writes the minimum value.
                    if (updateType == ITEM_WARN_VALUE_MAX) {
                        warningData.maxWarnValue = value
                    } else {
                        warningData.minWarnValue = value
                    }
                    adapter.notifyItemChanged(index, updateType)
                }
            }).show()
    }


    /**
     * Returns false when ownerId is -1. Otherwise it returns true unless the user id matches, and
     * that includes the case where AppState.userInfo is null.
     */
    private fun isNotOwner(): Boolean {
        return ownerId != -1 && AppState.userInfo?.userId != ownerId
    }

    /**
     * Each constant is a distinct payload for notifyItemChanged. The two warn-value constants also
     * decide which field showWarnValuePicker writes.
     */
    companion object {

        private const val ITEM_TEMP_CHANGE = 10000

        private const val ITEM_SENSOR_DELAY_TIME_CHANGE = 10001

        private const val ITEM_WARN_VALUE_MIN = 10010

        private const val ITEM_WARN_VALUE_MAX = 10086
    }
}
