/*
 * Edits the basic planting details of a greenhouse: crop type, planting and harvest dates, and
 * expected yield. initView fills the fields from AppState.plantRecord and wires the click
 * handlers. The crop-type list is fetched once over HTTP, cached in cropTypes and shown in a
 * picker. Two date pickers write padded "yyyy-MM-dd" strings, and the harvest picker compares its
 * date against plantedTime. saveBasicInfo validates the fields, posts them as JSON and closes the
 * screen on success.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import androidx.activity.ComponentActivity
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.evbedor.app.R
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.GreenHouseType
import com.evbedor.app.http.api.PlantRecordApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.manager.DialogManager
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import app.adapter.BaseActivity
import app.ui.binding.GreenHousePlantingInfoBinding
import app.common.AppState
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TypePickerDialog3
import com.evbedor.base.BaseDialog
import java.util.Calendar

class GreenHousePlantingBasicInfoActivity : BaseActivity() {
    // ViewBinding
    val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        GreenHousePlantingInfoBinding.bind(findRootView(activity))
    }
    // 大棚参数
    private var greenHouseParams: GreenHouseParams? = null
    // 大棚名称
    private lateinit var greenHouseName: String
    // 大棚类型名称
    private lateinit var greenHouseTypeName: String

    // 大棚分类列表
    private var greenHouseTypes: List<GreenHouseType> = emptyList()
    // 选中开始时间
    private var plantedDate: String? = null
    // 开始时间毫秒值
    private var plantedTime: Long? = null
    // 选中结束时间
    private var harvestDate: String? = null
    // 选中种植作物类型
    private var cropsTypeId: String? = null
    // 缓存种植作物类型列表，避免重复请求
    private var cropTypes: List<CropTypeData>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_green_house_basic_planting_info
    }

    /**
     * Holds greenhouse attributes, and only deviceIds has no nullable type. greenhouseId defaults
     * to -1 when it is not passed.
     */
    class GreenHouseParams constructor(
        // 大棚参数
        var greenhouseName: String?,
        var greenhouseType: String?,
        var greenhouseTypeName: String?,
        var greenhouseId: Int? = -1,
        var locationId: String?,
        var locationInfo: String?,
        var locationName: String?,
        var plantAreaLength: Int?,
        var plantAreaWidth: Int?,
        var cityCode: Int?,
        var deviceIds: MutableList<Int>
    )

    /**
     * Reads AppState.plantRecord before wiring the listeners, so the fields and the selection
     * state start from the saved record when one exists.
     */
    override fun initView() {
        // 初始化数据
        AppState.plantRecord?.let { PlantRecordInfo ->
            binding.tvGreenHouseName.setText(PlantRecordInfo.greenhouseName)
            // When the record has no value, the field shows a placeholder text, so a missing
            // length or width never displays as "null".
            binding.tvGreenHouseLength.setText(PlantRecordInfo.coveredAreaLength?.toString() ?: "未设置")
            binding.tvGreenHouseWidth.setText(PlantRecordInfo.coveredAreaWidth?.toString() ?: "未设置")
            binding.tvPlantType.setText(PlantRecordInfo.cropsTypeName ?: "请选择种植类型")
            // Seeds the selected crop id from the record, so saving works without opening the crop
            // picker again.
            cropsTypeId = PlantRecordInfo.cropsType?.toString()
            binding.tvStartTime.setText(PlantRecordInfo.plantedDate ?: "请选择开始时间")
            plantedDate = PlantRecordInfo.plantedDate
            binding.tvGetTime.setText(PlantRecordInfo.planHarvestDate ?: "请选择收获时间")
            harvestDate = PlantRecordInfo.planHarvestDate
            // Shows the saved yield as text when there is one; otherwise the field stays empty and
            // only shows a hint.
            if (PlantRecordInfo.estimatedOutput != null) {
                binding.tvCount.setText(PlantRecordInfo.estimatedOutput.toString())
            } else {
                binding.tvCount.hint = "请输入预计产量"
            }
        }
        // 点击事件
        binding.llPlantType.setOnClickListener {
            // 如果缓存没有，先请求；有则直接弹窗
            if (cropTypes.isNullOrEmpty()) {
                // On the first tap the list is fetched, and the picker opens from the success
                // callback.
                loadCropTypes()
            } else {
                chooseCropType()
            }
        }
        binding.llPlantStartTime.setOnClickListener { showPlantedDatePicker() }
        binding.llPlantGetTime.setOnClickListener { showHarvestDatePicker() }
        binding.btnSave.setOnClickListener {
            //保存页面基本参数
            saveBasicInfo()
        }
    }

    override fun initData() {
    }

    override fun onRightClick(titleBar: TitleBar?){
    }

    /**
     * 保存页面基本参数到后台
     */
    private fun saveBasicInfo() {
        // Collects the request fields by name, and the whole map is later serialized with Gson
        // into the JSON body.
        val formData = mutableMapOf<String, Any>()

        // Checks run in this order: crop, start date, end date, then yield. The first missing
        // value shows a toast and stops the save.
        if (cropsTypeId.isNullOrEmpty()) {
            toast("请选择种植作物类型")
            return
        }

        if (plantedDate.isNullOrEmpty()) {
            toast("请选择开始时间")
            return
        }

        if (harvestDate.isNullOrEmpty()) {
            toast("请选择结束时间")
            return
        }

        // The yield is trimmed only to test for emptiness, so a field holding only spaces is
        // rejected.
        val countText = binding.tvCount.text.toString().trim()
        if (countText.isEmpty()) {
            toast("请选择预计产量")
            return
        }

        // 保存基本参数到后台
        formData["cropsTypeId"] = cropsTypeId!!
        // The yield is sent as the field's untrimmed text string, not as a number.
        formData["estimatedOutput"] = binding.tvCount.getText().toString()
        // greenhosuePlantedId goes into the body only when the current record has one.
        if (AppState.plantRecord?.greenhosuePlantedId != null) {
            formData["greenhosuePlantedId"] = AppState.plantRecord?.greenhosuePlantedId!!
        }
        // Requires AppState.plantRecord with a non-null greenhouseId, because the !! throws
        // otherwise.
        formData["greenhouseId"] = AppState.plantRecord?.greenhouseId!!
        formData["plantedDate"] = plantedDate!!
        formData["planHarvestDate"] = harvestDate!!

        EasyHttp.post(this)
            .api(PlantRecordApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(formData)))
            .request(object : HttpCallback<HttpData<Void?>>(this) {
                override
                fun onSucceed(data: HttpData<Void?>) {
                    toast("保存成功")
                    // Sets the shared AppState.notifyEnabled flag before the screen closes, and
                    // only after a successful save.
                    AppState.notifyEnabled = true
                    finish()
                }
            })
        
    }

    /**
     * Fetches the crop types and caches them in cropTypes. If the response data is null, the
     * callback returns early and no picker opens.
     */
    private fun loadCropTypes() {
        EasyHttp.get(this)
            .api(CropsTypeApi())
            .request(object : HttpCallback<HttpData<List<CropTypeData>?>>(this) {
                override fun onSucceed(data: HttpData<List<CropTypeData>?>) {
                    cropTypes = data.data ?: return
                    showCropTypePicker()
                }
            })
    }

    /**
     * Must run only after cropTypes is set, because the !! throws on null. The dialog receives a
     * mutable copy of the cached list.
     */
    private fun showCropTypePicker() {
        TypePickerDialog3.Builder(this)
            .setData(cropTypes!!.toMutableList())
            .setListener(object : TypePickerDialog3.Builder.Listener {
                override fun onCancel(d: BaseDialog?) {
                    d?.
                    dismiss()
                }

                override fun onConfirm(d: BaseDialog?, id: Int, name: String) {
                    d?.
                    dismiss()
                    // Stores the picked id as a string, matching the form it has when read from
                    // the record.
                    cropsTypeId = id.toString()
                    binding.tvPlantType.setText(name)
                }
            })
            .show()
    }

    /**
     * Opens the picker straight away when the cache is filled; otherwise it loads the list first.
     */
    private fun chooseCropType() {
        if (cropTypes.isNullOrEmpty()) {
            loadCropTypes()
        } else {
            showCropTypePicker()
        }
    }

    /**
     * 时间选择对话框
     */
    private fun showPlantedDatePicker() {
        // The cancel button label is null, and cancelling clears DialogManager's shown state for
        // this activity.
        DatePickerDialog.DatePickerBuilder(this).setTitle("请选择开始时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@GreenHousePlantingBasicInfoActivity).clearShow()
                }

                override fun onSelected(
                    dialog: BaseDialog,
                    year: Int,
                    month: Int,
                    day: Int
                ) {
                    // Pads the month and day to two digits, so month 3 and day 7 become "03" and
                    // "07".
                    var monthStr = if (month < 10) "0$month" else month.toString()
                    var dayStr = if (day < 10) "0$day" else day.toString()
                    plantedDate =
                        "$year-$monthStr-$dayStr"
                    // Keeps the date as milliseconds as well, so the harvest picker can compare
                    // the two dates.
                    plantedTime = dateToEpochMillis(year, month, day)
                    binding.tvStartTime.setText(plantedDate)
                }
            }).show()
    }

    /**
     * Builds on the current calendar instant, so the result keeps the time of day at the moment of
     * the call.
     */
    private fun dateToEpochMillis(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        // Calendar months start at 0, so the picker's month 3 is stored as 2.
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        return calendar.getTimeInMillis()
    }

    /**
     * 时间选择对话框
     */
    private fun showHarvestDatePicker() {
        DatePickerDialog.DatePickerBuilder(this).setTitle("请选择收获时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(
                    dialog: BaseDialog
                ) {
                    DialogManager.getInstance(this@GreenHousePlantingBasicInfoActivity).clearShow()
                }

                override fun onSelected(
                    dialog: BaseDialog,
                    year: Int,
                    month: Int,
                    day: Int
                ) {
                    val currentTime = dateToEpochMillis(year, month, day)

                    // plantedTime is only set by the start-date picker, not from the record in
                    // initView. A harvest date therefore needs a start date picked on this screen
                    // first.
                    if (plantedTime == null) {
                        toast("请先选择开始种植时间")
                        return
                    }

                    // Rejects a harvest date earlier than the start date. The same day passes,
                    // because the second call keeps a time of day that is equal or later.
                    if (plantedTime!! > currentTime) {
                        toast("收获时间不能小于种植时间")
                        return
                    }

                    var monthStr = if (month < 10) "0$month" else month.toString()
                    var dayStr = if (day < 10) "0$day" else day.toString()
                    harvestDate =
                        "$year-$monthStr-$dayStr"
                    // Shows the date and stores it in harvestDate only after both checks pass, so
                    // a rejected date leaves the previous value in place.
                    binding.tvGetTime.setText(harvestDate)
                }
            }).show()
    }
}
