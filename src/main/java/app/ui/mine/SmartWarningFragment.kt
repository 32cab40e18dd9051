/*
 * Shows and edits the smart-warning plans of one warning category, which arrives as a serialized
 * argument. initData fetches the plan records. showWarningList fills the horizontal tab list, and
 * showWarningDetail copies the selected plan into the fragment's fields and into the sensor and
 * greenhouse lists. Pickers change those fields, and savePlan, submitEnableToggle and deletePlan
 * send them to the server, each reloading the records on success. selectedIndex ties the tab list
 * to the detail panel and to the owner check that guards most edits, and an AddWarningEvent posted
 * on EventBus also triggers a reload.
 */
package app.ui.mine

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.common.hide
import app.common.isAfterDate
import app.common.show
import app.ui.adapter.AllWarningInnerAdapter
import app.ui.adapter.SensorDetailAdapter
import app.ui.adapter.WarningDetailTabAdapter
import app.ui.binding.SmartWarningMidFragmentBinding
import app.ui.dialog.BottomDialogBuilder
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TimePickerDialog
import app.ui.dialog.TipDialogs
import com.evbedor.app.ui.dialog.WarnValuePickerDialog
import com.evbedor.base.BaseDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.AllWarningInfo
import com.evbedor.app.http.api.DeleteSmartWarningPlanApi
import com.evbedor.app.http.api.GetWarningGhListApi
import com.evbedor.app.http.api.SaveWarningApi
import com.evbedor.app.http.api.SensorDetail
import com.evbedor.app.http.api.WarningBigTypeInfo
import com.evbedor.app.http.api.WarningDetailInfo
import com.evbedor.app.http.api.WarningRecordApi
import com.evbedor.app.http.api.WarningStartOrStopApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.mqtt.AddWarningEvent
import com.evbedor.app.ui.activity.SmartWarningPlanActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Runs inside a BaseActivity, but showEmptyPlanDialog casts the host to SmartWarningPlanActivity,
 * so the empty-plan path expects that activity as host.
 */
class SmartWarningFragment : BaseFragment<BaseActivity>(), OnRefreshListener {

    companion object {
        /**
         * The category is stored under the key "type", and initView reads it back with that same
         * key, so the two strings must stay equal.
         */
        fun newInstance(type: WarningBigTypeInfo): SmartWarningFragment {
            val fragment = SmartWarningFragment()
            val arguments = Bundle()
            arguments.putSerializable("type", type)
            fragment.arguments = arguments
            return fragment
        }
    }

    // unregisters from EventBus once the view is destroyed
    private val bind: SmartWarningMidFragmentBinding by viewBinding({ fragment: Fragment ->
        SmartWarningMidFragmentBinding.bind(fragment.requireView())
    }, {
        EventBus.getDefault().unregister(this)
    })
    /**
     * Set once in initView. savePlan and loadWarningRecords dereference it with !!, so they depend
     * on initView having stored it first.
     */
    private var warningType: WarningBigTypeInfo? = null

    /**
     * Holds one WarningDetailInfo per plan, drawn as tabs. selectedIndex is an index into this
     * adapter's data, and isNotOwner and savePlan read the plan at that index.
     */
    private val detailAdapter by lazy {
        WarningDetailTabAdapter()
    }
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false)
    }
    /**
     * The tab whose plan fills the detail panel. It is reset to 0 in initView and after a delete,
     * and kept across other reloads so the same tab stays open after a save or a toggle.
     */
    private var selectedIndex = 0

    /**
     * Rows are SensorDetail objects. showWarnValuePicker edits them in place, and savePlan sends
     * them as detailList.
     */
    private val sensorAdapter by lazy {
        SensorDetailAdapter()
    }
    private val sensorLayoutManager by lazy {
        LinearLayoutManager(getAttachActivity())
    }
    /**
     * Greenhouses linked to the current plan. savePlan sends their greenhouseId values as
     * greenhouseIds.
     */
    private val greenhouseAdapter by lazy {
        AllWarningInnerAdapter()
    }
    private val greenhouseLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Copied from the selected plan. updateEnableButton treats 0 as stopped and any other value as
     * running, and submitEnableToggle sends the opposite value without changing this field itself.
     */
    private var enableFlag = 0
    /**
     * Id of the selected plan, -1 until showWarningDetail runs. It is sent as the id on save and
     * toggle and used for the greenhouse query.
     */
    private var warnId = -1

    /**
     * Held as "HH:mm" strings. An empty string means the value is unset, and savePlan refuses to
     * submit while either one is empty.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * Held as "yyyy-MM-dd" strings, with the same empty-means-unset rule as the times.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Minutes of delay, 10 until a plan is loaded. The delay picker offers only minutes.
     */
    private var delayTime = 10

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun getLayoutId() = R.layout.smart_warining_mid_fragment

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Registration happens here; the matching unregister runs in the view binding's destroy
        // callback, so the subscription follows the view's lifecycle.
        EventBus.getDefault().register(this)

        warningType = arguments?.getSerializable("type") as WarningBigTypeInfo
        selectedIndex = 0

        // Shows a wrong-type tip and returns before any click listener is attached, which leaves
        // the controls inert.
        if (warningType == null) {
            toast("当前的类型错误,请联系客服")
            return
        }
        // The description text marks type "4" as rain and snow alarms. That type has no delay
        // picker, and savePlan skips the min/max value checks for it.
        if (warningType!!.warnType == "4") {
            bind.delayContainer.hide()
            bind.desc.text = "当发现下雨或者下雪的时候，将立即电话报警通知您"
        } else {
            bind.desc.text = "超过最低或最高预警值时，将立即电话报警通知您"
        }

        bind.smallTabs.adapter = detailAdapter
        bind.smallTabs.layoutManager = horizontalLayoutManager

        bind.typeList.adapter = sensorAdapter
        bind.typeList.layoutManager = sensorLayoutManager

        bind.usedList.adapter = greenhouseAdapter
        bind.usedList.layoutManager = greenhouseLayoutManager

        // Max and min cells open the value picker with the codes 10086 and 10010. Unlike the other
        // edit controls, these rows are not guarded by isNotOwner.
        sensorAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = sensorAdapter.data[position]
            when (view.id) {
                R.id.ll_max -> {
                    showWarnValuePicker(item, position, 10086, "最大告警")
                }
                R.id.ll_min -> {
                    showWarnValuePicker(item, position, 10010, "最小告警")
                }
            }
        }

        bind.delayContainer.setOnClickListener {
            showDelayPicker()
        }

        // Tapping a different tab rewrites isSelected on every item so exactly one is marked, then
        // shows that plan. Tapping the current tab changes nothing, and the tab icon asks before
        // deleting.
        detailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = detailAdapter.data[position]
            when (view.id) {
                R.id.ll_root -> {
                    if (position != selectedIndex) {
                        detailAdapter.data.forEachIndexed { index, it ->
                            it.isSelected = index == position
                        }

                        selectedIndex = position
                        showWarningDetail(item)
                        detailAdapter.notifyDataSetChanged()
                    }
                    Timber.d("111111111 position = $position ,cur =$selectedIndex")

                }

                R.id.iv_tab -> {
                    confirmDelete(position)

                }
            }
        }


        // Each edit control below calls isNotOwner first and shows a no-permission tip instead of
        // opening its picker or sending a request.
        bind.startTimeContainer.setOnClickListener {

            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showTimePicker(true)
        }
        bind.endTimeContainer.setOnClickListener {
            if (isNotOwner()) {

                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showTimePicker(false)
        }

        bind.startDateContainer.setOnClickListener {
            if (isNotOwner()) {

                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDatePicker(true)
        }

        bind.endDateContainer.setOnClickListener {
            if (isNotOwner()) {

                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDatePicker(false)
        }

        bind.connect.setOnClickListener {
            if (isNotOwner()) {

                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            loadGreenhouses()
        }

        bind.startPlan.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            submitEnableToggle()

        }

        bind.save.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            savePlan()
        }


    }

    /**
     * Blocks editing unless the logged-in user's id equals the owner of the selected plan. It also
     * blocks when no plans are loaded or no user info is held. For example, userId 5 with owner 5
     * returns false, so editing is allowed.
     */
    private fun isNotOwner(): Boolean {
        if (detailAdapter.data.size > 0) {
            val owner = (detailAdapter.data[selectedIndex]).owner
            return !(AppState.userInfo != null && AppState.userInfo!!.userId == owner)
        }
        return true
    }

    private fun submitEnableToggle() {
        // 1 becomes 0 and any other value becomes 1, so a stopped plan (0) is sent as 1. The new
        // state reaches enableFlag and the button only through the reload on success.
        val newTag = if (enableFlag == 1) {
            0
        } else {
            1
        }
        val reg = hashMapOf<String, Any?>()
        reg["enableFlag"] = newTag
        reg["warnId"] = warnId
        EasyHttp.post(this)
            .api(WarningStartOrStopApi())
            .body(JsonBody(reg))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onStart(call: Call?) = Unit
                override fun onSucceed(bean: HttpData<Void>) {
                    toast("保存成功")

                    loadWarningRecords()
                }

                override fun onFail(e: java.lang.Exception?) {
                    toast(e?.message.toString())
                }

            })

    }


    /**
     * Only the confirm button calls deletePlan, with the position of the tapped tab; cancel just
     * closes the dialog.
     */
    private fun confirmDelete(position: Int) {
        TipDialogs.TipDialog2(getAttachActivity())
            .setTitle("操作提示")
            .setOkText("确认")
            .setCancelText("取消")
            .hideImage()
            .setMessage("您确认要删除该方案吗?")
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    deletePlan(position)
                    dialog!!.dismiss()
                }
            })
            .show()

    }

    /**
     * Opens a multi-select list of greenhouses, preselecting those whose checked is 1. The minimum
     * is 0 so the user can clear every link. On confirm the adapter is replaced with the chosen
     * entries, and nothing is sent to the server until savePlan.
     */
    private fun showGreenhouseDialog(warnId: Int, data: List<AllWarningInfo>) {

        val oldSelected = data?.filter { it.checked == 1 }
        // Turns the checked flags into positions for setSelect. For example, flags [1, 0, 1] give
        // positions [0, 2].
        val selectedIndices = data.indices.filter { data[it].checked == 1 }.toIntArray()
        val builder = BottomDialogBuilder.Builder(getAttachActivity())
        builder.setTitle("请选择或者取消告警")
            .setList(data)
            .setMinSelect(0)
            .setMaxSelect(data.size)
            .setSelect(*selectedIndices)
            .setListener(object : BottomDialogBuilder.SelectListener<AllWarningInfo> {
                override fun onConfirm(
                    dialog: BaseDialog,
                    selectedMap: HashMap<Int, AllWarningInfo>
                ) {
                    greenhouseAdapter.setList(selectedMap.values)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseDialog) {

                }

            })
            .show()


    }


    /**
     * Always opens at 07:00 rather than at the stored value. The chosen hour and minute are
     * zero-padded, so 7 and 5 become "07:05".
     */
    private fun showTimePicker(isStartTime: Boolean) {

        TimePickerDialog
            .Builder(getAttachActivity())
            .setTitle(if (isStartTime) "请选择开始时间" else "请选择结束时间")
            .setConfirmText(getString(R.string.common_confirm))
            .setCancelText(null)
            .setHour(7)
            .setMinute(0)
            .setCancelable(true)
            .setDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.Callback {

                @SuppressLint("SetTextI18n")
                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, seconds: Int) {

                    val hh = if (hour < 10) {
                        "0$hour"
                    } else {
                        hour.toString()
                    }

                    val mm = if (minute < 10) {
                        "0$minute"
                    } else {
                        minute.toString()
                    }
                    if (isStartTime) {
                        startTime = "$hh:$mm"

                        bind.startTime.text = startTime
                    } else {
                        endTime = "$hh:$mm"
                        bind.endTime.text = endTime
                    }


                }

                override fun onCancel(dialog: BaseDialog) {
                }

            })
            .show()

    }

    /**
     * Pads the month and day the callback returns to two digits, so month 3 and day 9 become "03"
     * and "09", matching the "yyyy-MM-dd" pattern savePlan checks.
     */
    @SuppressLint("SetTextI18n")
    private fun showDatePicker(isStart: Boolean) {
        DatePickerDialog.DatePickerBuilder(getAttachActivity())
            .setTitle(if (isStart) "请选择开始日期" else "请选择结束日期")
            .setConfirmText(getString(R.string.common_confirm))
            .setCancelText("取消")
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onConfirm(
                    dialog: BaseDialog,
                    yearValue: Int,
                    monthValue: Int,
                    dayValue: Int
                ) {
                    val mm = if (monthValue < 10) {
                        "0$monthValue"
                    } else {
                        monthValue.toString()

                    }
                    val dd = if (dayValue < 10) {
                        "0$dayValue"
                    } else {
                        dayValue.toString()
                    }

                    if (isStart) {
                        startDate = "$yearValue-$mm-$dd"
                        bind.startDate.text = startDate
                    } else {
                        endDate = "$yearValue-$mm-$dd"
                        bind.endDate.text = endDate
                    }


                }

                override fun onCancel(dialog: BaseDialog) {
                }

            })
            .show()
    }

    /**
     * Only the minute wheel is shown, preset to the current delayTime. A choice of 0 is still
     * accepted, with a tip that it means sending at once.
     */
    @SuppressLint("SetTextI18n")
    private fun showDelayPicker() {
        TimePickerDialog
            .Builder(getAttachActivity())
            .setTitle("请选择方案延迟时间")
            .setConfirmText(getString(R.string.common_confirm))
            .setCancelText(getString(R.string.common_cancel))
            .setIgnoreHour()
            .setIgnoreSecond()
            .setMinute(delayTime)
            .setCancelable(true)
            .setDimAmount(0.3f)
            .setListener(object : TimePickerDialog.Callback {
                @SuppressLint("RestrictedApi")
                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, seconds: Int) {
                    if (minute == 0) {
                        PopTip.show("时间设置为0,则表示立即发送")
                    }
                    delayTime = minute
                    bind.delayTime.text = "$delayTime" + "分钟"
                }

                override fun onCancel(dialog: BaseDialog) {
                }

            })
            .show()
    }

    private fun showEmptyPlanDialog() {

        bind.emptyContainer.show()
        bind.scrollContent.hide()
        TipDialogs.TipDialog2(getAttachActivity())
            .setTitle("温馨提示")
            .setOkText("添加方案")
            .setCancelText("取消")
            .setMessage("您还未添加智能告警方案,云控系统是一个批量控制大棚温度、湿度、光照等各个参数的系统，可以一键控制多个大棚，模拟人工操作，通过云端来传输命令，手机端收到命令去执行。请添加方案。")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    (getAttachActivity() as SmartWarningPlanActivity).showAddPlanDialog()

                }
            })
            .show()
    }

    // code 10086 sets the maximum warning value, any other code the minimum
    @SuppressLint("SetTextI18n")
    private fun showWarnValuePicker(item: SensorDetail, pos: Int, code: Int, title: String) {
        // Offers the values 0 to 100 as strings, and the callback returns the chosen one as an
        // Int. The title combines the sensor name, the max or min label and the unit, which may be
        // blank.
        WarnValuePickerDialog
            .Builder(getAttachActivity())
            .setTitle("${item.sensorName}${title}(单位${item.sensorMeasureUnit ?: ""})")
            .setConfirmText(getString(R.string.common_confirm))
            .setCancelText(getString(R.string.common_cancel))
            .setList((0..100).map {
                it.toString()
            })
            .setCancelable(true)
            .setDimAmount(0.3f)
            .setListener(object : WarnValuePickerDialog.Callback {
                override fun onSelected(dialog: BaseDialog, value: Int) {
                    if (code == 10086) {
                        item.maxWarnValue = value
                    } else {
                        item.minWarnValue = value
                    }
                    // Passes the code as a payload so the adapter can rebind only the changed part
                    // of the row.
                    sensorAdapter.notifyItemChanged(pos, code)
                }

                override fun onCancel(dialog: BaseDialog) {
                }

            })
            .show()
    }

    /**
     * Validates in this order: time presence, time order, date presence, date order, then warning
     * values. The first failure shows a tip and returns, so nothing is sent. The plan name comes
     * from the tab at selectedIndex, and the owner is always the current user.
     */
    private fun savePlan() {
        val rep = hashMapOf<String, Any?>()

        rep["id"] = warnId
        rep["enableFlag"] = enableFlag
        rep["warnType"] = warningType!!.warnType
        rep["delayTime"] = delayTime
        rep["intelligentWarnName"] =
            detailAdapter.data[selectedIndex].intelligentWarnName
        rep["owner"] = AppState.userInfo!!.userId

        if (startTime.isEmpty()) {
            PopTip.show("请选择告警方案开始时间")
                .iconError()
            return
        }
        if (endTime.isEmpty()) {
            PopTip.show("请选择告警方案结束时间")
                .iconError()
            return
        }
        // isAfterDate returning true for the start and end pair is treated as an end earlier than
        // the start, as the tip states. The date pair below is checked the same way.
        if (isAfterDate(startTime, endTime, "HH:mm")) {
            PopTip.show("结束时间不能小于开始时间")
                .iconError()
            return
        }

        if (startDate.isEmpty()) {
            PopTip.show("请选择告警方案开始日期")
                .iconError()
            return
        }
        if (endDate.isEmpty()) {
            PopTip.show("请选择告警方案结束日期")
                .iconError()
            return
        }
        if (isAfterDate(startDate, endDate, "yyyy-MM-dd")) {
            PopTip.show("结束日期不能小于开始日期")
                .iconError()
            return
        }

        // Type "4" rows are sent unchecked. Other types need both values and min not above max, so
        // min 30 with max 20 is rejected while equal values pass.
        if (warningType!!.warnType == "4") {
            rep["detailList"] = sensorAdapter.data!!
        } else {

            if (sensorAdapter.data!!.any {
                    it.maxWarnValue == null
                            || it.minWarnValue == null
                            || (it.minWarnValue ?: 0) > (it.maxWarnValue ?: 0)
                }) {
                toast("请输入正确的预警值或最大预警值不能小于最低")
                return
            }
            rep["detailList"] = sensorAdapter.data!!

        }
        rep["startTime"] = startTime
        rep["endTime"] = endTime
        rep["startDate"] = startDate
        rep["endDate"] = endDate

        // Built from whatever the greenhouse adapter currently shows, so an empty list sends an
        // empty array and unlinks every greenhouse.
        val connects = mutableListOf<Int?>()

        greenhouseAdapter.data.forEach {
            connects.add(it.greenhouseId)
        }
        rep["greenhouseIds"] = connects

        // The map is serialized with Gson and sent by PUT. Failures fall to HttpCallback's default
        // handling, since only onSucceed is overridden.
        EasyHttp.put(this)
            .api(SaveWarningApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(rep)))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(bean: HttpData<Void>?) {
                    toast("设置成功")
                    loadWarningRecords()
                }
            })
    }

    /**
     * Deletes by the plan id at the tapped position. On success it removes the tab locally, resets
     * selectedIndex to 0 and reloads, so the first remaining plan is shown, or the empty-plan
     * dialog if none remain.
     */
    private fun deletePlan(position: Int) {
        val item = detailAdapter.data[position]
        EasyHttp.delete(this)
            .api(DeleteSmartWarningPlanApi(item.id))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onStart(call: Call?) {

                }

                override fun onSucceed(bean: HttpData<Void>?) {
                    detailAdapter.data.removeAt(position)
                    // Once the last plan is removed, the adapter data is replaced with
                    // setList(null).
                    if (detailAdapter.data.size == 0) {
                        detailAdapter.setList(null)
                    }
                    selectedIndex = 0
                    loadWarningRecords()
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                }

                override fun onEnd(call: Call?) {
                }

            })

    }

    /**
     * Queries greenhouses for the selected plan's warnId. An empty result shows a tip that only
     * the greenhouse's primary bound user can set links, instead of opening the dialog.
     */
    private fun loadGreenhouses() {
        EasyHttp.get(this)
            .api(GetWarningGhListApi(warnId))
            .request(object :
                HttpCallback<HttpData<List<AllWarningInfo>>>(this) {
                override fun onStart(call: Call?) {

                }

                override fun onSucceed(bean: HttpData<List<AllWarningInfo>>) {
                    if (bean.data.isEmpty()) {
                        toast("只有大棚主绑人才可以设置关联")
                    } else {
                        showGreenhouseDialog(warnId, bean.data)
                    }

                }

                override fun onFail(e: java.lang.Exception?) {
                    toast(e?.message.toString())
                }

            })
    }

    /**
     * Fetches every plan of this category. It is called from initData, the EventBus handler, save,
     * toggle and delete, so each change redraws the whole panel from server data.
     */
    private fun loadWarningRecords() {
        EasyHttp.get(this)
            .api(WarningRecordApi(warningType!!.warnType))
            .request(object : HttpCallback<HttpListData<WarningDetailInfo>>(this) {
                override fun onStart(call: Call?) = Unit
                override fun onSucceed(result: HttpListData<WarningDetailInfo>?) {
                    super.onSucceed(result)

                    // An empty item list hides the content and prompts the user to add a plan;
                    // otherwise the list and the plan at selectedIndex are shown.
                    if (result?.data!!.items.isEmpty()) {
                        showEmptyPlanDialog()
                    } else {
                        showWarningList(result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }

                override fun onEnd(call: Call?) = Unit
            })

    }


    /**
     * Marks the item at the kept selectedIndex, fills the tabs and shows that plan's detail.
     */
    @SuppressLint("SetTextI18n")
    private fun showWarningList(bean: HttpListData.ListBean<WarningDetailInfo>?) {
        bind.emptyContainer.hide()
        bind.scrollContent.show()
        bean?.items?.let {
            it.forEachIndexed { index, e ->
                e.isSelected = (index == selectedIndex)
            }
            detailAdapter.setList(it)
            val warn = it[selectedIndex]
            showWarningDetail(warn)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showWarningDetail(warn: WarningDetailInfo?) {
        // Updates both the visible text and the backing fields, so a save without edits sends back
        // exactly the values the server returned.
        warn?.let {
            warnId = it.id
            bind.startDate.text = it.startDate ?: ""
            bind.startTime.text = it.startTime ?: ""
            bind.endDate.text = it.endDate ?: ""
            bind.endTime.text = it.endTime ?: ""
            startTime = it.startTime ?: ""
            endTime = it.endTime ?: ""

            startDate = it.startDate ?: ""
            endDate = it.endDate ?: ""

            enableFlag = it.enableFlag
            updateEnableButton()
            delayTime = it.delayTime
            bind.delayTime.text = "${it.delayTime}" + "分钟"
            // A plan with no saved sensor rows gets one blank SensorDetail per sensor type of the
            // category, each tied to warnId. For types other than "4", savePlan rejects these
            // until both values are picked.
            if (it.detailList.isEmpty()) {
                val sensorList = warningType?.sensorTypeList?.map {
                    SensorDetail(
                        null,
                        null, null,
                        it.sensorMeasureUnit, it.sensorName,
                        it.sensorType, warnId
                    )
                }
                sensorAdapter.setList(sensorList)
            } else {
                val sensorList = it.detailList
                sensorAdapter.setList(sensorList)
            }


            // A null or empty greenhouse list clears the adapter and shows the empty layout
            // instead.
            val list = if (it.greenhouseList.isNullOrEmpty()) {
                null
            } else {
                it.greenhouseList
            }

            if (list != null && list.isNotEmpty()) {
                greenhouseAdapter.setList(it.greenhouseList)
            } else {
                greenhouseAdapter.setList(null)
                greenhouseAdapter.setEmptyView(R.layout.layout_empty_view2)
            }
        }
    }

    /**
     * Shows "开启" (start) on the start background when the plan is stopped (0), otherwise "停用"
     * (stop) on the stop background.
     */
    private fun updateEnableButton() {
        if (enableFlag == 0) {
            bind.startPlan.text = "开启"
            bind.startPlan.setBackgroundResource(R.drawable.shape_bg_batch_control)
        } else {
            bind.startPlan.text = "停用"
            bind.startPlan.setBackgroundResource(R.drawable.shape_plan_stop)
        }

    }

    /**
     * Delivered on the main thread, so the reload and the view updates it triggers run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddWarningEvent) {

        loadWarningRecords()


    }

    /**
     * First load of the plan records once the view is ready.
     */
    override fun initData() {
        loadWarningRecords()
    }

}
