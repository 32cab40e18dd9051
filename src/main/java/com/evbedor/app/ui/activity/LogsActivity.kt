/*
 * Shows a paged list of farm-work records, filtered by an optional greenhouse id from the intent,
 * by cargo type and by a date range. Pull-down sets page to 1 and pull-up increments it, and both
 * call loadLogs, which builds LogsRecordApi from the current filter fields and then replaces or
 * appends adapter data. The cargo menu and the two date dialogs only set filter fields and call
 * autoRefresh, so each filter change reloads from page 1. Cargo types are fetched in initView and
 * fetched again on tap while the list is still empty.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.PopMenu
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.LogsActivityBinding
import com.evbedor.app.http.api.LogInfo
import com.evbedor.app.http.api.LogsCargoInfo
import com.evbedor.app.http.api.LogsCargoTypeApi
import com.evbedor.app.http.api.LogsRecordApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.manager.DialogManager
import app.ui.adapter.LogAdapter
import app.ui.dialog.DatePickerDialog
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

class LogsActivity : BaseActivity() , OnRefreshLoadMoreListener {

    private val bind: LogsActivityBinding by viewBinding(
        emptyVbCallback()
    ) { t -> LogsActivityBinding.bind(findRootView(t)) }

    /**
     * Adapter and layout manager are created lazily, on first use in initView.
     */
    private val cargoAdapter: LogAdapter by lazy { LogAdapter() }

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getContext()) }

    /**
     * The page number starts at 1. onLoadMore increments it before the request and onFail takes it
     * back, so a failed page is asked for again on the next pull-up.
     */
    private var page = 1

    /**
     * Null means no cargo filter is sent.
     */
    private var cargoId: Int? = null;

    /**
     * -1 means no greenhouse filter in loadLogs; LogsCargoTypeApi is given the value as it stands.
     */
    private var greenHouseId = -1;



    override fun getLayoutId(): Int  = R.layout.logs_activity

    override fun initView() {
        // Without the extra, greenHouseId stays -1 and the records are not filtered by greenhouse.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        // Fetched early so the cargo menu can open on the first tap.
        loadCargoTypes();

        bind.recyclerView.setLayoutManager(layoutManager)
        bind.recyclerView.setAdapter(cargoAdapter)
        bind.refreshLayout.setOnRefreshListener(this)
        // the next page loads on pulling up (onLoadMore)
        bind.refreshLayout.setOnLoadMoreListener(this)
        bind.typeLayout.setOnClickListener { onCargoFilterClick() };

        bind.timeLayout.setOnClickListener { showDatePicker() };
    }
    /**
     * 手动设置选择的时间
     */
    var startTime = ""

    var endTime = ""

    /**
     * Stays null until loadCargoTypes succeeds.
     */
    private var cargoList:List<LogsCargoInfo>? = null;
    /**
     * 加载农事记录
     */
    private fun loadLogs(){
        val request = EasyHttp.get(this)
        val api = LogsRecordApi(page)
        // Only filters that are set go into the request, so a fresh screen asks for all records.
        if (greenHouseId != -1){
            api.setGreenHouseId(greenHouseId)
        }
        if (cargoId!=null) api.setCargoId(cargoId!!)
        if (startTime.isNotBlank()) api.setStartTime(startTime)
        if (endTime.isNotBlank()) api.setEndTime(endTime)

        request.api(api)
            .request(object : HttpCallback<HttpListData<LogInfo>>(this) {

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }

                override fun onSucceed(result: HttpListData<LogInfo>) {
                    super.onSucceed(result)
                    // Page 1 replaces the list. An empty result shows the empty view, and a last
                    // page on the first request turns off further loading.
                    if (page == 1){
                        if (result.data.items.isEmpty()){
                            cargoAdapter.setList(null);
                            cargoAdapter.setEmptyView(R.layout.layout_empty_view);
                        }else{
                            if (result.data.isLastPage) {
                                bind.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                            cargoAdapter.setList(result.data.items)
                        }
                        bind.refreshLayout.finishRefresh()
                    }else {
                        // Later pages are appended to what is already shown.
                        bind.refreshLayout.finishLoadMore()
                        if (result.data.isLastPage) {
                            bind.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        cargoAdapter.addData(result.data.items)
                    }
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    if (page == 1){
                        bind.refreshLayout.finishRefresh();
                    }else {
                        // Example: loading page 3 fails, page goes back to 2, and the next pull-up
                        // asks for page 3 again.
                        page--
                        bind.refreshLayout.finishLoadMore(false);
                    }
                }

            })
    }

    private fun loadCargoTypes() {
        EasyHttp.get(this)
            .api(LogsCargoTypeApi(greenHouseId))
            .request(object : HttpCallback<HttpData<List<LogsCargoInfo>>>(this){

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }

                override fun onSucceed(result: HttpData<List<LogsCargoInfo>>) {
                    // An empty list here makes onCargoFilterClick fetch again instead of opening
                    // the menu.
                    cargoList = result.data;
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                }
            })
    }
    /**
     * 选择种类
     */
    private fun onCargoFilterClick() {

        // While no types are loaded, a tap only starts a fetch, and the menu opens on a later tap.
        if (cargoList.isNullOrEmpty()) {
            loadCargoTypes();
        } else showCargoMenu()
    }

    private fun showCargoMenu() {
        PopMenu.show(
            bind.topLayout,
            cargoList?.map { it.cargoName },
        ).setOverlayBaseView(false)
            .setOnMenuItemClickListener { dialog, text, index ->
                bind.typeText.text = text
                // The menu entries are mapped from cargoList in order, so the menu index selects
                // the matching cargo.
                cargoId = cargoList?.get(index)?.id
                page = 1
                bind.refreshLayout.autoRefresh()
                false
            }
    }
    /**
     * 初始化时间选择器 弹框
     */
    private fun showDatePicker() {
        // Both times are cleared first, so the range is always picked from scratch.
        startTime = ""
        endTime = ""
        // The start dialog has no cancel button, and choosing a date only stores startTime without
        // reloading.
        var startDialog: BaseDialog = DatePickerDialog.DatePickerBuilder(this)
            .setTitle("请选择开始日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(null)
            .setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    startTime = "";
                    DialogManager.getInstance(this@LogsActivity).clearShow();
                }

                override fun onSelected(
                    dialog: BaseDialog,
                    year: Int,
                    month: Int,
                    day: Int
                ) {
                    // Example: month 3 becomes "03" while month 12 stays "12"; the same holds for
                    // the day.
                    startTime = year.toString() + "-" +
                            (if (month < 10) "0$month" else month) +
                            "-" +
                            (if (day < 10) "0$day" else day)
                }
            }).create();

        var dialogBuilder: DatePickerDialog.DatePickerBuilder = DatePickerDialog.DatePickerBuilder(this)
            .setTitle("请选择结束时间")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel));

        // The end handler does the work: it sets endTime, writes the range label and reloads from
        // page 1.
        var endDialog: BaseDialog = dialogBuilder.setBackgroundDimEnabled(true)
            .setBackgroundDimAmount(0.3f).setListener(object : DatePickerDialog.DatePickerCallback {
                override fun onCancel(dialog: BaseDialog) {
                    endTime = "";
                    DialogManager.getInstance(this@LogsActivity).clearShow();
                }

                override fun onSelected(
                    dialog: BaseDialog,
                    year: Int,
                    month: Int,
                    day: Int
                ) {
                    try {
                        endTime = year.toString() + "-" +
                                (if (month < 10) "0$month" else month) +
                                "-" +
                                (if (day < 10) "0$day" else day)

                        // The label is built from whatever startTime holds at this point.
                        bind.timeText.setText(startTime+" 至 "+endTime);
                        page = 1;
                        bind.refreshLayout.autoRefresh()
                    } catch (e: java.lang.Exception) {
                        toast("请选择开始时间");
                        dialog.dismiss();
                    }


                }
            }).create();

        // The end handler reads startTime, so the start dialog is added first.
        DialogManager.getInstance(this).addShow(startDialog)
        DialogManager.getInstance(this).addShow(endDialog)

    }

    override fun initData() {
        // The first load: autoRefresh calls onRefresh, which loads page 1.
        bind.refreshLayout.autoRefresh()
    }

    /**
     * Pull-down always restarts at page 1 with the current filters.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1;
        loadLogs()
    }

    /**
     * Pull-up asks for the next page; onFail takes the increment back.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadLogs()
    }
}
