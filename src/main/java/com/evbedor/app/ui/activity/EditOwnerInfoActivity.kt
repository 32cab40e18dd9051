/*
 * Edits one owner input record held in inputDetail. Without an "id" extra it keeps a fresh
 * OwnerInputDetailVO and loads the selectable sensors; with one it fetches the record and paints
 * it through show(). Each field opens a picker dialog whose listener is handed the TextView and
 * this activity. show() maps stored ids back to names through names() over the same dict lists the
 * pickers use. Seven switches show or hide their sections, and save() copies text, switch codes,
 * remarks and sensor counts into inputDetail before posting the whole object as JSON.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.EditOrderInfoBinding
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.InputCKGDialog
import app.ui.dialog.PickerDialog
import app.ui.dialog.Type4PickerDialog
import app.ui.dialog.TypePicker2Dialog
import app.ui.dialog.TypePickerDialog
import app.ui.dialog.TypePickerDialog2
import com.evbedor.app.http.api.CityTreeApi
import com.evbedor.app.http.api.CityTreeVO
import com.evbedor.app.http.api.InputSensorApi
import com.evbedor.app.http.api.InputSensorVO
import com.evbedor.app.http.api.OwnerInputDetailApi
import com.evbedor.app.http.api.OwnerInputDetailVO
import com.evbedor.app.http.api.PublishInputInfoApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.mqtt.Dict
import com.evbedor.app.mqtt.allPositionInfo
import com.evbedor.app.mqtt.cottonCountInfo
import com.evbedor.app.mqtt.cottonPositionInfo
import com.evbedor.app.mqtt.cottonTypeInfo
import com.evbedor.app.mqtt.dgControlInfo
import com.evbedor.app.mqtt.dgCountInfo
import com.evbedor.app.mqtt.dgPowerInfo
import com.evbedor.app.mqtt.fansControlInfo
import com.evbedor.app.mqtt.fansCountInfo
import com.evbedor.app.mqtt.fansPowerInfo
import com.evbedor.app.mqtt.fansVoltageInfo
import com.evbedor.app.mqtt.fcInfoTypes
import com.evbedor.app.mqtt.fcwInfo
import com.evbedor.app.mqtt.greenHouseTypes
import com.evbedor.app.mqtt.hlwInfo
import com.evbedor.app.mqtt.inLineInfo
import com.evbedor.app.mqtt.inPowerInfo
import com.evbedor.app.mqtt.installTypes
import com.evbedor.app.mqtt.nbwCountInfo
import com.evbedor.app.mqtt.otherCountInfo
import com.evbedor.app.mqtt.otherPowerInfo
import com.evbedor.app.mqtt.otherVoltageInfo
import com.evbedor.app.mqtt.seedlingInComeTypes
import com.evbedor.app.mqtt.sellTypes
import com.evbedor.app.mqtt.voltageInfo
import com.evbedor.app.ui.dialog.AreaPickerDialog
import com.evbedor.base.BaseDialog

/**
 * 业主投入：新建（无 "id"）或查看、修改一条采集记录（"id"，以及创建人 "createId"）。
 * 各选择框把选中的 id 写进 inputDetail，保存时整条提交。
 */
class EditOwnerInfoActivity : BaseActivity() {

    /**
     * These static accessors return the record and the binding of a given instance, for code that
     * holds the activity and goes through the companion.
     */
    companion object {
        fun inputDetailOf(activity: EditOwnerInfoActivity): OwnerInputDetailVO? = activity.inputDetail

        fun getBindingOf(activity: EditOwnerInfoActivity): EditOrderInfoBinding = activity.binding
    }

    /**
     * This is public, so it can also be read from outside through the activity or through
     * getBindingOf.
     */
    val binding: EditOrderInfoBinding by viewBinding(EditOrderInfoBinding::bind)

    /** 正在编辑的记录 */
    var inputDetail: OwnerInputDetailVO? = OwnerInputDetailVO()

    /**
     * Returns the current object, which show() replaces after a load, so callers should read it
     * again instead of keeping an old reference.
     */
    val inputDetailOf: OwnerInputDetailVO?
        get() = inputDetail

    /**
     * Created on first use by PickerFactory. Its data rows are the sensors whose sensorNum the
     * count picker edits and save() copies into sensorList.
     */
    private val sensorAdapter by lazy(PickerFactory)

    /**
     * Set on each successful pickArea request; a null payload returns before the assignment and
     * keeps the previous tree.
     */
    private var cityTree: List<CityTreeVO>? = null

    override fun getLayoutId() = R.layout.activity_edit_order_info

    override fun initView() {
        binding.recSensor.layoutManager = LinearLayoutManager(this)
        binding.recSensor.adapter = sensorAdapter
        // A click on a child view of a row opens the 0 to 10 count picker for that row's position.
        sensorAdapter.setOnItemChildClickListener { _, _, position -> pickSensorCount(position) }
        // 别人创建的记录只能查看
        val createId = intent.getIntExtra("createId", -1)
        // A missing createId (-1) means a new record and keeps the save button. Any other id hides
        // the button unless it equals the current userId. When userInfo is null, every such id
        // hides it.
        if (createId != -1 && createId != AppState.userInfo?.userId) {
            binding.tvSave.visibility = View.GONE
        }
        binding.smartRefresh.setEnableLoadMore(false)
        // Only pull to refresh is used; it reruns initData, which refetches the record or, for a
        // new one, the sensor list.
        binding.smartRefresh.setOnRefreshListener { initData() }

        // Maps each clickable field to its picker. The order of lists in each call matters,
        // because show() names the same fields through names() over the same lists in the same
        // order; changing only one side breaks the round trip. The eight fields added below all
        // share the other count, voltage and power lists.
        val pickers = mapOf<TextView, () -> Unit>(
            binding.tvSellType to { pickDict(binding.tvSellType, "售卖方式", sellTypes) },
            binding.tvInstall to { pickDict(binding.tvInstall, "安装地点", installTypes) },
            binding.tvGhType to { pickDict(binding.tvGhType, "大棚类型", greenHouseTypes) },
            binding.tvSeedlingIncome to { pickDict(binding.tvSeedlingIncome, "苗来源", seedlingInComeTypes) },
            binding.tvCotton to { pick3(binding.tvCotton, cottonCountInfo, cottonTypeInfo, cottonPositionInfo) },
            binding.tvCottonPower to { pick3(binding.tvCottonPower, voltageInfo, inLineInfo, inPowerInfo) },
            binding.tvNbw to { pick3(binding.tvNbw, nbwCountInfo, cottonTypeInfo, cottonPositionInfo) },
            binding.tvNbwPower to { pick3(binding.tvNbwPower, voltageInfo, inLineInfo, inPowerInfo) },
            binding.tvFansUpControl to { pick2(binding.tvFansUpControl, fansControlInfo, allPositionInfo) },
            binding.tvFansDownControl to { pick2(binding.tvFansDownControl, fansControlInfo, allPositionInfo) },
            binding.tvFansUpPower to { pickPower(binding.tvFansUpPower, fansVoltageInfo, fansPowerInfo) },
            binding.tvFansDownPower to { pickPower(binding.tvFansDownPower, fansVoltageInfo, fansPowerInfo) },
            binding.tvFc to { pickPower(binding.tvFc, fansCountInfo, fcInfoTypes) },
            binding.tvFansUp to { pick4(binding.tvFansUp, fansCountInfo, cottonTypeInfo, hlwInfo, fcwInfo) },
            binding.tvFansDown to { pick4(binding.tvFansDown, fansCountInfo, cottonTypeInfo, hlwInfo, fcwInfo) },
            binding.tvDigunan to { pick4(binding.tvDigunan, dgCountInfo, dgControlInfo, dgPowerInfo, allPositionInfo) },
            binding.tvCkg to { pickSize() },
            binding.tvTime to { pickDate() },
            binding.tvArea to { pickArea(binding.tvArea) },
            binding.tvSeedlingAddress to { pickArea(binding.tvSeedlingAddress) },
        ) + listOf(binding.tvTfj, binding.tvSl, binding.tvJr, binding.tvPw, binding.tvBgd, binding.tvSb, binding.tvWzy, binding.tvNzy)
            .associateWith { view -> { pick3(view, otherCountInfo, otherVoltageInfo, otherPowerInfo) } }
        pickers.forEach { (view, pick) -> view.setOnClickListener { pick() } }

        // Switches only change visibility here; save() reads their checked state back into the
        // record.
        sections().forEach { (switch, section) ->
            switch.setOnCheckedChangeListener { _, checked -> section.visibility = if (checked) View.VISIBLE else View.GONE }
        }
        binding.tvSave.setOnClickListener { save() }
    }

    override fun initData() {
        val id = intent.getLongExtra("id", -1L)
        // -1 stands for no "id" extra, which means a new record. Only the sensors are loaded, and
        // inputDetail stays the empty object created with the activity.
        if (id == -1L) {
            loadSensors()
            return
        }
        EasyHttp.get(this)
            .api(OwnerInputDetailApi(id))
            .request(object : HttpCallback<HttpData<OwnerInputDetailVO>>(this) {
                override fun onSucceed(result: HttpData<OwnerInputDetailVO>) {
                    // The indicator is finished on both success and failure, so a pull never stays
                    // spinning.
                    binding.smartRefresh.finishRefresh()
                    // A null payload leaves the current record and the fields as they are.
                    result.data?.let { show(it) }
                }

                override fun onFail(e: Exception?) {
                    binding.smartRefresh.finishRefresh()
                    super.onFail(e)
                }
            })
    }

    /** 苗来源为外采时才填写购苗地点 */
    fun updateSeedlingLabel(name: String) {
        // This checks the displayed name, not the id, so show() calls it after setting the source
        // text. Any other name hides the row, including an empty one when no dict entry matched.
        binding.llSeedlingAddress.visibility = if (name == "外采") View.VISIBLE else View.GONE
    }

    /**
     * The seven switch and section pairs in a fixed order. show() and save() map the status fields
     * by these indices, so reordering this list swaps fields.
     */
    private fun sections(): List<Pair<Switch, View>> = listOf(
        binding.swCotton to binding.llBigCotton, binding.swDg to binding.llBigDg,
        binding.swFansUp to binding.llBigFansUp, binding.swFansDown to binding.llBigFansDown,
        binding.swFc to binding.llBigFc, binding.swNbw to binding.llBigNbw, binding.swZy to binding.llBigZy,
    )

    /**
     * Pairs each of the eleven remark inputs with a setter on detail. show() fills the inputs from
     * remarkValues by the same index, and save() calls every setter with its input's text.
     */
    private fun remarks(detail: OwnerInputDetailVO): List<Pair<EditText, (String?) -> Unit>> = listOf(
        binding.cottonExt to { v -> detail.doonaRemark = v }, binding.diguanExt to { v -> detail.dripRemark = v },
        binding.fansUpExt to { v -> detail.upTuyEyeRemark = v }, binding.fansDownExt to { v -> detail.downTuyEyeRemark = v },
        binding.fcExt to { v -> detail.windowRemark = v }, binding.nbwExt to { v -> detail.preserveHeatRemark = v },
        binding.zyExt to { v -> detail.shadeControRemark = v }, binding.sensorExt to { v -> detail.sensorRemark = v },
        binding.plantExt to { v -> detail.plantedRemark = v }, binding.otherExt to { v -> detail.otherSwitchRemark = v },
        binding.extExt to { v -> detail.remark = v },
    )

    private fun show(detail: OwnerInputDetailVO) {
        // From here on, the pickers and save() act on the loaded object rather than the empty one
        // created with the activity.
        inputDetail = detail
        binding.tvName.setText(detail.customerName)
        binding.tvPhone.setText(detail.customerPhone)
        binding.tvArea.text = detail.customerLocationName
        binding.tvAddressDetail.setText(detail.customerLocationInfo)
        binding.tvTime.text = detail.expectInstallDate
        binding.tvPlantType.text = detail.cropsTypeName
        binding.tvSeedlingAddress.text = detail.seedlingPurchasePlaceName
        // Shown as length*width*height only when all three are non-null; for example, 30, 8 and 3
        // give "30*8*3". If any one is missing, the text is set to null and the field shows
        // nothing.
        binding.tvCkg.text = listOf(detail.greenhouseLength, detail.greenhouseWith, detail.greenhouseHeight)
            .takeIf { size -> size.all { it != null } }?.joinToString("*")
        // Single-dict fields show the type of the entry whose value equals the stored id; an id
        // with no matching entry gives an empty string.
        binding.tvSellType.text = names(sellTypes to detail.saleType)
        binding.tvInstall.text = names(installTypes to detail.planInstallPlace)
        binding.tvGhType.text = names(greenHouseTypes to detail.greenhouseType)
        binding.tvSeedlingIncome.text = names(seedlingInComeTypes to detail.seedlingSource)
        // This runs after tvSeedlingIncome is set, because updateSeedlingLabel decides from that
        // displayed text.
        updateSeedlingLabel(binding.tvSeedlingIncome.text.toString())
        // Multi-part fields join the matched names with "/": ids matching names A, B and C show
        // "A/B/C", while a single unmatched id empties the whole field.
        binding.tvCotton.text = names(cottonCountInfo to detail.doonaNum, cottonTypeInfo to detail.doonaRaiseType, cottonPositionInfo to detail.doonaMotorPosition)
        binding.tvCottonPower.text = names(voltageInfo to detail.doonaVoltage, inLineInfo to detail.doonaPowerSystemType, inPowerInfo to detail.doonaQuiltMotorPower)
        binding.tvNbw.text = names(nbwCountInfo to detail.preserveHeatNum, cottonTypeInfo to detail.preserveHeatRaiseType, cottonPositionInfo to detail.preserveHeatMotorPosition)
        binding.tvNbwPower.text = names(voltageInfo to detail.preserveHeatVoltage, inLineInfo to detail.preserveHeatPowerSystemType, inPowerInfo to detail.preserveHeatQuiltMotorPower)
        binding.tvFansUpControl.text = names(fansControlInfo to detail.upTuyEyeDriveType, allPositionInfo to detail.upTuyEyeMotorPosition)
        binding.tvFansUpPower.text = names(fansVoltageInfo to detail.upTuyEyeVoltage, fansPowerInfo to detail.upTuyEyeFansMotorPower)
        binding.tvFansDownControl.text = names(fansControlInfo to detail.downTuyEyeDriveType, allPositionInfo to detail.downTuyEyeMotorPosition)
        binding.tvFansDownPower.text = names(fansVoltageInfo to detail.downTuyEyeVoltage, fansPowerInfo to detail.downTuyEyeFansMotorPower)
        binding.tvFc.text = names(fansCountInfo to detail.windowNum, fcInfoTypes to detail.windowDriveType)
        binding.tvFansUp.text = names(fansCountInfo to detail.upTuyEyeNum, cottonTypeInfo to detail.upTuyEyeRaiseType, hlwInfo to detail.upTuyEyeDutchNetFlag, fcwInfo to detail.upTuyEyeFlyNetFlag)
        binding.tvFansDown.text = names(fansCountInfo to detail.downTuyEyeNum, cottonTypeInfo to detail.downTuyEyeRaiseType, hlwInfo to detail.downTuyEyeDutchNetFlag, fcwInfo to detail.downTuyEyeFlyNetFlag)
        binding.tvDigunan.text = names(dgCountInfo to detail.dripNum, dgControlInfo to detail.dripControlType, dgPowerInfo to detail.dripDriveType, allPositionInfo to detail.dripMotorPosition)
        // Pipe size is shown as stored, with no dict lookup.
        binding.tvGj.text = detail.dripPipeSize
        // Each of the eight other-switch fields reads its count, voltage and power ids in that
        // order, matching the lists pick3 receives for these views.
        listOf(
            binding.tvTfj to listOf(detail.fanControNum, detail.fanControVoltage, detail.fanControPower),
            binding.tvSl to listOf(detail.curtainControNum, detail.curtainControVoltage, detail.curtainControPower),
            binding.tvJr to listOf(detail.heatControNum, detail.heatControVoltage, detail.heatControPower),
            binding.tvPw to listOf(detail.sprayControNum, detail.sprayControVoltage, detail.sprayControPower),
            binding.tvBgd to listOf(detail.lightControNum, detail.lightControVoltage, detail.lightControPower),
            binding.tvSb to listOf(detail.pumpControNum, detail.pumpControVoltage, detail.pumpControPower),
            binding.tvWzy to listOf(detail.outShadeControNum, detail.outShadeControVoltage, detail.outShadeControPower),
            binding.tvNzy to listOf(detail.inShadeControNum, detail.inShadeControVoltage, detail.inShadeControPower),
        ).forEach { (view, ids) ->
            view.text = names(otherCountInfo to ids[0], otherVoltageInfo to ids[1], otherPowerInfo to ids[2])
        }
        val statuses = listOf(detail.doonaSwitchStatus, detail.dripSwitchStatus, detail.upTuyEyeSwitchStatus,
            detail.downTuyEyeSwitchStatus, detail.windowSwitchStatus, detail.preserveHeatSwitchStatus, detail.shadeControSwitchStatus)
        // A status of "1" checks the switch; any other value, null included, unchecks it.
        // Visibility is also set directly, because the change listener only fires when the checked
        // state actually changes.
        sections().forEachIndexed { index, (switch, section) ->
            switch.isChecked = statuses[index] == "1"
            section.visibility = if (switch.isChecked) View.VISIBLE else View.GONE
        }
        // Same order as remarks(): entry i fills the i-th input, and a null value leaves that
        // input empty.
        val remarkValues = listOf(detail.doonaRemark, detail.dripRemark, detail.upTuyEyeRemark, detail.downTuyEyeRemark,
            detail.windowRemark, detail.preserveHeatRemark, detail.shadeControRemark, detail.sensorRemark,
            detail.plantedRemark, detail.otherSwitchRemark, detail.remark)
        remarks(detail).forEachIndexed { index, (edit, _) -> edit.setText(remarkValues[index]) }
        sensorAdapter.setList(detail.sensorList)
        // Saved counts come from the record. Only a null or empty list falls back to loading the
        // selectable sensors, and that load replaces the adapter list again.
        if (detail.sensorList.isNullOrEmpty()) loadSensors()
    }

    /** 按 id 找出各字典里的名称，以 "/" 连接；有一项没选时返回空 */
    private fun names(vararg picks: Pair<List<Dict>, String?>): String =
        picks.map { (list, id) -> list.firstOrNull { it.value == id }?.type }
            .takeIf { it.all { name -> name != null } }?.joinToString("/") ?: ""

    /** 新记录：列出可选的传感器，数量从 0 开始 */
    private fun loadSensors() {
        // Requested for new records and for loaded records without sensors; the response replaces
        // the adapter's rows.
        EasyHttp.get(this)
            .api(InputSensorApi())
            .request(object : HttpCallback<HttpData<List<InputSensorVO>>>(this) {
                override fun onSucceed(result: HttpData<List<InputSensorVO>>) {
                    binding.smartRefresh.finishRefresh()
                    sensorAdapter.setList(result.data)
                }

                override fun onFail(e: Exception?) {
                    binding.smartRefresh.finishRefresh()
                    super.onFail(e)
                }
            })
    }

    private fun pickSensorCount(position: Int) {
        // The options are "0" to "10", so the picked index equals the count: index 4 stores 4.
        val counts = (0..10).map { it.toString() }
        PickerDialog.Builder(this)
            .setTitle(sensorAdapter.data[position].sensorName)
            .setData(counts)
            .setListener(object : PickerDialog.Builder.PickerListener {
                override fun onConfirm(dialog: BaseDialog?, text: String, position2: Int) {
                    dialog?.dismiss()
                    // Written to the adapter's own row object, which save() later collects into
                    // sensorList; notifyItemChanged redraws only that row.
                    sensorAdapter.data[position].sensorNum = position2
                    sensorAdapter.notifyItemChanged(position)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }
            })
            .show()
    }

    /**
     * Shows each entry's type, and SingleDictPickListener gets the same list in the same order as
     * the names shown.
     */
    private fun pickDict(view: TextView, title: String, list: List<Dict>) {
        PickerDialog.Builder(this)
            .setTitle(title)
            .setData(list.map { it.type })
            .setListener(SingleDictPickListener(view, this, list))
            .show()
    }

    /**
     * pick2, pickPower, pick3 and pick4 differ only in the dialog class and the listener. Each
     * listener gets the target view and this activity, and the lists must be passed in the order
     * names() uses for that view in show().
     */
    private fun pick2(view: TextView, list1: List<Dict>, list2: List<Dict>) {
        TypePickerDialog.TypePickerBuilder(this)
            .setData2(list1, list2)
            .setListener(TuyEyePickListener(view, this))
            .show()
    }

    private fun pickPower(view: TextView, list1: List<Dict>, list2: List<Dict>) {
        TypePicker2Dialog.TypePicker2DialogBuilder(this)
            .setItems(list1, list2)
            .setListener(TuyEyeWindowPickListener(view, this))
            .show()
    }

    private fun pick3(view: TextView, list1: List<Dict>, list2: List<Dict>, list3: List<Dict>) {
        TypePickerDialog2.TypePickerBuilder(this)
            .setDicts(list1, list2, list3)
            .setListener(MultiFieldPickListener(view, this))
            .show()
    }

    private fun pick4(view: TextView, list1: List<Dict>, list2: List<Dict>, list3: List<Dict>, list4: List<Dict>) {
        Type4PickerDialog.PickerBuilder(this)
            .setData3(list1, list2, list3, list4)
            .setListener(FourFieldPickListener(view, this))
            .show()
    }

    private fun pickSize() {
        InputCKGDialog.Builder(this)
            .setTitle("大棚长宽高")
            .setListener(GreenhouseSizePickListener(binding.tvCkg, this))
            .show()
    }

    private fun pickDate() {
        DatePickerDialog.DatePickerBuilder(this)
            .setTitle("预计安装日期")
            .setListener(object : DatePickerDialog.OnListener {
                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    // Month and day below 10 are padded with a zero: month 3 and day 7 become "03"
                    // and "07", while 11 and 12 stay unchanged.
                    val date = "$year-${if (month < 10) "0$month" else "$month"}-${if (day < 10) "0$day" else "$day"}"
                    binding.tvTime.text = date
                    // The text is set even when inputDetail is null; the record only changes when
                    // it exists.
                    inputDetail?.expectInstallDate = date
                }
            })
            .show()
    }

    private fun pickArea(view: TextView) {
        // The city tree is requested again on every open, and a null payload returns before the
        // dialog is built.
        EasyHttp.get(this)
            .api(CityTreeApi())
            .request(object : HttpCallback<HttpData<MutableList<CityTreeVO>>>(this) {
                override fun onSucceed(result: HttpData<MutableList<CityTreeVO>>) {
                    cityTree = result.data ?: return
                    AreaPickerDialog.Builder(this@EditOwnerInfoActivity)
                        .setCityTree(cityTree)
                        .setPickListener { dialog, area, locationId ->
                            dialog.dismiss()
                            view.text = area
                            // One picker serves two fields: tvArea writes the customer location
                            // name and id, and any other view writes the seedling purchase place.
                            if (view == binding.tvArea) {
                                inputDetail?.customerLocationName = area
                                inputDetail?.customerLocationId = locationId
                            } else {
                                inputDetail?.seedlingPurchasePlaceName = area
                                inputDetail?.seedlingPurchasePlaceId = locationId
                            }
                        }
                        .show()
                }
            })
    }

    private fun save() {
        // Nothing happens when inputDetail is null.
        val detail = inputDetail ?: return
        // Name and phone are the only required fields. They are checked before anything is
        // written, so a failed check leaves the record unchanged.
        if (binding.tvName.text.isNullOrBlank()) {
            toast("请输入客户名称")
            return
        }
        if (binding.tvPhone.text.isNullOrBlank()) {
            toast("请输入客户电话")
            return
        }
        detail.customerName = binding.tvName.text.toString().trim()
        detail.customerPhone = binding.tvPhone.text.toString().trim()
        // The detail address is stored untrimmed, unlike name and phone.
        detail.customerLocationInfo = binding.tvAddressDetail.text.toString()
        // switches[i] follows the sections() order and uses "1" for checked and "0" otherwise, the
        // same codes show() reads back.
        val switches = sections().map { (switch, _) -> if (switch.isChecked) "1" else "0" }
        detail.doonaSwitchStatus = switches[0]
        detail.dripSwitchStatus = switches[1]
        detail.upTuyEyeSwitchStatus = switches[2]
        detail.downTuyEyeSwitchStatus = switches[3]
        detail.windowSwitchStatus = switches[4]
        detail.preserveHeatSwitchStatus = switches[5]
        detail.shadeControSwitchStatus = switches[6]
        // Every remark is overwritten with its input's text, so an empty input stores an empty
        // string.
        remarks(detail).forEach { (edit, set) -> set(edit.text.toString()) }
        // This is a new list of the adapter's rows, but the row objects themselves are still
        // shared with the adapter.
        detail.sensorList = sensorAdapter.data.toList()
        // The whole record, including every value the pickers wrote, is serialized with the shared
        // Gson instance and sent as the JSON body.
        EasyHttp.post(this)
            .api(PublishInputInfoApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(detail)))
            .request(object : HttpCallback<HttpData<Any>>(this) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("保存成功")
                    // 返回列表时刷新
                    AppState.setNotifyEnabled(true)
                    finish()
                }
            })
    }
}
