/*
 * Edits one smart warning plan. It reads the plan id, owner id and name from the fragment
 * arguments, derives the unit suffix and which rows to show from the name, and opens picker
 * dialogs for the time window, date range, min/max thresholds and delay. Every editing row first
 * checks ownership through hasNoPermission before it opens its dialog. Linking greenhouses runs in
 * order: fetch the plan's greenhouse list, show a multi-select dialog with the checked ones
 * preselected, then PUT the chosen greenhouse ids together with the plan id and trigger a refresh.
 */
package app.ui.mine
import by.kirich1409.viewbindingdelegate.viewBinding

import android.os.Bundle
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.common.AppState
import app.common.hide
import app.ui.binding.SmartWarningBinding
import app.ui.dialog.BottomDialogBuilder
import app.ui.dialog.DatePickerDialog
import app.ui.dialog.TimePickerDialog
import com.evbedor.app.ui.dialog.WarnValuePickerDialog
import com.evbedor.base.BaseDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.evbedor.app.R
import com.evbedor.app.http.api.AllWarningInfo
import com.evbedor.app.http.api.GetWarningGhListApi
import com.evbedor.app.http.api.SaveWarningPlanApi
import com.evbedor.app.http.api.SmartWarningListInfo
import com.evbedor.app.http.api.WarningRecordApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.mqtt.AddTriggerEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber
import okhttp3.Call
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Locale

/**
 * Built through newInstance, which fills the "id", "owner" and "name" argument keys that initView
 * reads back.
 */
class SmartWarningInFragment : BaseFragment<BaseActivity>(),OnRefreshListener {

    /**
     * The second lambda runs when the delegate releases the binding, and it unregisters this
     * fragment from the default EventBus at that point.
     */
    private val binding by viewBinding(SmartWarningBinding::bind){ _: SmartWarningBinding ->
        EventBus.getDefault().unregister(this)
    }

    /** 告警方案Id */
    private var planId:Int = -1

    /** 告警方案拥有者Id **/
    private var ownerId:Int = -1

    /** 告警方案名字 **/
    private var planName:String = ""

    /** 单位 **/
    private var unitSuffix:String = ""
    /** 告警延迟分钟 */
    private var delayMinutes:Int = 0

    /** 开始时间 */
    private var startTime:String = ""

    /** 结束时间 */
    private var endTime:String = ""
    /** 开始日期 */
    private var startDate:String = ""
    /** 结束日期 */
    private var endDate:String = ""
    /**
     * 判断是否有修改权限
     */
    private fun hasNoPermission():Boolean{
        // An ownerId of -1 marks a plan being added, which anyone may edit. Otherwise the current
        // user must match the owner; if AppState has no user info, null never equals ownerId, so
        // editing is denied.
        return if(ownerId != -1){
            AppState.getUserInfo()?.userId != ownerId
        }else{
            false
        }
    }


    companion object {
        /**
         * The keys written here must match the ones initView reads. Passing -1 as id or owner puts
         * the screen into add mode.
         */
        fun newInstance(id:Int,owner:Int,name:String): SmartWarningInFragment{
            val fragment = SmartWarningInFragment()
            val bundle = Bundle().apply {
                putInt("id",id)
                putInt("owner",owner)
                putString("name",name)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AddTriggerEvent){


    }



    override fun getLayoutId(): Int {
        return R.layout.smart_warining_in_fragment
    }

    override fun initView() {

        // Missing keys fall back to -1 and "". The fields set here drive the add-mode defaults,
        // the unit and visibility logic, and the permission check.
        planId = arguments?.getInt("id",-1)!!
        ownerId = arguments?.getInt("owner",-1)!!
        planName = arguments?.getString("name","")!!
        Timber.d("id = $planId , owner = $ownerId")
        // Either id being -1 counts as adding a new plan. Only placeholder labels are set here;
        // the startTime, startDate and related fields stay empty until the user picks a value.
        if(planId==-1 || ownerId==-1){
            // 添加操作，初始化一些默认值
            val calendar = Calendar.getInstance(Locale.CHINA)
           val year = calendar.get(Calendar.YEAR)
            with(binding){
                // The placeholders mirror the pickers' defaults: 07 for the start hour and 20 for
                // the end hour, and the current year to the next year for the date range.
                tvStartTime.setText("07 -- ")
                tvEndTime.setText("20 --")
                tvStartDate.setText("$year --")
                tvEndDate.setText("${year + 1} --")
            }
        }

        // The temperature check runs before the humidity check, so a name containing both
        // characters gets "℃". A name containing neither leaves the suffix empty.
        if(planName.contains("温")){
            unitSuffix = "℃"
        }else if(planName.contains("湿")){
            unitSuffix = "%"
        }
        // 设置传感器类型文本
        binding.tvSensorType.setText(planName + unitSuffix)
        // Names without "度" hide the threshold, point and delay rows. Names with "度" keep the
        // point rows only when they also contain "棚内", and in that case the point label reuses the
        // unit suffix.
        if(planName.contains("度")){
            // 棚内类型显示点位项,否则隐藏点位相关的2个子view
            if(planName.contains("棚内")){
                if(planName.contains("温")){
                    binding.tvSensorTypeDw.setText("点位温度" + unitSuffix)
                }else if(planName.contains("湿")){
                    binding.tvSensorTypeDw.setText("点位湿度" + unitSuffix)
                }
            }else{
                binding.llTempDw.hide()
                binding.llWsdTempDw.hide()
            }
        }else{
            binding.llWsdTemp.hide()
            binding.llTempDw.hide()
            binding.llWsdTempDw.hide()
            binding.llDelay.hide()
        }

        // Each clickable row repeats the same guard: show an error tip and return when
        // hasNoPermission is true, otherwise open that row's dialog.
        binding.llStartTime.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showTimeDialog(true)
        }
        binding.llEndTime.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showTimeDialog(false)
        }
        binding.llStartDate.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDateDialog(true)
        }
        binding.llEndDate.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDateDialog(false)
        }
        binding.llMin.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            // The first flag picks maximum (true) or minimum (false). The second picks the
            // point-level row (true) or the general row (false).
            showValueDialog(false,false)
        }
        binding.llMax.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showValueDialog(true,false)
        }
        binding.llMinDw.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showValueDialog(false,true)
        }
        binding.llMaxDw.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showValueDialog(true,true)
        }

        binding.llDelay.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            showDelayDialog()
        }
        binding.tvConnect.setOnClickListener {
            if(hasNoPermission()){
                PopTip.show("您没有权限修改该方案").iconError()
                return@setOnClickListener
            }
            // Linking greenhouses needs a server-side plan id, so a plan still in add mode (-1)
            // only gets a toast.
            if(planId == -1){
                toast("请先保存方案再执行操作")
            }else{
                // 获取告警数据信息
                loadWarningGreenhouses(planId)
            }
        }
    }

    override fun initData() {

    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
    }


    /**
     * 显示 设置方案延迟指令发送时间
     */
    private fun showDelayDialog(){
        // Hours and seconds are hidden, so only minutes are picked, starting at 5.
        TimePickerDialog.Builder(getAttachActivity())
            .setTitle("请选择方案延迟时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setIgnoreHour()
            .setIgnoreSecond()
            .setMinute(5)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object : TimePickerDialog.TimePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                // As in showTimeDialog, the arguments are hour, minute and a third int. With the
                // hour column hidden, only value, the minute, is used. For example, picking 15
                // sets delayMinutes to 15 and the label to "15分钟".
                override fun onSelected(dialog: BaseDialog, index: Int, value: Int, extra: Int) {
                    // 延迟时间设置为 0 表示为没有延迟
                    if (value == 0) PopTip.show("时间设置为0,则表示立即发送")
                    delayMinutes = value
                    binding.tvDelayTime.setText("$delayMinutes" +"分钟")
                }
            })
            .show()
    }

    /**
     * 显示时分选择对话框
     */
    private fun showTimeDialog(isStartTime:Boolean) {
        // The dialog opens at 07:00 for both the start and end pickers, and it has no cancel
        // button.
        TimePickerDialog.Builder(getAttachActivity())
            .setTitle(if(isStartTime) "请选择开始时间" else "请选择结束时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setHour(7)
            .setMinute(0)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setIgnoreSecond()
            .setListener(object : TimePickerDialog.TimePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    dialog.dismiss()
                }

                override fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, dayDifference: Int) {
                    // Single digits are zero-padded: hour 7 and minute 5 become "07:05". This
                    // keeps the stored string in fixed HH:mm form.
                    val hourStr = if(hour < 10) "0$hour" else hour.toString()
                    val minuteStr = if(minute < 10) "0$minute" else minute.toString()

                    if(isStartTime){
                        startTime = "$hourStr:$minuteStr"
                        binding.tvStartTime.setText(startTime)
                    } else{
                        endTime = "$hourStr:$minuteStr"
                        binding.tvEndTime.setText(endTime)
                    }
                }
            })
            .show()
    }

    /**
     * 显示开始日期和结束日期选择对话框
     */
    private fun showDateDialog(isStartDate:Boolean){
        // Cancelling leaves the current dates untouched, because onCancel does nothing.
        DatePickerDialog.DatePickerBuilder(getAttachActivity())
            .setTitle(if(isStartDate) "请选择开始日期" else "请选择结束日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel("取消")
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {

                }

                override fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) {
                    // Month and day are padded the same way: year Y, month 3, day 9 becomes
                    // "Y-03-09", stored in startDate or endDate.
                    val monthStr = if(month < 10) "0$month" else month.toString()
                    val dayStr = if(day < 10) "0$day" else day.toString()
                    if(isStartDate){
                        startDate = "$year-$monthStr-$dayStr"
                        binding.tvStartDate.setText(startDate)
                    }else{
                        endDate = "$year-$monthStr-$dayStr"
                        binding.tvEndDate.setText(endDate)
                    }

                }
            })
            .show()
    }



    /**
     * 显示选择最小值,最大值的对话框
     * @param firstValue true:显示最大值对话框; false:显示最小值对话框
     * @param dwItem true :表示点位选择; false :表示非点位选择
     */
    private fun showValueDialog(firstValue:Boolean, dwItem:Boolean){
        // The choices are the 101 strings "0" through "100".
        val items = arrayListOf<String>()
        (0..100).forEach {
            items.add(it.toString())
        }

        WarnValuePickerDialog.Builder(getAttachActivity())
            .setTitle(if(firstValue)"请输入最大值"else "请输入最小值")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setList(items)
            .setCancelable(true)
            .setBackgroundDimAmount(0.3f)
            .setListener(object :WarnValuePickerDialog.Callback{
                override fun onCancel(dialog: BaseDialog) {

                }

                // The chosen value is written only to the matching text view; no field in this
                // class holds the thresholds.
                override fun onSelected(dialog: BaseDialog, value: Int) {
                    if(firstValue){
                        if(dwItem) binding.tvMaxDw.setText(value.toString())
                        else binding.tvMax.setText(value.toString())
                    }else{
                        if(dwItem) binding.tvMinDw.setText(value.toString())
                        else binding.tvMin.setText(value.toString())
                    }

                }
            }).show()
    }


    /**
     * 获取该告警方案可关联的大棚列表,弹出选择对话框
     */
    private fun loadWarningGreenhouses(id:Int){
        // The response lists the greenhouses that can be linked to plan id, each carrying a
        // checked flag.
        EasyHttp.get(this)
            .api(GetWarningGhListApi(id))
            .request(object : HttpCallback<HttpData<List<AllWarningInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<AllWarningInfo>>) {
                    // An empty list shows a toast instead of an empty selection dialog.
                    if (result.getData().isEmpty()){
                        toast("您还没有大棚")
                    }else{
                        showWarningSelectDialog(id,result.getData())
                    }

                }
                // On failure, the pull-to-refresh indicator is stopped and the exception message
                // is shown.
                override fun onFail(e: Exception?) {
                    binding.smartRefresh.finishRefresh()
                    toast(e?.message.toString())
                }

                override fun onStart(call: Call?) {
                }
            })
    }


    private fun loadWarningRecords(){
        EasyHttp.get(this)
            .api(WarningRecordApi(""))
            .request(object :HttpCallback<HttpListData<SmartWarningListInfo>>(this){
                override fun onSucceed(result: HttpListData<SmartWarningListInfo>) {
                    super.onSucceed(result)
                }

                override fun onFail(e: java.lang.Exception?) {
                    super.onFail(e)
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }
            })
    }


    /**
     * 弹出大棚选择对话框,选择或者取消告警
     */
    private fun showWarningSelectDialog(planId:Int,sensorList: List<AllWarningInfo>){
        // 筛选选中状态的大棚
      val checkedList = sensorList.filter { it.checked == 1 }
        // The preselected indices are the positions of the checked greenhouses within sensorList,
        // and are passed to the dialog as they stand.
        val defaultSelectList = sensorList.indices.filterTo(arrayListOf()) { sensorList[it].checked == 1 }

        // A minimum of 0 lets the user clear every greenhouse, and a maximum of sensorList.size
        // lets them select all of them.
        BottomDialogBuilder.Builder(getAttachActivity())
            .setTitle("请选择或者取消告警")
            .setList(sensorList)
            .setMinSelect(0)
            .setMaxSelect(sensorList.size)
            .setSelect(*defaultSelectList.toIntArray())
            .setListener(object : BottomDialogBuilder.SelectCallback<AllWarningInfo> {
                override fun onCancel(dialog: BaseDialog) {

                }

                // The map's values become the new full selection. HashMap iteration order is not
                // list order, so the ids are sent in an arbitrary order. The dialog closes right
                // away while the request runs asynchronously.
                override fun onSelected(dialog: BaseDialog, data: HashMap<Int, AllWarningInfo>) {
                      savePlanGreenhouses(planId,data.values.toList())
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * The selection replaces the plan's linked greenhouses. The JSON body has the form
     * {"greenhouseIds": [ids], "intelligentWarnId": planId}, and an empty selection sends an empty
     * id list.
     */
    private fun savePlanGreenhouses(planId:Int,selectList:List<AllWarningInfo>){
        val jsonMap = hashMapOf<String,Any>()
        val ids = selectList.map { it.greenhouseId }
        jsonMap["greenhouseIds"] = ids
        jsonMap["intelligentWarnId"] = planId
        EasyHttp.put(this)
            .api(SaveWarningPlanApi())
            .body(JsonBody(jsonMap))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    // A successful save triggers a refresh on the refresh layout before the
                    // success toast is shown.
                    binding.smartRefresh.autoRefresh()
                    toast("修改成功")
                }
                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }
}
