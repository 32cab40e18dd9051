/*
 * Lets the user build one trigger condition from a sensor type, a comparison operator and a value,
 * then hands it to another screen. Sensor types come from AppState.sensorTypes or, when that list
 * is empty, from SensorConditionApi. Either way the first type is preselected and refreshViews
 * fills the labels and icon. The two popup menus and the picker dialog store their choices in
 * selectedSensor, selectedDict and selectedIndex, which submitCondition reads to build an Operate.
 * The Operate is posted on EventBus as an AddTriggerEvent with the key from the intent, and the
 * screen closes.
 */
package com.evbedor.app.ui.activity

import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.AddConditionBinding
import com.evbedor.app.http.api.Operate
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.model.HttpData
import app.image.GlideHelper
import com.evbedor.app.mqtt.AddTriggerEvent
import com.evbedor.app.mqtt.Dict
import com.evbedor.app.mqtt.listOperation
import com.evbedor.app.mqtt.rainSnowOperation
import app.ui.dialog.PickerDialog
import com.evbedor.base.BaseDialog
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AddConditionActivity : BaseActivity() {

    private val binding by viewBinding(AddConditionBinding::bind)
    private var selectedSensor: SensorType? = null
    private val defaultIndex = 1 //默认值
    /**
     * -1 means no value chosen yet, and submitCondition refuses to submit while it stays -1. The
     * picker or refreshViews sets it.
     */
    private var selectedIndex = -1
    private var sensorTypes: List<SensorType> = AppState.sensorTypes
    private var selectedDict: Dict = listOperation[0]
    /**
     * Existing conditions are looked up in AppState.operatesByKey under this key, and the key is
     * sent along with the event. It is empty when the intent has no "ohMyKey" extra.
     */
    private var conditionKey:String=""
    override fun getLayoutId(): Int  = R.layout.activity_add_condition

    override fun initView() {
        conditionKey = intent.getStringExtra("ohMyKey")?:""
        Timber.d("ohMyKey = ${conditionKey}")
        if (sensorTypes.isEmpty()) {
            loadSensors()
        } else {
            selectedSensor = sensorTypes[0]
            refreshViews()
        }
        binding.llCondition.setOnClickListener { showSensorMenu() }
        binding.tvOperate.setOnClickListener {
            // Sensor type 1021 gets the rainSnowOperation options, and every other type gets
            // listOperation.
            if (selectedSensor?.sensorType?.toInt() == 1021) showDictMenu(true)
            else showDictMenu(false)
        }
        binding.tvNumber.setOnClickListener {
            if (selectedSensor == null) toast("请选择传感器类型")
            else showValuePickerDialog()
        }
        binding.tvSure.setOnClickListener { submitCondition() }
    }

    override fun initData() {
    }

    override fun onTitleBarInit(bar: TitleBar?) {}

    private fun loadSensors() {
        EasyHttp.get(this)
            .api(SensorConditionApi())
            .request(object : HttpCallback<HttpData<List<SensorType>>>(this) {
                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    // An empty list leaves nothing to choose, so the screen closes after the
                    // toast.
                    if (result.data.isEmpty()) {
                        toast("传感器信息为空,请联系客服")
                        finish()
                    } else {
                        sensorTypes = result.data
                        selectedSensor = sensorTypes[0]
                        refreshViews()
                    }
                }

                override fun onFail(e: Exception?) {
                    // After a failure sensorTypes stays empty and selectedSensor stays null, so
                    // the value picker and submit only show their toast.
                    toast(e?.message.toString())
                }
            })
    }

    private fun showSensorMenu() {
        PopMenu.show(binding.llCondition, sensorTypes.map { it.sensorName })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { dialog, text, i ->
                selectedSensor = sensorTypes[i]
                refreshViews()
                false
            }
    }

    private fun showDictMenu(isRain: Boolean) {
        val options = if (isRain) rainSnowOperation else listOperation
        PopMenu.show(binding.tvOperate, options.map { it.type })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { dialog, text, i ->
                binding.tvOperate.setText(options[i].type)
                selectedDict = options[i]
                false
            }
    }

    private fun showValuePickerDialog() {
        // For sensor type 1021 the picker offers two entries, so selectedIndex ends up 0 or 1. For
        // other types entry i is the text of i, so choosing "37" gives index 37.
        val dataSet = if (selectedSensor!!.sensorType.toInt() == 1021) listOf("无", "有")
        else (0..100).map { it.toString() }.toList()

        PickerDialog.Builder(this)
            .setTitle("触发条件值")
            .setData(dataSet)
            .setListener(object : PickerDialog.Builder.PickerListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, name: String, index: Int) {
                    dialog!!.dismiss()
                    binding.tvNumber.setText(name)
                    // The picker's index, not the shown text, becomes schemeValue in
                    // submitCondition.
                    selectedIndex = index
                }
            }).show()
    }

    private fun submitCondition() {
        if (selectedSensor == null) {
            toast("请选择传感器类型")
            return
        }
        if (selectedIndex == -1) {
            toast("请确认传感器的值")
            return
        }
        val opp = Operate(
            detailType = 1,
            sensorName = selectedSensor!!.sensorName,
            logicalOperator = selectedDict.value,
            schemeValue = selectedIndex,
            measureUnit = selectedSensor!!.sensorMeasureUnit ?: "",
            transparentIconId = selectedSensor!!.transparentIconId,
            transparentIconUrl = selectedSensor!!.transparentIconUrl,
            sensorType = selectedSensor!!.sensorType
        )
        // This relies on Operate equality. The result is null when no list exists for the key,
        // which counts as no duplicate.
        val oppContain = AppState.operatesByKey[conditionKey]?.contains(opp)
        if (oppContain==true){
            toast("已存在相同触发条件")
            return
        }
        Timber.d("opp = ${opp}")
        Timber.d("ohMyKey = ${conditionKey}")
        Timber.d("opp = ${AppState.operatesByKey[conditionKey]}")
        // The condition leaves this screen only through this event, paired with conditionKey.
        EventBus.getDefault().post(AddTriggerEvent(opp,conditionKey))
        finish()
    }

    private fun refreshViews() {
        // For type 1021 the operator and value are reset to the first rainSnowOperation entry and
        // index 0, so a submit right after picking the sensor passes the checks. Other types keep
        // the previous operator and index.
        if (selectedSensor!!.sensorType.toInt()==1021){
            binding.tvOperate.text = "等于"
            selectedDict = rainSnowOperation[0]
            binding.tvNumber.text="无"
            selectedIndex = 0
        }
        binding.tvSuffix.text = selectedSensor!!.sensorMeasureUnit

        binding.tvSensorName.text = selectedSensor!!.sensorName
        // 加载传感器图标
        GlideHelper.withContext(context)
            .load(selectedSensor!!.transparentIconUrl)
            .error(R.drawable.tips_warning_ic)
            .transform(CenterCrop(), CircleCrop())
            .into(binding.ivIcon)
    }
}
