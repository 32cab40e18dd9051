/*
 * Records one planting operation: the user picks an operate type, picks a date and then a time,
 * types a description, and the title bar's right button posts them as JSON. Operate types load
 * lazily from SystemDictApi on the first tap and are cached in dictList. The chosen entry's
 * labelValue goes into operateType. The date and time pickers are queued on DialogManager and
 * build createTime in two steps. A successful save sets AppState.notifyEnabled and closes the
 * screen.
 */
package com.evbedor.app.ui.activity

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.AddPlantingRecordBinding
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.PlantOperateApi
import com.evbedor.app.http.api.SystemDictApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.manager.DialogManager
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TimePickerDialog
import com.evbedor.base.BaseDialog
import java.util.Calendar
import java.util.HashMap

class AddPlantingRecordActivity : BaseActivity() {

    private val binding by viewBinding(AddPlantingRecordBinding::bind)

    private var greenhouseSelects: List<GreenhouseSelect>? = null
    /**
     * Stays null until a load returns a non-empty list, so every tap on the type row before that
     * sends a new request.
     */
    private var dictList: List<DictInfo>? = null

    /**
     * Holds labelValue of the chosen dictionary entry; null blocks submitRecord.
     */
    private var operateType: String? = null
    private var greenhouseId: Int? = null

    /**
     * Empty means no time chosen; the date step writes "year-MM-dd" and the time step appends "
     * HH:mm:ss".
     */
    var createTime: String = ""


    override fun getLayoutId(): Int {
        return R.layout.activity_add_planting_record
    }

    override fun initView() {
        greenhouseSelects = AppState.greenhouseSelects
        // isNullOrEmpty treats a null list and an empty list alike.
        if (greenhouseSelects.isNullOrEmpty()) {
            toast("您当前没有可用的大棚")
            finish()
        }
        binding.greenHouseNameText.text = AppState.plantRecord?.greenhouseName
        binding.typeRow.setOnClickListener { v -> onOperateClick(this@AddPlantingRecordActivity, v) }
        binding.timeRow.setOnClickListener { v -> onTimeClick(this@AddPlantingRecordActivity, v) }
    }

    override fun onRightClick(bar: TitleBar?) {
        submitRecord()
    }

    override fun initData() {
    }

    private fun onOperateClick(activity: AddPlantingRecordActivity, view: View?) {
        // Requests the dictionary only when nothing is cached; otherwise the cached list is shown
        // at once.
        if (dictList == null) {
            loadOperateTypes()
        } else {
            showOperateTypeMenu()
        }
    }

    private fun onTimeClick(activity: AddPlantingRecordActivity, view: View?) {
        showDateTimePicker()
    }

    private fun loadOperateTypes() {
        EasyHttp.get(this)
            .api(SystemDictApi(SystemDictApi.Type.OPERATE_TYPE.type))
            .request(object : HttpCallback<HttpData<List<DictInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<DictInfo>>) {
                    // An empty result leaves dictList null and shows no menu, so the next tap asks
                    // the server again.
                    if (result.data.isNotEmpty()) {
                        dictList = result.data
                        showOperateTypeMenu()
                    }
                }
            })
    }

    private fun showGreenhouseMenu(list: List<GreenhouseSelect>?) {
        PopMenu.show(binding.greenHouseNameRow, list?.map { it.greenhouseName })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { menu, text, index ->
                binding.greenHouseNameText.text = text
                greenhouseId = list?.get(index)?.greenhouseId
                false
            }
    }

    private fun showOperateTypeMenu() {
        // map keeps list order, so the clicked index also indexes dictList when looking up
        // labelValue.
        PopMenu.show(binding.typeRow, dictList?.map { it.labelName })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { menu, text, index ->
                binding.typeText.text = text
                operateType = dictList?.get(index)?.labelValue
                false
            }
    }

    /**
     * 依次显示日期和时间选择对话框
     */
    private fun showDateTimePicker() {
        // Clears any earlier choice so a new pick always starts from an empty string.
        createTime = ""
        val dateDialog = DatePickerDialog.DatePickerBuilder(this@AddPlantingRecordActivity)
            .setTitle("请选择日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    // Cancelling the date step drops the partial value and calls clearShow on the
                    // shared DialogManager.
                    createTime = ""
                    DialogManager.getInstance(this@AddPlantingRecordActivity).clearShow()
                }
                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    // Pads single digits to two, so month 3 and day 7 give "-03-07" and day 12
                    // stays "12".
                    val mm = if (month < 10) "0$month" else month.toString()
                    val dd = if (day < 10) "0$day" else day.toString()
                    createTime = "$year-$mm-$dd"
                }
            })
            .create()
        val timeDialog = TimePickerDialog.TimePickerBuilder(this@AddPlantingRecordActivity)
            .setTitle("请选择录入时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object : TimePickerDialog.TimePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    // Cancelling the time step also empties createTime, so submitRecord rejects
                    // the record until a new pick.
                    createTime = ""
                    DialogManager.getInstance(this@AddPlantingRecordActivity).clearShow()
                }
                override fun onSelected(
                    dialog: BaseDialog,
                    hour: Int,
                    minute: Int,
                    second: Int
                ) {

                    try {
                        val hh = if (hour < 10) "0$hour" else hour.toString()
                        val mm = if (minute < 10) "0$minute" else minute.toString()
                        val ss = if (second < 10) "0$second" else second.toString()
                        // Appends to the date already in createTime; for example hour 9, minute 5,
                        // second 0 give "<date> 09:05:00".
                        createTime = "$createTime $hh:$mm:$ss"
                        binding.timeText.text = createTime
                    } catch (e: Exception) {
                        toast("请选择开始时间")
                        dialog.dismiss()
                    }
                }
            })
            .create()
        // The date dialog is added before the time dialog; the time callback appends to what the
        // date callback wrote, so this order matters.
        DialogManager.getInstance(this@AddPlantingRecordActivity).addShow(dateDialog)
        DialogManager.getInstance(this@AddPlantingRecordActivity).addShow(timeDialog)
    }

    private fun toMillis(year: Int, month: Int, day: Int): Long {
        val instance = Calendar.getInstance()
        instance[Calendar.YEAR] = year
        instance[Calendar.MONTH] = month - 1
        instance[Calendar.DATE] = day
        return instance.timeInMillis
    }

    private fun submitRecord() {
        // Checks run in order: type, time, then non-blank description; the first failure shows a
        // toast and stops the submit.
        if (operateType == null) {
            toast("请选择操作类型")
            return
        }
        if (createTime.isEmpty()) {
            toast("请选择操作时间")
            return
        }
        if (binding.msgInput.text.toString().trim().isEmpty()) {
            toast("请填写操作内容")
            return
        }
        // Keys of this map become the JSON field names sent to PlantOperateApi through the shared
        // Gson instance.
        val param: MutableMap<String, Any?> = HashMap()
        param["createTime"] = createTime
        // The !! throws if AppState.plantRecord or its planted id is null, so a plant record must
        // be set before this screen submits.
        param["greenhousePlantedId"] = AppState.plantRecord?.greenhosuePlantedId!!
        // The description is trimmed here as in the blank check, so surrounding spaces are never
        // sent.
        param["operateDesc"] = binding.msgInput.text.toString().trim()
        param["operateType"] = operateType!!
        EasyHttp.post(this@AddPlantingRecordActivity)
            .api(PlantOperateApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(param)))
            .request(object : HttpCallback<HttpData<Void?>>(this) {

                override fun onSucceed(result: HttpData<Void?>) {
                    toast("保存成功")
                    // Raises AppState.notifyEnabled before finish closes the screen; nothing
                    // changes when the request fails.
                    AppState.notifyEnabled = true
                    finish()
                }

            })
    }
}
