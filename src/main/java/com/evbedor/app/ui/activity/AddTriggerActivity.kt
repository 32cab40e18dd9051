/*
 * Lets the user build one trigger condition from a cargo, an operator from triggerOperationList
 * and a numeric target, then posts it as an AddTriggerEvent. initView reads the list key from the
 * intent, seeds the first cargo from AppState.smartCargoList or from CargoConditionApi, and wires
 * the click handlers. The cargo menu, operator menu and value picker write shared fields that
 * submitTrigger later reads. percentMode, set by the cargo menu, decides the picker range, and
 * submitTrigger refuses to post until a cargo and value are set and no equal Operate exists under
 * the key.
 */
package com.evbedor.app.ui.activity

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopMenu
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.AddConditionBinding
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.Operate
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.AddTriggerEvent
import com.evbedor.app.mqtt.Dict
import com.evbedor.app.mqtt.triggerOperationList
import app.ui.dialog.PickerDialog
import com.evbedor.base.BaseDialog
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class AddTriggerActivity : BaseActivity() {


    private val binding: AddConditionBinding by viewBinding(AddConditionBinding::bind)


    /**
     * Fixed value sent as the detailType of every Operate built here; the user-chosen operator
     * goes into operateType instead.
     */
    private val operateType: Int = 2
    /**
     * -1 means no target chosen yet; the picker only yields 0 or more, so submitTrigger uses -1 to
     * block submission.
     */
    private var targetValue = -1
    /**
     * Starts from the cached list; initView only asks the server when this cache is empty.
     */
    private var cargoList: List<SmartCargoInfo> = AppState.smartCargoList
    private var selectedCargo: SmartCargoInfo? = null
    private var selectedDict: Dict = triggerOperationList[0]
    /**
     * Key into AppState.operatesByKey, used for the duplicate check and in the posted event; stays
     * empty if the intent lacks "ohMyKey".
     */
    private var listKey: String = ""
    /**
     * True makes the picker offer 0..100, false 0..120; only the cargo menu changes it, so the
     * first cargo shown is treated as percent.
     */
    private var percentMode = true




    override fun onTitleBarClick(titleBar: TitleBar?) {}

    override fun getLayoutId(): Int = R.layout.activity_add_condition

    override fun initData() {}



    /**
     * 选择数值对话框监听器
     */
    private class ValuePickerListener(val activity: AddTriggerActivity) : PickerDialog.Builder.PickerListener {

        override fun onCancel(dialog: BaseDialog?) {
            dialog!!.dismiss()
        }

        /**
         * name always comes from the list built in onValueClick, which holds only decimal strings,
         * so toInt cannot fail here.
         */
        override fun onConfirm(dialog: BaseDialog?, name: String, index: Int) {
            dialog!!.dismiss()
            activity.binding.tvNumber.text = name
            activity.targetValue = name.toInt()
        }
    }


    /**
     * 加载智能云控执行条件
     */
    private fun loadCargoConditions() {
        EasyHttp.post(this)
            .api(CargoConditionApi())
            .request(object : HttpCallback<HttpData<List<SmartCargoInfo>>>(this@AddTriggerActivity) {
                override fun onSucceed(result: HttpData<List<SmartCargoInfo>>) {
                    // An empty answer leaves nothing to choose, so the screen closes instead of
                    // showing a blank cargo.
                    if (result.data.isEmpty()) {
                        toast("传感器信息为空,请联系客服")
                        finish()
                    } else {
                        cargoList = result.data
                        val sensorInfo = cargoList[0]
                        selectedCargo = sensorInfo
                        binding.tvSensorName.text = sensorInfo.cargoName
                        // Unlike the cargo menu, this path sets neither percentMode nor the icon,
                        // so the first cargo keeps the percent range and the icon set in initView.
                        binding.tvSuffix.text = sensorInfo.sensorMeasureUnit ?: "%"
                    }
                }

                override fun onFail(e2: Exception?) {
                    // The screen stays open with cargoList empty and selectedCargo null, so the
                    // cargo menu shows nothing and submitting raises the choose-content toast; a
                    // null exception shows "null".
                    toast(e2?.message.toString())
                }
            })
    }

    /**
     * 智能云控目标对象点击事件
     */
    private fun onCargoClick(view: View) {
        showCargoMenu()
    }

    /**
     * 运算符列表点击事件
     */
    private fun onDictClick(view: View) {
        showDictMenu()
    }


    /**
     * 目标值点击事件
     */
    private fun onValueClick(view: View) {
        // Percent mode gives 101 entries "0".."100", minute mode 121 entries "0".."120".
        val maxValue = if (percentMode) 100 else 120
        val dataList = (0..maxValue).map { it.toString() }
        PickerDialog.Builder(this@AddTriggerActivity)
            .setTitle("执行目标值")
            .setData(dataList)
            .setListener(ValuePickerListener(this@AddTriggerActivity))
            .show()
    }

    /**
     * 确定按钮点击事件
     */
    private fun onSubmitClick(view: View) {
        submitTrigger()
    }

    /**
     * 显示逻辑符数据字典列表
     */
    private fun showDictMenu() {
        PopMenu.show(binding.tvOperate, triggerOperationList.map { it.type })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { menu, itemString, index ->
                binding.tvOperate.text = triggerOperationList[index].type
                // The index maps straight back into triggerOperationList because the menu was
                // built from that list in the same order.
                selectedDict = triggerOperationList[index]
                false
            }
    }

    /**
     * 显示智能云控列表
     */
    private fun showCargoMenu() {
        // Menu items are cargo names in cargoList order, so index picks the matching
        // SmartCargoInfo below.
        PopMenu.show(binding.llCondition, cargoList.map { it.cargoName })
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { menu, itemString, index ->
                val sensorInfo = cargoList[index]
                selectedCargo = sensorInfo
                binding.tvSensorName.text = sensorInfo.cargoName
                // Only cargo types 1 and 2 count as percentages. Every other type, listed or not,
                // uses minutes and the wider range. targetValue and tvNumber are kept as they were
                // when the cargo changes, unless the value is above the percent range.
                when (sensorInfo.cargoType) {
                    1 -> {
                        percentMode = true
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_1)
                        binding.tvSuffix.text = "%"
                    }
                    2 -> {
                        percentMode = true
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_2)
                        binding.tvSuffix.text = "%"
                    }
                    3 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_3)
                        binding.tvSuffix.text = "分钟"
                    }
                    4 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_4)
                        binding.tvSuffix.text = "分钟"
                    }
                    6 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_6)
                        binding.tvSuffix.text = "分钟"
                    }
                    7 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_7)
                        binding.tvSuffix.text = "分钟"
                    }
                    8 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_8)
                        binding.tvSuffix.text = "分钟"
                    }
                    9 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_9)
                        binding.tvSuffix.text = "分钟"
                    }
                    10 -> {
                        percentMode = false
                        binding.ivIcon.setImageResource(R.drawable.ic_yk_10)
                        binding.tvSuffix.text = "分钟"
                    }
                    else -> {
                        // Other types keep the current icon
                        percentMode = false
                        binding.tvSuffix.text = "分钟"
                    }
                }
                // Example: 110 chosen under cargo type 3, then switching to type 1 resets the
                // value to -1; 80 would survive the switch.
                if (percentMode && targetValue > 100) {
                    targetValue = -1
                    binding.tvNumber.text = ""
                }
                false
            }
    }

    /**
     * 提交操作内容
     */
    private fun submitTrigger() {
        val smartCargoInfo = selectedCargo
        // A missing cargo is reported before a missing value.
        if (smartCargoInfo == null) {
            toast("请选择执行内容类型")
        } else if (targetValue == -1) {
            toast("请确认执行任务的目标")
        } else {
            // measureUnit is always sent empty, whatever unit the suffix shows.
            val op = Operate(
                cargoId = smartCargoInfo.id,
                cargoType = smartCargoInfo.cargoType,
                detailType = operateType,
                measureUnit = "",
                operateType = selectedDict.value,
                schemeValue = targetValue
            )
            Timber.d("op = $op")
            Timber.d("ohMyKey = $listKey")
            // Uses Operate's equals, so the same cargo, operator and value under the same key
            // count as a duplicate; with no list for the key the check passes.
            if (AppState.operatesByKey[listKey]?.contains(op) == true) {
                toast("已存在相同执行条件")
                return
            }
            // The Operate is not stored here; it goes with its key to whatever subscribes to
            // AddTriggerEvent, then the screen closes.
            EventBus.getDefault().post(AddTriggerEvent(op, listKey))
            finish()
        }
    }


    override fun initView() {
        listKey = intent.getStringExtra("ohMyKey") ?: ""
        Timber.d("ohMyKey = $listKey")
        getTitleBar()?.setTitle("添加智能云控服务")
        binding.tvOperate.text = "打开"

        // With a filled cache the first cargo shows at once, with a fixed "%" suffix rather than
        // its measure unit.
        if (cargoList.isEmpty()) {
            loadCargoConditions()
        } else {
            val smartCargoInfo = cargoList[0]
            selectedCargo = smartCargoInfo
            binding.tvSensorName.text = smartCargoInfo.cargoName
            binding.tvSuffix.text = "%"
        }
        // Runs after the branch, so both paths start with the type 1 icon until a cargo is picked
        // from the menu.
        binding.ivIcon.setImageResource(R.drawable.ic_yk_1)
        binding.llCondition.setOnClickListener(this@AddTriggerActivity::onCargoClick)
        binding.tvOperate.setOnClickListener(this@AddTriggerActivity::onDictClick)
        binding.tvNumber.setOnClickListener(this@AddTriggerActivity::onValueClick)
        binding.tvSure.setOnClickListener(this@AddTriggerActivity::onSubmitClick)
    }
}
