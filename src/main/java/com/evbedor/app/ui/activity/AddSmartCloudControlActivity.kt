/*
 * Creates a new smart cloud-control scheme, or edits an existing one, and saves it to the server.
 * initView reads schemeId and ownerId from the intent, attaches the weather, condition and trigger
 * lists, and puts the same owner check in front of every editor; initData then loads an existing
 * scheme into the form through fillForm. Conditions and triggers live in the shared AppState
 * detail list. The EventBus subscriber adds to that list, and both adapters are refilled from it
 * by splitting on detailType 1 and 2. Pressing the title bar's right action checks the fields in a
 * fixed order, posts them as one JSON map to SaveSmartApi and finishes on success.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.pellatra.app.Trigger
import app.adapter.BaseActivity
import app.common.AppState
import app.common.isAfterDate
import app.ui.binding.AddSmartCloudControlBinding
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.GreenhouseSelect
import com.evbedor.app.http.api.SaveSmartApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartCloudControlDetailApi
import com.evbedor.app.http.api.SmartControlDetailInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.manager.DialogManager
import com.evbedor.app.mqtt.AddTriggerEvent
import com.evbedor.app.mqtt.weatherData as DictWeather
import com.evbedor.app.mqtt.HeFengWeather
import app.ui.adapter.TriggerAdapter
import app.ui.adapter.WeatherAdapter
import app.ui.dialog.BottomDialogBuilder
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.InputCustomDialog
import app.ui.dialog.TimePickerDialog
import app.ui.dialog.TriggerDialog
import com.evbedor.base.BaseDialog
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

class AddSmartCloudControlActivity : BaseActivity() {
    /**
     * The binding delegate binds the view inflated from getLayoutId, so bind is only usable once
     * the content view exists, from initView onward.
     */
    private val bind: AddSmartCloudControlBinding by viewBinding(AddSmartCloudControlBinding::bind)

    private val flexLayoutManager by lazy {
        FlexboxLayoutManager(this)
    }
    /**
     * Its data is what onRightClick reads to build iconCode, so a weather is saved only if its
     * isChoose flag is set on an entry in this adapter's list.
     */
    private val weatherAdapter by lazy {
        WeatherAdapter()
    }
    /**
     * Holds only the AppState detail entries with detailType 1; every refill filters the whole
     * shared list again.
     */
    private val conditionAdapter by lazy { TriggerAdapter() }

    private fun setSelectedSensorPlaceholder() {}

    private val triggerLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * Counterpart of conditionAdapter for detailType 2 entries; both must be non-empty before a
     * save goes out.
     */
    private val triggerAdapter by lazy { TriggerAdapter() }

    private val conditionLayoutManager by lazy { LinearLayoutManager(this) }

    private val weatherLayoutManager by lazy {
        FlexboxLayoutManager(this)
    }

    /**
     * Stored as the 1-based menu index: the first option (all conditions) gives 1 and the second
     * (any condition) gives 2, matching how fillForm maps the server value back to text.
     */
    private var excuteStrategy = 1
    /**
     * Same 1-based mapping as excuteStrategy: the first notify option gives 1, the second gives 2.
     */
    private var noticeStrategy = 1
    /**
     * In minutes; a new scheme sends 10 unless the delay picker or a loaded scheme replaces it.
     */
    private var delayTime = 10
    /**
     * Never edited on this screen; a loaded scheme's value is carried through unchanged and a new
     * scheme sends 1.
     */
    private var excuteOneFlag = 1
    /**
     * -1 means no owner was passed, which isNotOwner treats as editable.
     */
    private var ownerId = -1
    /**
     * -1 marks a new scheme; any other value switches the title, triggers loadSchemeDetail and is
     * sent as "id" so the server updates rather than creates.
     */
    private var schemeId = -1
    /**
     * Zero-padded "HH:mm" strings from the time picker or the loaded scheme; an empty value blocks
     * the save.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * "yyyy-MM-dd" strings set the same way as the times and checked the same way at save.
     */
    private var startDate = ""
    private var endDate = ""
    private var greenhouseList: List<GreenhouseSelect>? = null
    /**
     * Filled only by showTimeRangeDialog, as "start" and then "start-end".
     */
    var timeRange = ""

    override fun getLayoutId(): Int {
        return R.layout.add_smart_cloud_control_activity
    }

    override fun initView() {
        // Both requests are asynchronous and only store their results in AppState, so the form
        // goes on building without waiting for them.
        loadConditionOptions()
        // Registration here is paired with unregister in onDestroy; events sent from the add pages
        // reach onMessageEvent only while this activity exists.
        EventBus.getDefault().register(this)
        schemeId = intent.getIntExtra("schemeId", -1)
        ownerId = intent.getIntExtra("ownerId", -1)
        // Needs ownerId from the line above; clearing the right title hides the save action and
        // locks the name field for non-owners.
        if (isNotOwner()) {
            PopTip.show("只有创建人才能修改方案!")
            titleBar?.setRightTitle("")
            bind.etName.isEnabled = false
        }
        bind.weatherRecyclerView.layoutManager = weatherLayoutManager
        bind.weatherRecyclerView.adapter = weatherAdapter
        bind.conditionRecyclerView.setHasFixedSize(true)
        bind.conditionRecyclerView.layoutManager = conditionLayoutManager
        bind.conditionRecyclerView.adapter = conditionAdapter
        bind.triggerRecyclerView.setHasFixedSize(true)
        bind.triggerRecyclerView.layoutManager = triggerLayoutManager
        bind.triggerRecyclerView.adapter = triggerAdapter

        // For a new scheme the shared detail list is emptied so entries left from an earlier
        // screen do not end up in this scheme; the weather list shows DictWeather with whatever
        // isChoose flags it holds at that moment.
        if (schemeId != -1) {
            titleBar?.setTitle("编辑智能云控方案")
        } else {
            titleBar?.setTitle("新建智能云控方案")
            AppState.getDetail().clear()
            weatherAdapter.setList(DictWeather)
        }
        // Each editor below repeats the same owner check before it opens anything, so a non-owner
        // gets an error tip instead of an editor.
        bind.llCondition.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            PopMenu.show(bind.llCondition, arrayOf("满足所有方案时", "满足任意方案")).setOverlayBaseView(false)
                .setOnMenuItemClickListener { _, text, index ->
                    bind.tvCondition.text = text
                    excuteStrategy = index + 1
                    false
                }
        }
        bind.llTrigger.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            PopMenu.show(bind.llTrigger, arrayOf("执行所有方案并通知我", "执行所有方案且不通知我")).setOverlayBaseView(false)
                .setOnMenuItemClickListener { _, text, index ->
                    bind.tvTrigger.text = text
                    noticeStrategy = index + 1
                    false
                }
        }
        bind.llDelay.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDelayDialog()
        }
        bind.llWeather.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showWeatherDialog()
        }
        bind.tvAddCondition.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            // Entries added on that page come back to onMessageEvent, not through an activity
            // result.
            startActivity(Intent(this, AddConditionActivity::class.java))
        }
        bind.tvAddTrigger.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            startActivity(Intent(this, AddTriggerActivity::class.java))
        }
        bind.llStartTime.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showTimePicker(true)
        }
        bind.llEndTime.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showTimePicker(false)
        }
        bind.llStartDate.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDatePicker(true)
        }
        bind.llEndDate.setOnClickListener {
            if (isNotOwner()) {
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDatePicker(false)
        }

        conditionAdapter.addChildClickViewIds(R.id.iv_delete)
        conditionAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.iv_delete -> {
                }
            }
        }

        triggerAdapter.addChildClickViewIds(R.id.iv_delete)
        triggerAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.iv_delete -> {
                }
            }
        }

    }

    private fun loadConditionOptions() {
        // On an empty list only a toast is shown and the earlier AppState value stays in place;
        // onStart is overridden with an empty body, replacing the callback's default start
        // handling.
        EasyHttp.get(this).api(SensorConditionApi())
            .request(object : HttpCallback<HttpData<List<SensorType>>>(this) {
                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    if (result.data.isEmpty()) {
                        toast("获取传感器货到为空,请联系后台")
                    } else {
                        AppState.sensorTypes = result.data
                    }
                }

                override fun onFail(e: Exception?) {
                    // When the exception or its message is null, this shows the text "null", since
                    // toString is called on the nullable value.
                    toast(e?.message.toString())
                }

                override fun onStart(call: Call?) {}
            })

        EasyHttp.get(this).api(CargoConditionApi())
            .request(object : HttpCallback<HttpData<List<SmartCargoInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<SmartCargoInfo>>) {
                    if (result.data.isEmpty()) {
                        toast("获取货道货到为空,请联系后台")
                    } else {
                        AppState.smartCargoList = result.data
                    }
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }

                override fun onStart(call: Call?) {}
            })
    }

    /**
     * Relies on schemeId having already been read from the intent in initView.
     */
    override fun initData() {
        if (schemeId != -1) {
            loadSchemeDetail()
        }
    }

    /**
     * A successful response goes straight to fillForm; a failure only toasts, leaving the form as
     * initView left it.
     */
    private fun loadSchemeDetail() {
        EasyHttp.get(this).api(SmartCloudControlDetailApi(schemeId)).request(object :
            HttpCallback<HttpData<SmartControlDetailInfo>>(this) {
            override fun onSucceed(result: HttpData<SmartControlDetailInfo>) {
                fillForm(result.data)
            }

            override fun onFail(e: java.lang.Exception?) {
                toast(e?.message.toString())
            }

        })
    }

    override fun onClick(view: View) {
    }

    /**
     * The picker opens at 07:00 with seconds hidden. Each part is zero-padded, so hour 7 and
     * minute 5 become "07:05", the form the "HH:mm" check in onRightClick expects.
     */
    private fun showTimePicker(start: Boolean) {
        TimePickerDialog.Builder(this)
            .setTitle(if (start) "请选择开始时间" else "请选择结束时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setHour(7)
            .setMinute(0)
            .setCanceledOnTouchOutside(true)
            .setBackgroundDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.TimeCallback {
                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {
                    val realHour = if (hour < 10) "0$hour" else "$hour"
                    val realMinute = if (minute < 10) "0$minute" else "$minute"
                    if (start) {
                        startTime = "$realHour:$realMinute"
                        bind.tvStartTime.text = startTime
                    } else {
                        endTime = "$realHour:$realMinute"
                        bind.tvEndTime.text = endTime
                    }
                }

                override fun onCancel(dialog: BaseDialog) {

                }
            })
            .show()
    }

    /**
     * Month and day are padded the same way, so month 3 and day 9 give "03" and "09" and the
     * result fits "yyyy-MM-dd".
     */
    private fun showDatePicker(start: Boolean) {
        DatePickerDialog.DatePickerBuilder(this)
            .setTitle(if (start) "请选择开始日期" else "请选择结束日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel("取消")
            .setListener(object : DatePickerDialog.DatePickerCallback {

                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    val realMonth = if (month < 10) "0$month" else "$month"
                    val realDay = if (day < 10) "0$day" else "$day"
                    if (start) {
                        startDate = "$year-$realMonth-$realDay"
                        bind.tvStartDate.text = startDate
                    } else {
                        endDate = "$year-$realMonth-$realDay"
                        bind.tvEndDate.text = endDate
                    }

                }

                override fun onCancel(dialog: BaseDialog) {

                }
            })
            .show()
    }

    private fun showTriggerConditionDialog() {
        TriggerDialog.Builder(this)
            .setTitle("方案触发条件")
            .setGravity(80)
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setCanceledOnTouchOutside(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(
                object : TriggerDialog.OnTriggerListener {

                    // Cancelling clears every dialog queued in DialogManager for this activity,
                    // not just this one.
                    override fun onCancel(dialog: BaseDialog) {
                        DialogManager.getInstance(this@AddSmartCloudControlActivity).clearShow()
                    }

                    override fun onConfirm(
                        dialog: BaseDialog,
                        hour: String,
                        minute: String,
                        second: String,
                        fourth: String,
                    ) {
                        Trigger(hour, minute, second, fourth)
                    }
                })
            .show()
    }

    /**
     * Both listener callbacks are empty, so confirming or cancelling only closes the dialog and
     * changes nothing in the form.
     */
    private fun showNameInputDialog() {
        InputCustomDialog.Builder(this)
            .setTitle("请输入方案名称")
            .setListener(object : InputCustomDialog.Builder.Listener {
                override fun onCancel(dialog: BaseDialog?) {}

                override fun onConfirm(dialog: BaseDialog?, content: String) {}
            })
            .show()
    }

    private fun showTriggerPickerDialog() {
        TriggerDialog.Builder(this)
            .setTitle("方案触发条件")
            .setGravity(80)
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setCanceledOnTouchOutside(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(
                object : TriggerDialog.OnTriggerListener {

                    override fun onCancel(dialog: BaseDialog) {
                        DialogManager.getInstance(this@AddSmartCloudControlActivity).clearShow()
                    }

                    override fun onConfirm(
                        dialog: BaseDialog,
                        hour: String,
                        minute: String,
                        second: String,
                        fourth: String,
                    ) {
                        Trigger(hour, minute, second, fourth)
                    }
                })
            .show()
    }

    /**
     * The hour column is hidden and the second is ignored; only the minute is kept, so a delay can
     * be at most the picker's largest minute value.
     */
    private fun showDelayDialog() {
        TimePickerDialog.Builder(this)
            .setTitle("请选择方案延迟时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setIgnoreHour()
            .setMinute(0)
            .setCanceledOnTouchOutside(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object : TimePickerDialog.TimeCallback {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@AddSmartCloudControlActivity).clearShow()
                }

                // The label and delayTime are set together, so what is shown is what is saved.
                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {
                    bind.tvDelayTime.text = "${minute}分钟"
                    delayTime = minute
                }
            })
            .show()
    }

    // Queues a start-time picker followed by an end-time picker, building "H:mm-H:mm" in timeRange
    private fun showTimeRangeDialog() {
        // Reset so that, if the start dialog was never confirmed, the end callback cannot parse an
        // old value and falls into its catch branch.
        timeRange = ""
        val startDialog = TimePickerDialog.Builder(this)
            .setTitle("请选择开始时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setHour(7)
            .setMinute(0)
            .setCanceledOnTouchOutside(true)
            .setBackgroundDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.TimeCallback {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@AddSmartCloudControlActivity).clearShow()
                }

                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {
                    // Only minute 0 is padded and the hour never is, so 7:05 is stored as "7:5"
                    // and 8:00 as "8:00".
                    val realMinute = if (minute == 0) "00" else minute.toString()
                    timeRange = "$hour:$realMinute"
                }
            })
            .create()
        val endDialog = TimePickerDialog.Builder(this)
            .setTitle("请选择结束时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setHour(20)
            .setMinute(0)
            .setCanceledOnTouchOutside(true)
            .setBackgroundDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.TimeCallback {
                override fun onCancel(dialog: BaseDialog) {
                    DialogManager.getInstance(this@AddSmartCloudControlActivity).clearShow()
                }

                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {
                    try {
                        val parts = timeRange.split(":")
                        // The end must be strictly later than the start. With a start of "8:30",
                        // an end of 8:30 is rejected because 30 >= 30, while 8:45 passes and gives
                        // "8:30-8:45". If timeRange is empty, split returns [""], toInt throws
                        // NumberFormatException, and the catch below handles it.
                        if (parts[0].toInt() > hour || parts[0].toInt() == hour && parts[1].toInt() >= minute) {
                            ToastUtils.show("截止时间不能小于开始时间")
                            return
                        }
                        val realMinute = if (minute == 0) "00" else minute.toString()
                        timeRange = "$timeRange-$hour:$realMinute"
                    } catch (e: Exception) {
                        toast("请选择开始时间")
                        // Closes the end dialog after telling the user to pick a start time first.
                        dialog.dismiss()
                    }
                }
            })
            .create()
        // Both dialogs are built with create rather than show, and DialogManager receives them
        // start first.
        DialogManager.getInstance(this).addShow(startDialog)
        DialogManager.getInstance(this).addShow(endDialog)
    }

    private fun showWeatherDialog() {
        // Gathers the indexes of the weathers currently marked chosen, so the bottom dialog opens
        // with them preselected.
        val list = ArrayList<Int>()
        for ((i, w) in DictWeather.withIndex()) {
            if (w.isChoose) {
                list.add(i)
            }
        }
        BottomDialogBuilder.Builder(this)
            .setTitle("请选择方案生效的天气")
            .setList(DictWeather)
            .setSelect(*list.toIntArray())
            .setListener(object :
                BottomDialogBuilder.OnListener<HeFengWeather> {

                override fun onSelected(
                    dialog: BaseDialog?,
                    map: java.util.HashMap<Int, HeFengWeather>?,
                ) {
                    // The map's values are checked with contains, so a DictWeather entry stays
                    // chosen only if an equal object was returned. An empty selection leaves every
                    // flag as it was and only shows a toast; a null map throws at the !! operator.
                    if (map!!.size >= 1) {
                        for (weather in DictWeather) {
                            weather.isChoose = map.values.contains(weather)
                        }
                        // The adapter gets the same shared DictWeather list again, now with the
                        // updated flags.
                        weatherAdapter.setList(DictWeather)
                    } else {
                        toast("至少需要选择一项")
                    }
                }

                override fun onCancel(dialog: BaseDialog) {}
            })
            .show()
    }

    /**
     * The AppState detail list is cleared first, even when schemeDetail is null, then takes the
     * scheme's own conditions and triggers, so a save sends them along with any added later.
     */
    private fun fillForm(schemeDetail: SmartControlDetailInfo?) {
        AppState.getDetail().clear()
        schemeDetail?.let {
            bind.etName.setText(it.intelligentSchemeName)
            bind.tvStartDate.text = it.startDate
            bind.tvStartTime.text = it.startTime
            bind.tvEndDate.text = it.endDate
            bind.tvEndTime.text = it.endTime
            startTime = it.startTime
            endTime = it.endTime
            startDate = it.startDate
            endDate = it.endDate
            this.delayTime = it.delayTime
            bind.tvDelayTime.text = "${it.delayTime}分钟"
            excuteOneFlag = it.excuteOneFlag
            // A server value of 1 shows the "all conditions" text and any other value shows "any";
            // the notify strategy below is mapped the same way.
            excuteStrategy = it.excuteStrategy.toInt()
            bind.tvCondition.text =
                if (it.excuteStrategy.toInt() == 1) "满足所有方案时" else "满足任意方案"
            noticeStrategy = it.noticeStrategy.toInt()
            bind.tvTrigger.text =
                if (it.noticeStrategy.toInt() == 1) "执行所有方案并通知我" else "执行所有方案且不通知我"
            // iconCode is a comma-separated list of numbers, such as "1,2", turned into [1, 2]; a
            // part that is not a number makes toInt throw, and a null iconCode leaves every
            // weather flag unchanged.
            val checkedList: List<Int>? = it.iconCode?.split(",")?.map { s -> s.toInt() }
            for (weather in
            DictWeather) {
                checkedList?.let { l -> weather.isChoose = l.contains(weather.icon) }
            }
            Timber.d("weatherData = ${DictWeather}")
            weatherAdapter.setList(DictWeather)
            AppState.getDetail().addAll(it.detailList)
            // The two adapters get filtered copies of the shared list, so they always show the
            // saved entries split by detailType.
            conditionAdapter.setList(AppState.getDetail().filter { o -> o.detailType == 1 })
            triggerAdapter.setList(AppState.getDetail().filter { o -> o.detailType == 2 })
        }
    }

    /**
     * Returns false when no owner was passed, as for a new scheme. Otherwise it returns true
     * whenever the current user's id differs, including when AppState has no user info, because
     * null never equals an Int.
     */
    private fun isNotOwner(): Boolean {
        return if (ownerId != -1) {
            AppState.getUserInfo()?.userId != ownerId
        } else {
            false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddTriggerEvent) {
        // 添加页送回的条件和执行项进入明细，按类型分列显示
        AppState.getDetail().add(event.value)
        // The whole shared list is filtered again after each add, so both lists always match
        // AppState.
        conditionAdapter.setList(AppState.getDetail().filter { it.detailType == 1 })
        triggerAdapter.setList(AppState.getDetail().filter { it.detailType == 2 })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering after super.onDestroy stops events from reaching an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Checks run in a fixed order: name, both times, time order, both dates, date order, weather,
     * then conditions and triggers. The first failure shows a tip and returns, so nothing is
     * posted.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        val bodyMap = HashMap<String, Any>()
        if (schemeId != -1) {
            // Only an existing scheme sends its id; without it the request carries no id.
            bodyMap["id"] = schemeId
        }
        if (bind.etName.text.isEmpty()) {
            PopTip.show("方案名称不能为空")
            return
        } else {
            bodyMap["intelligentSchemeName"] = bind.etName.text.toString()
        }
        if (startTime.isEmpty()) {
            PopTip.show("请选择云控方案开始时间").iconError()
            return
        }
        if (endTime.isEmpty()) {
            PopTip.show("请选择云控方案结束时间").iconError()
            return
        }
        // The time pair goes to isAfterDate with the "HH:mm" pattern, and a true result blocks the
        // save; the dates below use the same check with "yyyy-MM-dd".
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
        if (isAfterDate(startDate, endDate, "yyyy-MM-dd")) {
            PopTip.show("结束日期不能小于开始日期").iconError()
            return
        }
        bodyMap["startTime"] = startTime
        bodyMap["endTime"] = endTime
        bodyMap["startDate"] = startDate
        bodyMap["endDate"] = endDate
        bodyMap["delayTime"] = delayTime

        // Reads the flags from the adapter's data. Chosen icons 1 and 2 are joined to "1,2", the
        // same format fillForm splits when loading.
        if (weatherAdapter.data.count { it.isChoose } == 0) {
            PopTip.show("请选择执行方案的天气")
            return
        } else {
            val iconCodeData = weatherAdapter.data.filter { it.isChoose }.map { it.icon }
            bodyMap["iconCode"] = iconCodeData.joinToString(",")
        }

        // A scheme needs at least one condition and at least one trigger.
        if (conditionAdapter.data.isEmpty() || triggerAdapter.data.isEmpty()) {
            PopTip.show("至少有一组执行方案")
            return
        }

        // Sends the whole shared detail list; it has the same entries the two adapters were
        // filtered from.
        bodyMap["detailList"] = AppState.getDetail()
        Timber.d("detail = ${bodyMap["detailList"]}")

        bodyMap["excuteStrategy"] = excuteStrategy
        bodyMap["noticeStrategy"] = noticeStrategy
        bodyMap["delayTime"] = delayTime
        bodyMap["excuteOneFlag"] = excuteOneFlag
        // The !! throws if AppState has no user info at this point.
        bodyMap["owner"] = AppState.getUserInfo()!!.userId

        EasyHttp.post(this).api(SaveSmartApi())
            .body(JsonBody(GsonFactory.getSingletonGson().toJson(bodyMap)))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(data: HttpData<Void>) {
                    toast("设置成功")
                    // On success a toast is shown and AppState.notifyEnabled is set to true before
                    // the activity closes; a failed request gets only the callback's default
                    // handling, and the screen stays open.
                    AppState.notifyEnabled = true
                    finish()
                }

            })

    }

}
