/*
 * Edits one scheduled control scheme: its start and end time and date, a delay in minutes, the
 * weather kinds it applies under, its condition and trigger entries, and its linked greenhouses.
 * Any scheme id other than -1 in the arguments makes initView and initData start a
 * pull-to-refresh, whose handler loads the detail; bindControllerInfo then copies it into both the
 * private fields and the views, while an id of -1 leaves a blank form. Condition and trigger
 * entries share one list in AppState.operatesByKey under ohMyKey, filled by the detail load or by
 * AddTriggerEvent posts from the add screens, and split by detailType into two adapters. Each edit
 * handler first checks isReadOnly; saveScheme validates the fields and adapters and posts the
 * whole scheme, and enableScheme flips the enabled flag on the server.
 */
package app.ui.mine
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.Subscribe
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.gson.factory.GsonFactory
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.AllWarningInfo
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.ControllerGreenhouse
import com.evbedor.app.http.api.GetSchemeGhListApi
import com.evbedor.app.http.api.SaveSchemePlanApi
import com.evbedor.app.http.api.SaveSmartApi
import com.evbedor.app.http.api.SchemeStartOrStopApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartCloudControlDetailApi
import com.evbedor.app.http.api.SmartCloudControllerInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.manager.DialogManager
import com.evbedor.app.mqtt.AddTriggerEvent
import com.evbedor.app.mqtt.HeFengWeather
import com.evbedor.app.mqtt.ReLoadEvent
import com.evbedor.app.mqtt.getWeatherData
import com.evbedor.app.ui.activity.AddConditionActivity
import com.evbedor.app.ui.activity.AddTriggerActivity
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.common.dpToPx
import app.common.hide
import app.common.isAfterDate
import app.ui.binding.SmartCloudControllerBinding
import app.ui.adapter.InnerGreenhouseAdapter
import app.ui.adapter.TriggerAdapter
import app.ui.adapter.WeatherAdapter
import app.ui.dialog.BottomDialogBuilder
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TimePickerDialog
import app.ui.widget.GridSpacingDecoration2
import com.evbedor.base.BaseDialog
import org.greenrobot.eventbus.EventBus
import com.hjq.http.EasyHttp
import timber.log.Timber
import okhttp3.Call
import org.greenrobot.eventbus.ThreadMode

/**
 * Also serves as the refresh listener of its own refresh layout, so both a pull and an autoRefresh
 * call reach onRefresh and reload the scheme.
 */
@Suppress("PrivatePropertyName")
class SmartCloudControllerFragment : BaseFragment<BaseActivity>(), OnRefreshListener {

    /**
     * Server's enabled state, where 0 means stopped and any other value means running; only
     * bindControllerInfo sets it, so after a toggle the button changes once the reload arrives.
     */
    private var enableFlag = 0
    /**
     * Menu choice stored as a 1-based index: the first entry of the condition menu gives 1 and the
     * second gives 2.
     */
    private var startMode = 1
    /**
     * Same 1-based mapping, for the execute menu.
     */
    private var executeMode = 1
    private val weatherAdapter by lazy { WeatherAdapter() }
    /**
     * Built once per fragment; the isChoose flags on its items are the weather selection, changed
     * in place by bindControllerInfo and showWeatherSelector and read back through weatherAdapter
     * when saving.
     */
    private val weatherData by lazy { getWeatherData().toMutableList() }

    /**
     * Holds the condition entries (detailType 1); triggerAdapter holds the type 2 entries.
     */
    private val operateAdapter by lazy { TriggerAdapter() }
    private val triggerGridLayoutManager by lazy { GridLayoutManager(context, 2) }

    /**
     * -1 means no owner is known, in which case isReadOnly allows edits.
     */
    private var owner = -1
    /**
     * -1 marks a scheme that is not saved yet: nothing is loaded, greenhouse linking is refused,
     * and saveScheme sends no id.
     */
    private var schemeId = -1
    private var lastSchemeId: Int? = -1

    /**
     * Copies a loaded scheme into both the fields that saveScheme sends and the views that show
     * them, so a save right after a load resends the loaded values. A null scheme leaves
     * everything as it was.
     */
    private fun bindControllerInfo(controller: SmartCloudControllerInfo?) {
        if (controller != null) {
            // Taking id and owner from the response overrides what the arguments gave, so
            // isReadOnly follows the owner the server reports.
            schemeId = controller.id
            owner = controller.owner

            bind.apply {
                // The text views and the fields get the same values, with missing ones as empty
                // strings, so a missing time or date still blocks a save.
                startDateText.text = controller.startDate ?: ""
                startTimeText.text = controller.startTime ?: ""
                endDateText.text = controller.endDate ?: ""
                endTimeText.text = controller.endTime ?: ""
                startTime = controller.startTime ?: ""
                endTime = controller.endTime ?: ""
                startDate = controller.startDate ?: ""
                endDate = controller.endDate ?: ""
                // updateEnableButton reads this field, so it must be set before that call.
                enableFlag = controller.enableFlag
                updateEnableButton()
                delayTime = controller.delayTime
                // For example, a delay of 10 shows as 10 followed by the minutes unit.
                bind.delayTimeText.text = "${controller.delayTime}分钟"
                // An entry is chosen when its icons text occurs anywhere in iconCode, which
                // saveScheme writes as the chosen icons joined by commas; an exception here is
                // only logged so the rest of the binding still runs.
                try {
                    weatherData.forEach {
                        it.isChoose = controller.iconCode.contains(it.icons)
                    }
                    weatherAdapter.setList(weatherData)
                    Timber.d("weatherData = $weatherData")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // An empty or absent list shows the empty layout rather than old rows.
                if (controller.greenhouseList.isNullOrEmpty()) {
                    greenhouseAdapter.setList(null)
                    greenhouseAdapter.setEmptyView(R.layout.layout_empty_view2)
                } else {
                    greenhouseAdapter.setList(controller.greenhouseList)
                }
                // Replaces this fragment's shared list with a mutable copy of the server's
                // entries, so local unsaved additions are dropped on each reload; the copy is what
                // the delete handlers and onMessageEvent change.
                AppState.operatesByKey[ohMyKey] = controller.detailList.toMutableList()
                Timber.d("list = ${AppState.operatesByKey}")
                Timber.d("list = ${AppState.operatesByKey[ohMyKey].toString()}")
                // Type 1 entries feed the condition grid and type 2 the trigger grid; entries of
                // any other type stay in the list and are saved but not shown.
                val operateList = AppState.operatesByKey[ohMyKey]?.filter {
                    it.detailType == 1
                }
                val triggerList = AppState.operatesByKey[ohMyKey]?.filter {
                    it.detailType == 2
                }
                operateAdapter.setList(operateList)
                triggerAdapter.setList(triggerList)
            }
        }
    }

    /**
     * Kept as text in the formats the pickers produce, HH:mm and yyyy-MM-dd; an empty string means
     * not chosen and blocks saving.
     */
    private var startTime = ""
    private var endTime = ""
    private var startDate = ""
    private var endDate = ""
    /**
     * Minutes; 10 until a load or the delay picker sets it.
     */
    private var delayTime = 10

    // Key of this fragment's operate list in AppState.operatesByKey
    private val ohMyKey = this.hashCode().toString()

    /**
     * The second lambda runs when the view is destroyed: it drops the event subscription taken in
     * initView and detaches the layout managers, since those lazy instances outlive the view and a
     * layout manager can serve only one RecyclerView at a time.
     */
    private val bind: SmartCloudControllerBinding by viewBinding({ fragment: Fragment ->
        SmartCloudControllerBinding.bind(fragment.requireView())
    }, { bind: SmartCloudControllerBinding ->
        EventBus.getDefault().unregister(this)
        bind.weatherRecycler.layoutManager = null
        bind.conditionRecycler.layoutManager = null
        bind.triggerRecycler.layoutManager = null
        bind.usedRecycler.layoutManager = null
    })

    /**
     * Also called again by updateArguments, so its steps guard against repeating: registration is
     * checked first, and item decorations are added only when none exist, which keeps the 5dp
     * spacing from stacking.
     */
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bind.refreshLayout.setOnRefreshListener(this)
        // Reads the values written by newInstance or updateArguments; a missing bundle or name
        // throws here.
        schemeId = arguments?.getInt(FRAGMENT_ARG_ID, -1)!!
        owner = arguments?.getInt(FRAGMENT_ARG_OWNER, -1)!!
        schemeName = arguments?.getString(FRAGMENT_ARG_NAME)!!
        Timber.d(
            " ohMyKey = $ohMyKey , id = $schemeId , owner = $owner " +
                    ",schemeName =$schemeName"
        )
        bind.apply {
            weatherRecycler.setHasFixedSize(true)
            weatherRecycler.layoutManager = flexboxLayoutManager
            weatherRecycler.adapter = weatherAdapter
            conditionRecycler.setHasFixedSize(true)
            conditionRecycler.layoutManager = conditionGridLayoutManager
            conditionRecycler.adapter = operateAdapter
            if (conditionRecycler.itemDecorationCount == 0) {
                conditionRecycler.addItemDecoration(GridSpacingDecoration2(2, dpToPx(requireContext(), 5f), dpToPx(requireContext(), 5f)))
            }
            triggerRecycler.setHasFixedSize(true)
            triggerRecycler.layoutManager = triggerGridLayoutManager
            triggerRecycler.adapter = triggerAdapter
            if (triggerRecycler.itemDecorationCount == 0) {
                triggerRecycler.addItemDecoration(GridSpacingDecoration2(2, dpToPx(requireContext(), 5f), dpToPx(requireContext(), 5f)))
            }
            usedRecycler.setHasFixedSize(true)
            usedRecycler.adapter = greenhouseAdapter
            usedRecycler.layoutManager = linearLayoutManager
            // For a saved scheme, the add buttons are hidden when another user owns it; a new
            // scheme instead gets the default weather list and an empty greenhouse list, since
            // nothing will be loaded.
            if (schemeId != -1) {
                if (isReadOnly()) {
                    bind.addConditionText.hide()
                    bind.addTriggerText.hide()
                }
            } else {
                weatherAdapter.setList(getWeatherData())
                greenhouseAdapter.setList(null)
                greenhouseAdapter.setEmptyView(R.layout.layout_empty_view2)
            }
            conditionLayout.setOnClickListener { onSetEnvMenuClick(it) }
            triggerLayout.setOnClickListener { onExecMenuClick(it) }
            delayLayout.setOnClickListener { onDelayClick(it) }
            weatherLayout.setOnClickListener { onWeatherClick(it) }
            addConditionText.setOnClickListener { onAddConditionClick(it) }
            addTriggerText.setOnClickListener { onAddTriggerClick(it) }
            startTimeLayout.setOnClickListener { onStartTimeClick(it) }
            endTimeLayout.setOnClickListener { onEndTimeClick(it) }
            startDateLayout.setOnClickListener { onStartDateClick(it) }
            endDateLayout.setOnClickListener { onEndDateClick(it) }
            saveButton.setOnClickListener { onSaveClick(it) }
            connectLayout.setOnClickListener { onLinkGreenhouseClick(it) }
            operateAdapter.addChildClickViewIds(R.id.iv_delete)
            // Deleting removes the first entry equal to the tapped one from the shared list, so
            // the removal also reaches what saveScheme sends; the grid is then rebuilt from the
            // remaining type 1 entries.
            operateAdapter.setOnItemChildClickListener { adapter, v, position ->
                when (v.id) {
                    R.id.iv_delete -> {
                        if (isReadOnly()) {
                            PopTip.show("您没有权限修改该方案").iconError()
                        } else {
                            val item = operateAdapter.data[position]
                            Timber.d("operate = $item")
                            for (entry in AppState.operatesByKey.entries) {
                                entry.equals(item)
                            }
                            val find = AppState.operatesByKey[ohMyKey]?.firstOrNull { it == item }
                            Timber.d("find = $find")
                            AppState.operatesByKey[ohMyKey]?.remove(find)
                            val list = AppState.operatesByKey[ohMyKey]?.filter {
                                it.detailType == 1
                            }
                            Timber.d("list = $list")
                            operateAdapter.setList(list)
                        }
                    }
                }
            }
            triggerAdapter.addChildClickViewIds(R.id.iv_delete)
            // Same as the condition grid, but for type 2 entries.
            triggerAdapter.setOnItemChildClickListener { _, v, position ->
                when (v.id) {
                    R.id.iv_delete -> {
                        if (isReadOnly()) {
                            PopTip.show("您没有权限修改该方案").iconError()
                        } else {
                            val item = triggerAdapter.data[position]
                            val find = AppState.operatesByKey[ohMyKey]?.firstOrNull { it == item }
                            AppState.operatesByKey[ohMyKey]?.remove(find)
                            val list = AppState.operatesByKey[ohMyKey]?.filter {
                                it.detailType == 2
                            }
                            triggerAdapter.setList(list)
                        }
                    }
                }
            }
            // Enabling is an immediate server call, separate from saving.
            bind.startPlanText.setOnClickListener {
                Timber.d("123456")
                if (isReadOnly()) {
                    PopTip.show("您没有权限修改该方案").iconError()
                } else {
                    enableScheme()
                }
            }
        }
    }

    /**
     * Only a saved scheme is loaded; autoRefresh shows the spinner and reaches onRefresh, which
     * makes the request.
     */
    override fun initData() {
        if (schemeId != -1) {
            bind.refreshLayout.autoRefresh()
        }
    }

    /**
     * Both outcomes stop the spinner; on success a null payload leaves the form untouched.
     */
    private fun loadControllerDetail() {
        EasyHttp.get(this)
            .api(SmartCloudControlDetailApi(schemeId))
            .request(object : HttpCallback<HttpData<SmartCloudControllerInfo>>(this@SmartCloudControllerFragment) {
                override fun onSucceed(result: HttpData<SmartCloudControllerInfo>) {
                    bind.refreshLayout.finishRefresh()
                    bindControllerInfo(result.data)
                }

                override fun onFail(e: Exception?) {
                    bind.refreshLayout.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * A flag of 0 offers to start the scheme; any other value offers to stop it, with a different
     * background.
     */
    private fun updateEnableButton() {
        if (enableFlag == 0) {
            bind.startPlanText.text = "开启"
            bind.startPlanText.setBackgroundResource(R.drawable.shape_bg_batch_control)
        } else {
            bind.startPlanText.text = "停用"
            bind.startPlanText.setBackgroundResource(R.drawable.shape_plan_stop)
        }
    }

    /**
     * 启用方案
     */
    private fun enableScheme() {
        // A scheme whose greenhouse list is empty on screen is refused before any request is made.
        if (greenhouseAdapter.data.isEmpty()) {
            toast("请关联大棚,保存后再进行启用")
            return
        }
        val body = HashMap<String, Any>()
        // The request asks for the opposite of the current flag, e.g. 1 sends 0; enableFlag itself
        // stays until the refresh after success reloads it and updateEnableButton redraws the
        // button.
        val newEnableFlag = if (enableFlag == 1) 0 else 1
        body["enableFlag"] = newEnableFlag
        body["schemeId"] = schemeId
        EasyHttp.put(this)
            .api(SchemeStartOrStopApi())
            .body(JsonBody(body))
            .request(object : HttpCallback<HttpData<Void>>(this@SmartCloudControllerFragment) {
                override fun onSucceed(result: HttpData<Void>) {
                    toast("保存成功")
                    bind.refreshLayout.autoRefresh()
                }

                override fun onStart(call: Call?) {

                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * Delivered on the main thread, so the adapters can be updated directly. Every registered
     * instance receives each post, and the key check makes only the fragment whose key the add
     * screen was given take the entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddTriggerEvent) {
        Timber.d("event ohMyKey = ${event.okMyKey}")
        if (event.okMyKey == ohMyKey) {
            // getOrPut creates the list for a new scheme that has never been loaded.
            AppState.operatesByKey.getOrPut(ohMyKey) { mutableListOf() }.add(event.value)
            val operateList = AppState.operatesByKey[ohMyKey]?.filter { it.detailType == 1 }
            val triggerList = AppState.operatesByKey[ohMyKey]?.filter { it.detailType == 2 }
            operateAdapter.setList(operateList)
            triggerAdapter.setList(triggerList)
        }
    }

    private val conditionGridLayoutManager by lazy {
        GridLayoutManager(context, 2)
    }

    /**
     * The chosen text is shown at once and its index is kept in startMode.
     */
    private fun onSetEnvMenuClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            PopMenu.show(
                bind.conditionLayout, arrayOf("满足所有方案时", "满足任意方案")
            ).apply {
                setOverlayBaseView(false)
                setOnMenuItemClickListener { _, text, index ->
                    bind.conditionText.text = text
                    startMode = index + 1
                    false
                }
            }
        }
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this.context)
    }

    private fun onStartTimeClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            showTimePicker(true)
        }
    }

    private fun onEndTimeClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            showTimePicker(false)
        }
    }

    private fun onStartDateClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            showDatePicker(true)
        }
    }

    private fun onEndDateClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            showDatePicker(false)
        }
    }

    private fun onSaveClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            saveScheme()
        }
    }

    /**
     * Linking needs a server id, so an unsaved scheme must be saved first.
     */
    private fun onLinkGreenhouseClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            if (schemeId == -1) {
                toast("请先保存后再进行关联")
            } else {
                loadGreenhouses(schemeId)
            }
        }
    }

    private fun onExecMenuClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            PopMenu.show(
                bind.triggerLayout, arrayOf("执行所有方案并通知我", "执行所有方案且不通知我")
            ).apply {
                setOverlayBaseView(false)
                setOnMenuItemClickListener { _, text, index ->
                    bind.triggerText.text = text
                    executeMode = index + 1
                    false
                }
            }
        }
    }

    private fun onDelayClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            showDelayPicker()
        }
    }

    private fun onWeatherClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            showWeatherSelector()
        }
    }

    /**
     * The add screen gets ohMyKey as an extra; onMessageEvent accepts only events whose okMyKey
     * equals this key.
     */
    private fun onAddConditionClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            val intent = Intent(getAttachActivity(), AddConditionActivity::class.java)
            intent.putExtra("ohMyKey", ohMyKey)
            startActivity(intent)
        }
    }

    private fun onAddTriggerClick(view: View) {
        if (isReadOnly()) {
            PopTip.show("您没有权限修改该方案").iconError()
        } else {
            val intent = Intent(getAttachActivity(), AddTriggerActivity::class.java)
            intent.putExtra("ohMyKey", ohMyKey)
            startActivity(intent)
        }
    }

    private fun loadSensorAndCargoOptions() {
        EasyHttp.get(this)
            .api(SensorConditionApi())
            .request(object : HttpCallback<HttpData<List<SensorType>>>(this@SmartCloudControllerFragment) {
                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    if (result.data.isEmpty()) {
                        toast("获取传感器货到为空,请联系后台")
                    } else {
                        AppState.sensorTypes = result.data
                    }
                }

                override fun onStart(call: Call?) {

                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
        EasyHttp.get(this)
            .api(CargoConditionApi())
            .request(object : HttpCallback<HttpData<List<SmartCargoInfo>>>(this@SmartCloudControllerFragment) {
                override fun onSucceed(result: HttpData<List<SmartCargoInfo>>) {
                    if (result.data.isEmpty()) {
                        toast("获取货道货到为空,请联系后台")
                    } else {
                        AppState.smartCargoList = result.data
                    }
                }

                override fun onStart(call: Call?) {

                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    private val triggerAdapter by lazy {
        TriggerAdapter()
    }

    /**
     * Its items are the linked greenhouses; saveScheme sends their greenhouseId values and
     * enableScheme needs it non-empty.
     */
    private val greenhouseAdapter by lazy {
        InnerGreenhouseAdapter()
    }

    private var schemeName = ""
    /**
     * Checks run in a fixed order and the first failure stops with a message: start and end times,
     * their order, start and end dates, their order, at least one weather, then at least one
     * condition and one trigger. Only then is the whole map serialised with Gson and posted.
     */
    private fun saveScheme() {
        val body = HashMap<String, Any>()
        // Leaving out id for an unsaved scheme is what separates creating from updating in the
        // request.
        if (schemeId != -1) {
            body["id"] = schemeId
        }
        body["intelligentSchemeName"] = schemeName
        if (startTime.isEmpty()) {
            PopTip.show("请选择云控方案开始时间").iconError()
            return
        }
        if (endTime.isEmpty()) {
            PopTip.show("请选择云控方案结束时间").iconError()
            return
        }
        // Times are compared in HH:mm; a true result from isAfterDate is treated as the end coming
        // before the start.
        if (isAfterDate(startTime, endTime, "HH:mm")) {
            PopTip.show("结束时间不能小于开始时间").iconError()
            return
        }

        if (startDate.isEmpty()) {
            PopTip.show("请选择云控方案开始日期").iconError()
            return
        }
        if (endDate.isEmpty()) {
            PopTip.show("请选择云控方案结束日期").iconError()
            return
        }
        // Same check for the dates, compared in yyyy-MM-dd.
        if (isAfterDate(startDate, endDate, "yyyy-MM-dd")) {
            PopTip.show("结束日期不能小于开始日期").iconError()
            return
        }

        body["startTime"] = startTime
        body["endTime"] = endTime
        body["startDate"] = startDate
        body["endDate"] = endDate
        body["delayTime"] = delayTime

        val size = weatherAdapter.data.count { it.isChoose }
        if (size == 0) {
            PopTip.show("请选择执行方案的天气")
            return
        }
        // For example, chosen items whose icons are x and y give the text x,y, which
        // bindControllerInfo later matches against.
        val weatherText = weatherAdapter.data
            .filter { it.isChoose }
            .joinToString(",") { it.icons }
        body["iconCode"] = weatherText
        // Both grids must hold at least one entry; the whole shared list, with both types, is sent
        // as detailList.
        if (operateAdapter.data.isEmpty() || triggerAdapter.data.isEmpty()) {
            PopTip.show("至少有一组执行方案")
            return
        }
        body["detailList"] = AppState.operatesByKey[ohMyKey]!!
        body["delayTime"] = delayTime
        // The owner sent is the signed-in user, not the owner field.
        body["owner"] = AppState.userInfo!!.userId
        body["greenhouseIds"] = greenhouseAdapter.data
            .map {
                it.greenhouseId
            }
        EasyHttp.post(this)
            .api(SaveSmartApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(body)))
            .request(object : HttpCallback<HttpData<Void>>(this@SmartCloudControllerFragment) {
                // Success only posts a ReLoadEvent for other subscribers; this form is not
                // reloaded.
                override fun onSucceed(result: HttpData<Void>) {
                    toast("设置成功")
                    postReloadEvent()
                }
            })
    }

    private fun postReloadEvent() {
        EventBus.getDefault().post(ReLoadEvent(true))
    }

    private fun saveSchemePlan(
        schemeId: Int, list: List<AllWarningInfo>,
    ) {
        val body = HashMap<String, Any>()
        body["greenhouseIds"] = list
            .map { it.greenhouseId }
        body["intelligentSchemeId"] = schemeId
        EasyHttp.post(this)
            .api(SaveSchemePlanApi())
            .body(JsonBody(body))
            .request(object : HttpCallback<HttpData<Void>>(this@SmartCloudControllerFragment) {
                override fun onSucceed(result: HttpData<Void>) {
                    bind.refreshLayout.autoRefresh()
                    toast("修改成功")
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    private fun loadGreenhouses(
        schemeId: Int,
    ) {
        // An empty list ends with a message and no dialog; otherwise the returned items, with
        // their checked flags, drive the selection dialog.
        EasyHttp.get(this)
            .api(GetSchemeGhListApi(schemeId))
            .request(object : HttpCallback<HttpData<List<ControllerGreenhouse>>>(this@SmartCloudControllerFragment) {
                override fun onSucceed(result: HttpData<List<ControllerGreenhouse>>) {
                    if (result.data.isEmpty()) {
                        toast("您还没有大棚")
                    } else {
                        showGreenhouseDialog(schemeId, result.data)
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onFail(e: Exception?) {
                    bind.refreshLayout.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * Preselects the greenhouses marked checked == 1 by their positions in the full list; with
     * checked items at positions 1 and 3 of five, the dialog opens with 1 and 3 selected and
     * allows zero to five picks.
     */
    private fun showGreenhouseDialog(schemeId: Int, data: List<ControllerGreenhouse>) {
        val filter = data.filter {
            it.checked == 1
        }
        // Positions of the checked greenhouses within the full list
        val filterIndexList = filter.map {
            data.indexOf(it)
        }

        BottomDialogBuilder
            .Builder(getAttachActivity())
            .setTitle("请选择或者取消告警")
            .setList(data)
            .setMinSelect(0)
            .setMaxSelect(data.size)
            .setSelect(*filterIndexList.toIntArray())
            .setListener(object : BottomDialogBuilder.OnListener<ControllerGreenhouse> {
                override fun onSelected(dialog: BaseDialog, data: HashMap<Int, ControllerGreenhouse>) {
                    // The picks replace the linked list only on screen; they reach the server on
                    // the next save as greenhouseIds.
                    greenhouseAdapter.setList(data.values)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseDialog) {

                }
            })
            .show()
    }

    /**
     * Only minutes are offered, starting at 0; a pick replaces both delayTime and its label.
     */
    private fun showDelayPicker() {
        TimePickerDialog
            .Builder(getAttachActivity())
            .setTitle("请选择方案延迟时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setIgnoreHour()
            .setMinute(0)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object : TimePickerDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@SmartCloudControllerFragment).clearShow()
                }

                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {
                    bind.delayTimeText.text = "${minute}分钟"
                    delayTime = minute
                }

            })
            .show()
    }

    /**
     * Turns the current isChoose flags into positions to preselect, e.g. flags set on items 0 and
     * 2 give [0, 2].
     */
    private fun showWeatherSelector() {
        var index = 0
        val indexList = arrayListOf<Int>()
        for (data in weatherData) {
            if (data.isChoose) {
                indexList.add(index)
            }
            index++
        }

        BottomDialogBuilder
            .Builder(getAttachActivity())
            .setTitle("请选择方案生效的天气")
            .setList(weatherData)
            .setSelect(*indexList.toIntArray())
            .setListener(object : BottomDialogBuilder.OnListener<HeFengWeather> {
                override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, HeFengWeather>?) {
                    // An empty pick is refused so the scheme keeps at least one weather; otherwise
                    // each item's flag is set by whether it was picked.
                    if (data!!.size >= 1) {
                        weatherData.forEach {
                            it.isChoose = data.values.contains(it)
                        }
                        weatherAdapter.setList(weatherData)
                    } else {
                        toast("至少需要选择一项")
                    }
                }

                override fun onCancel(dialog: BaseDialog) {

                }
            })
            .show()
    }

    private val flexboxLayoutManager by lazy {
        FlexboxLayoutManager(context)
    }

    /**
     * Builds year-month-day with month and day padded to two digits, e.g. month 3 and day 7 become
     * 03 and 07, matching the yyyy-MM-dd format that saveScheme compares with.
     */
    private fun showDatePicker(isStart: Boolean) {
        DatePickerDialog.Builder(getAttachActivity())
            .setTitle(
                if (isStart) {
                    "请选择开始日期"
                } else {
                    "请选择结束日期"
                }
            )
            .setConfirm(getString(R.string.common_confirm))
            .setCancel("取消")
            .setListener(object : DatePickerDialog.OnListener {
                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    val monthStr = if (month < 10) {
                        StringBuilder().append('0').append(month).toString()
                    } else {
                        month.toString()
                    }
                    val dayStr = if (day < 10) {
                        StringBuilder().append('0').append(day).toString()
                    } else {
                        day.toString()
                    }
                    val selectDate = StringBuilder()
                        .append(year)
                        .append('-')
                        .append(monthStr)
                        .append('-')
                        .append(dayStr)
                        .toString()
                    if (isStart) {
                        startDate = selectDate
                        bind.startDateText.text = startDate
                    } else {
                        endDate = selectDate
                        bind.endDateText.text = endDate
                    }
                }

                override fun onCancel(dialog: BaseDialog) {

                }
            })
            .show()
    }

    /**
     * Opens at 07:00 without seconds; the pick is padded to HH:mm, e.g. hour 7 and minute 5 give
     * 07:05.
     */
    private fun showTimePicker(isStart: Boolean) {
        TimePickerDialog
            .Builder(getAttachActivity())
            .setTitle(
                if (isStart) {
                    "请选择开始时间"
                } else {
                    "请选择结束时间"
                }
            )
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setHour(7)
            .setMinute(0)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.OnListener {
                override fun onCancel(dialog: BaseDialog) {

                }

                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {
                    val hourString = if (hour < 10) {
                        StringBuilder().append('0').append(hour).toString()
                    } else {
                        hour.toString()
                    }
                    val minuteString = if (minute < 10) {
                        StringBuilder().append('0').append(minute).toString()
                    } else {
                        minute.toString()
                    }
                    if (isStart) {
                        startTime = "${hourString}:${minuteString}"
                        bind.startTimeText.text = startTime
                    } else {
                        endTime = "${hourString}:${minuteString}"
                        bind.endTimeText.text = endTime
                    }
                }
            })
            .show()
    }

    companion object {
        /** 方案 id */
        private const val FRAGMENT_ARG_ID = "id"

        /** 所有者 id  */
        private const val FRAGMENT_ARG_OWNER = "owner"

        private const val FRAGMENT_ARG_NAME = "name"
        /**
         * Stores the three values under the keys that initView reads.
         */
        fun newInstance(
            id: Int,
            owner: Int,
            schemeName: String,
        ): SmartCloudControllerFragment {
            val fragment = SmartCloudControllerFragment()
            val bundle = Bundle()
            bundle.putInt(FRAGMENT_ARG_ID, id)
            bundle.putInt(FRAGMENT_ARG_OWNER, owner)
            bundle.putString(FRAGMENT_ARG_NAME, schemeName)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.smart_cloud_controller_fragment
    }

    /**
     * A new scheme has nothing to load, so no request is made.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (schemeId != -1) {
            loadControllerDetail()
        }
    }

    /**
     * Editable when no owner is known (-1) or the signed-in user owns the scheme; with an owner
     * set but no signed-in user the comparison is unequal, so the scheme is read-only.
     */
    private fun isReadOnly(): Boolean {
        return if (owner != -1) {
            AppState.userInfo?.userId != owner
        } else {
            false
        }
    }

    /**
     * Lets a shown fragment switch schemes: the fields and the existing bundle are updated first
     * because initView reads the values back from the arguments. No reload is started here.
     */
    fun updateArguments(id: Int, owner: Int, name: String) {
        schemeId = id
        this.owner = owner
        schemeName = name
        arguments?.apply {
            putInt(FRAGMENT_ARG_ID, id)
            putInt(FRAGMENT_ARG_OWNER, owner)
            putString(FRAGMENT_ARG_NAME, name)
        }
        initView()
    }

}
