/*
 * Shows the smart-warning plans linked to one greenhouse in a pull-to-refresh list, and lets the
 * user link another plan from the full plan list. A refresh loads the linked plans into the
 * adapter. A refresh starts on initData, on resume when the AppState notify flag is set, and after
 * a successful save. Tapping the add view fetches every plan and opens a single-choice bottom
 * dialog. The chosen plan goes to saveSelectList, and a successful save starts another refresh.
 * greenHouseId is read from the intent in initView and is sent with every list and save request.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.MessageDialog
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.GreenHouseCurrentCloudControlActivityBinding
import com.evbedor.app.http.api.AllWarningInfo
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.GetAllWarningListApi
import com.evbedor.app.http.api.SaveWarningPlanApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartWarningCurrentListApi
import com.evbedor.app.http.api.SmartWarningInfo1
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.WarningPlanAdapter
import app.ui.dialog.BottomDialogBuilder
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call

class SmartWarningCurrentPlanActivity : BaseActivity(), OnRefreshListener {
    /**
     * -1 is the default when the intent has no "GreenHouseId" extra, and it is then sent unchanged
     * in the list and save requests.
     */
    private var greenHouseId: Int = -1

    private val bind by viewBinding(GreenHouseCurrentCloudControlActivityBinding::bind)
    private val adapter by lazy { WarningPlanAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(context) }

    override fun getLayoutId(): Int {
        return R.layout.green_house_current_cloud_control_activity
    }

    override fun initView() {
        getTitleBar()?.setTitle("智能告警方案")
        // This must run before the first refresh, because loadWarningList and loadAllWarningList
        // both read greenHouseId.
        greenHouseId = intent.getIntExtra("GreenHouseId", -1)
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.adapter = adapter
        // 设置刷新加载监听
        bind.refreshLayout.setOnRefreshListener(this)

        // The child click listener below only fires for views registered here, so ll_root must be
        // added first.
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_root) {
                val intent = Intent()
                intent.setClass(this@SmartWarningCurrentPlanActivity, WarningReportSettingActivity::class.java)
                // The settings screen receives the warnId of the tapped row, looked up by its
                // position in the adapter's current data.
                intent.putExtra("warnId",adapter.data[position].warnId)
                startActivity(intent)
            }
        }
        bind.tvAddControl.setOnClickListener {
            loadAllWarningList()
        }
    }

    override fun initData() {
        // autoRefresh shows the refresh header and calls onRefresh, which performs the first load
        // of the list.
        bind.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The list reloads only when the AppState flag is set. The flag is then cleared, so later
        // resumes skip the reload until something sets it again.
        if (AppState.isNotifyEnabled()) {
            bind.refreshLayout.autoRefresh()
            AppState.setNotifyEnabled(false)
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadWarningList()
    }

    /**
     * 加载传感器类型和货道数据
     */
    private fun loadConditionData() {
        // Each callback stores its list in AppState only when the list is non-empty. An empty list
        // shows a toast and keeps whatever AppState already held. The two GET requests are
        // independent, so they can finish in either order or fail separately.
        val sensorCallback = object : HttpCallback<HttpData<List<SensorType>>>(this@SmartWarningCurrentPlanActivity) {
            override fun onSucceed(result: HttpData<List<SensorType>>) {
                if (result.data.isEmpty()) {
                    toast("获取传感器货到为空,请联系后台")
                } else {
                    AppState.sensorTypes = result.data
                }
            }

            override fun onFail(e: Exception?) {
                toast(e?.message.toString())
            }

            override fun onStart(call: Call?) {
            }
        }

        EasyHttp.get(this)
            .api(SensorConditionApi())
            .request(sensorCallback)

        val cargoCallback = object : HttpCallback<HttpData<List<SmartCargoInfo>>>(this@SmartWarningCurrentPlanActivity) {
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

            override fun onStart(call: Call?) {
            }
        }

        EasyHttp.get(this)
            .api(CargoConditionApi())
            .request(cargoCallback)
    }

    /**
     * 加载智能告警列表
     */
    private fun loadWarningList() {
        val httpCallback = object : HttpCallback<HttpData<List<SmartWarningInfo1>>>(this@SmartWarningCurrentPlanActivity) {
            override fun onSucceed(result: HttpData<List<SmartWarningInfo1>>) {
                // finishRefresh is called on success and on failure, so the refresh header is
                // closed either way.
                bind.refreshLayout.finishRefresh()
                // An empty result clears the rows already in the adapter and sets the empty view.
                if (result.data.isEmpty()) {
                    adapter.setList(result.data)
                    adapter.setEmptyView(createEmptyView())
                } else {
                    adapter.setList(result.data)
                }
            }

            override fun onFail(e: Exception?) {
                bind.refreshLayout.finishRefresh()
                toast(e?.message.toString())
            }

            override fun onStart(call: Call?) {
            }
        }

        EasyHttp.get(this)
            .api(SmartWarningCurrentListApi(greenHouseId))
            .request(httpCallback)
    }

    /**
     * 获取智能告警列表
     */
    private fun loadAllWarningList() {
        val httpCallback = object : HttpCallback<HttpData<List<AllWarningInfo>>>(this@SmartWarningCurrentPlanActivity) {
            override fun onSucceed(result: HttpData<List<AllWarningInfo>>) {
                if (result.data.isEmpty()) {
                    // This dialog only appears when the greenhouse has no plans available at all,
                    // and its OK button opens the settings screen.
                    MessageDialog.show("暂时没有方案", "找不到可用方案,是否去创建", "确定", "下一次")
                        .setOkButton { _: MessageDialog?, _: View? ->
                            startActivity(WarningReportSettingActivity::class.java)
                            // Returning false does not block the dialog's default handling, so it
                            // closes after the screen is started.
                            false
                        }
                } else {
                    val filterSet: List<AllWarningInfo> = result.data.filter { element ->
                        element.checked == 1
                    }
                    // The position of each checked plan in the full list becomes one of the
                    // dialog's preselected rows.
                    val select = result.data.indices.filter { result.data[it].checked == 1 }.toIntArray()
                    // For example, with three plans whose checked values are 0, 1, 0, select
                    // becomes [1], so the second row starts selected. setMaxSelect(1) then limits
                    // the user to a single row.
                    BottomDialogBuilder.Builder(this@SmartWarningCurrentPlanActivity)
                        .setTitle("请选择云控方案")
                        .setList(result.data)
                        .setMaxSelect(1)
                        .setSelect(*select)
                        .setListener(object : BottomDialogBuilder.OnListener<AllWarningInfo> {
                            // data maps each selected position to its plan; with at most one
                            // selection allowed, it holds no more than one entry.
                            override fun onSelected(dialog: BaseDialog, data: HashMap<Int, AllWarningInfo>) {
                                // 选择方案 进行保存
                                saveSelectList(data.values.toList())
                                dialog.dismiss()
                            }

                            override fun onCancel(dialog: BaseDialog) {

                            }

                        }).show()
                }
            }

            override fun onFail(e: Exception?) {
                // Here finishRefresh only closes a refresh that is already running, because this
                // request does not start one itself.
                bind.refreshLayout.finishRefresh()
                toast(e?.message.toString())
            }

            override fun onStart(call: Call?) {
            }
        }

        EasyHttp.get(this)
            .api(GetAllWarningListApi(greenHouseId))
            .request(httpCallback)
    }

    /**
     * 保存方案
     */
    private fun saveSelectList(value: List<AllWarningInfo>) {
        // The JSON body carries the greenhouse id and the intelligentWarnId of the first plan in
        // value. value must not be empty, since value[0] is read without a check.
        val hashMap = HashMap<String, Any>()
        hashMap["greenhouseId"] = greenHouseId
        hashMap["intelligentWarnId"] = value[0].intelligentWarnId
        val callback = object : HttpCallback<HttpData<Void>>(this@SmartWarningCurrentPlanActivity) {
            override fun onSucceed(result: HttpData<Void>) {
                // After a successful save, a refresh reloads the list so it includes the newly
                // linked plan. A failed save only shows a toast.
                bind.refreshLayout.autoRefresh()
            }

            override fun onFail(e: Exception?) {
                toast(e?.message.toString())
            }
        }
        EasyHttp.post(this)
            .api(SaveWarningPlanApi())
            .body(JsonBody(hashMap))
            .request(callback)
    }

    /**
     * With attachToRoot set to false, the inflated view takes the RecyclerView's layout params but
     * is not added to it. It is handed to the adapter as the view shown when the list is empty.
     */
    private fun createEmptyView(): View =
        layoutInflater.inflate(R.layout.layout_empty_view,
            bind.recyclerView, false)

    override fun onRightClick(titleBar: TitleBar?) {
        // The title bar's right action opens the settings screen without a warnId extra, unlike a
        // row tap.
        startActivity(WarningReportSettingActivity::class.java)
    }
}
