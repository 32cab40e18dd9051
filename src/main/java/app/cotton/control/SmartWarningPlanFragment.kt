/*
 * Shows a paged, pull-to-refresh list of smart warning plans and lets the user choose which
 * greenhouses a plan covers. A refresh sets pageIndex to 1 and a load-more raises it before
 * loadWarningRecords runs. That request's callback reads pageIndex to decide whether to replace or
 * append the adapter's rows, and which refresh-layout state to finish. Tapping a row's add button
 * fetches that plan's greenhouses, shows them in a multi-select bottom dialog with entries whose
 * checked flag is 1 already selected, and sends the confirmed selection through savePlan. A
 * successful save, or resuming while AppState.isNotifyEnabled is set, triggers a fresh first-page
 * load.
 */
package app.cotton.control

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.AllWarningInfo
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.GetWarningGhListApi
import com.evbedor.app.http.api.SaveWarningPlanApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartWarningListInfo
import com.evbedor.app.http.api.WarningRecordApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.WarningReportSettingActivity
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.SmartCloudControlActivity1Binding
import app.ui.adapter.SmartWarningAdapter
import app.ui.dialog.BottomDialogBuilder
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call

class SmartWarningPlanFragment : BaseActivity(), OnRefreshLoadMoreListener {

    /**
     * Binding is resolved against the layout returned by getLayoutId.
     */
    private val bind: SmartCloudControlActivity1Binding by viewBinding(SmartCloudControlActivity1Binding::bind)
    private var selectedIndex = -1
    /**
     * One adapter instance is shared by the RecyclerView, the click handler and every request
     * callback.
     */
    private val adapter by lazy {
        SmartWarningAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }
    /**
     * One-based page number of the request in flight; callbacks read it when the response arrives,
     * so it must not change between sending and handling a page.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int = R.layout.smart_cloud_control_activity1

    /**
     * autoRefresh ends up in the onRefresh listener registered in initView, so the first load
     * takes the same path as a manual pull-to-refresh.
     */
    override fun initData() {
        bind.smart.autoRefresh()
    }

    override fun initView() {
        getTitleBar()?.setTitle("智能告警方案")
        bind.planRecyclerView.layoutManager = layoutManager
        bind.planRecyclerView.adapter = adapter
        bind.smart.setOnRefreshLoadMoreListener(this)
        // The position i indexes adapter.data, whose rows come from loadWarningRecords as
        // SmartWarningListInfo, which is what the casts rely on.
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tv_add_gh -> {
                    loadGreenhouses((adapter.data[i] as SmartWarningListInfo).id)
                }
                R.id.tv_plan_detail -> {
                    val intent = Intent()
                    intent.setClass(this, WarningReportSettingActivity::class.java)
                    // The detail screen receives both the plan id and its owner, while the
                    // title-bar button opens the same screen with no extras.
                    intent.putExtra("warnId", (adapter.data[i] as SmartWarningListInfo).id)
                    intent.putExtra("ownerId", (adapter.data[i] as SmartWarningListInfo).owner)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag works as a one-shot request: it is cleared right after the refresh so later
        // resumes don't reload again.
        if(AppState.isNotifyEnabled){
            bind.smart.autoRefresh()
            AppState.isNotifyEnabled = false
        }
    }

    /**
     * Sends two independent GET requests whose callbacks each store a non-empty result in
     * AppState; an empty result only shows a toast and leaves the previously stored list
     * unchanged.
     */
    private fun loadConditions() {
        EasyHttp.get(this).api(SensorConditionApi())
            .request(object : HttpCallback<HttpData<List<SensorType>>>(this) {
                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    if (result.data.isEmpty()) {
                        toast("获取传感器货到为空,请联系后台")
                    } else {
                        AppState.sensorTypes = result.data
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onFail(e1: java.lang.Exception?) {
                    toast("${e1?.message}")
                }
            })

        //========逻辑判断条件===========
        EasyHttp.get(this).api(CargoConditionApi())
            .request(object : HttpCallback<HttpData<List<SmartCargoInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<SmartCargoInfo>>) {
                    if (result.data.isEmpty()) {
                        toast("获取货道货到为空,请联系后台")
                    } else {
                        AppState.smartCargoList = result.data
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onFail(e1: java.lang.Exception?) {
                    toast("${e1?.message}")
                }
            })
    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(WarningReportSettingActivity::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset to the first page before requesting, so the success callback replaces the list
        // instead of appending.
        pageIndex = 1
        loadWarningRecords()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; for example, after page 2 has loaded, the next load-more
        // asks for page 3 and appends.
        pageIndex++
        loadWarningRecords()
    }

    /**
     * The form id is passed on to the dialog so that the save call can identify the plan; an empty
     * greenhouse list shows a toast and opens no dialog.
     */
    private fun loadGreenhouses(intelligentFormId: Int) {
        EasyHttp.get(this).api(GetWarningGhListApi(intelligentFormId))
            .request(object : HttpCallback<HttpData<List<AllWarningInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<AllWarningInfo>>) {
                    if (result.data.isEmpty()) {
                        toast("您还没有大棚")
                    } else {
                        showSelectDialog(intelligentFormId, result.data)
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onFail(e1: java.lang.Exception?) {
                    bind.smart.finishRefresh()
                    toast("${e1?.message}")
                }

            })
    }

    /**
     * Example: on a refresh, pageIndex is 1, so a non-empty page replaces all rows and ends the
     * refresh, and if it is also the last page, load-more is switched off. On a load-more with
     * pageIndex 3, the load-more spinner is finished, the no-more-data state is set if this is the
     * last page, and the items are appended.
     */
    private fun loadWarningRecords() {
        EasyHttp.get(this).api(WarningRecordApi("pagesize", pageIndex))
            .request(object : HttpCallback<HttpListData<SmartWarningListInfo>>(this) {
                override fun onSucceed(result: HttpListData<SmartWarningListInfo>) {
                    super.onSucceed(result)
                    when (pageIndex) {
                        1 -> {
                            // An empty first page clears the old rows and shows the empty layout
                            // instead of leaving stale data.
                            if (result.data.items.isEmpty()) {
                                adapter.setList(null)
                                adapter.setEmptyView(R.layout.layout_empty_view1)
                            } else {
                                if (result.data.isLastPage) {
                                    bind.smart.finishLoadMoreWithNoMoreData()
                                }
                                adapter.setList(result.data.items)
                            }
                            bind.smart.finishRefresh()
                        }
                        else -> {
                            bind.smart.finishLoadMore()
                            if (result.data.isLastPage) {
                                bind.smart.finishLoadMoreWithNoMoreData()
                            }
                            val list = result.data.items
                            adapter.addData(list)
                        }
                    }
                }

                override fun onStart(call: Call?) {
                }

                override fun onEnd(call: Call?) {
                }

                override fun onFail(e1: java.lang.Exception?) {
                    super.onFail(e1)
                    // The failure is routed by page number as well: page 1 ends the refresh, and
                    // later pages end load-more with a failed status; pageIndex is not rolled back
                    // here.
                    when (pageIndex) {
                        1 -> {
                            bind.smart.finishRefresh()
                        }
                        else -> {
                            bind.smart.finishLoadMore(false)
                        }
                    }
                }
            })
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.layout_empty_view, bind.planRecyclerView, false)
    }

    /**
     * Builds a JSON body with greenhouseIds, taken from the selected entries, and
     * intelligentWarnId, set to the plan id received from loadGreenhouses. Because the dialog
     * allows zero selections, an empty list sends an empty greenhouseIds array.
     */
    private fun savePlan(ownerId: Int, list: List<AllWarningInfo>) {
        val hashMap = HashMap<String, Any>()
        hashMap["greenhouseIds"] = list.map { it.greenhouseId }
        hashMap["intelligentWarnId"] = ownerId
        EasyHttp.put(this).api(SaveWarningPlanApi())
            .body(JsonBody(hashMap))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    // Reloads from page 1 so the list reflects the saved binding.
                    bind.smart.autoRefresh()
                    toast("修改成功")
                }

                override fun onFail(e1: java.lang.Exception?) {
                    toast("${e1?.message}")
                }
            })
    }

    private fun showSelectDialog(
        ownerId: Int,
        list: List<AllWarningInfo>?
    ) {
        // The non-null assertion throws on a null list; the only caller passes a non-empty list
        // from the greenhouse response.
        val list1 = list!!.filter { it.checked == 1 }
        // Positions whose checked flag is 1 become the initial selection; for example, checked
        // values [1, 0, 1] give preselected positions [0, 2].
        val selectedPos = list.indices.filter { list[it].checked == 1 }
        BottomDialogBuilder.Builder(this)
            .setTitle("请选择或者取消告警")
            .setList(list)
            .setMinSelect(0)
            .setMaxSelect(list.size)
            .setSelect(*selectedPos.toIntArray())
            .setListener(object : BottomDialogBuilder.OnListener<AllWarningInfo> {
                // Only the selected entries, the values of the map, are sent; the dialog is
                // dismissed as soon as the save request is started, without waiting for its
                // result.
                override fun onSelected(dialog: BaseDialog, data: HashMap<Int, AllWarningInfo>) {
                    val values = data.values
                    savePlan(ownerId, values.toList())
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseDialog) {
                }
            })
            .show()
    }
}
