/*
 * Shows a paged, pull-to-refresh list of smart control schemes and lets the user open a scheme's
 * details or choose which greenhouses it covers. The refresh layout calls onRefresh or onLoadMore,
 * which set pageNum and then call loadPlanList. The response handlers read pageNum when the reply
 * arrives, so the refresh callbacks and the handlers share it. Choosing greenhouses runs three
 * steps in order: fetch the scheme's greenhouses, show a multi-select dialog, then post the
 * selection. After a successful save the list refreshes again.
 */
package app.cotton.control

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.adapter.SmartWarningAdapter
import app.ui.dialog.BottomDialogBuilder
import com.evbedor.base.BaseDialog
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.ui.binding.SmartCloudControlActivity1Binding
import com.evbedor.app.http.api.AllWarningInfo
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.GetSchemeGhListApi
import com.evbedor.app.http.api.SaveSchemePlanApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartAutoRecordApi
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartWarningListInfo
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.AddSmartCloudControlActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import okhttp3.Call
import java.util.HashMap

class SmartCloudControlFragment : BaseActivity(), OnRefreshListener, OnRefreshLoadMoreListener {
    //绑定布局
    private val bind: SmartCloudControlActivity1Binding by viewBinding(SmartCloudControlActivity1Binding::bind)

    //适配器
    private val adapter: SmartWarningAdapter by lazy { SmartWarningAdapter(true) }

    //布局管理器
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getContext()) }

    /**
     * Page that loadPlanList requests. Page 1 replaces the list and higher pages append to it.
     * onRefresh resets it, onLoadMore increments it, and a failed load-more rolls it back.
     */
    private var pageNum: Int = 1  //默认1开始

    private var selectedIndex = -1

    override fun getLayoutId(): Int = R.layout.smart_cloud_control_activity1

    override fun initView() {
        titleBar?.setTitle("智能云控方案")
        bind.planRecyclerView.apply {
            // The qualifier is needed because inside apply a bare layoutManager would mean the
            // RecyclerView's own property, not this class's field.
            layoutManager = this@SmartCloudControlFragment.layoutManager
            adapter = this@SmartCloudControlFragment.adapter
        }
        // One registration covers both pull-to-refresh and load-more, because this class
        // implements OnRefreshLoadMoreListener.
        bind.smart.setOnRefreshLoadMoreListener(this)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_plan_detail -> {
                    var intent = Intent()
                    intent.setClass(this, AddSmartCloudControlActivity::class.java)
                    // The detail screen gets the row's id and owner under the keys "schemeId" and
                    // "ownerId".
                    intent.putExtra("schemeId", adapter.data[position].id)
                    intent.putExtra("ownerId", adapter.data[position].owner)
                    startActivity(intent)
                }

                R.id.tv_add_gh -> {
                    // Nothing opens yet; the dialog appears only after the greenhouse request
                    // returns a non-empty list.
                    loadSchemeGreenhouses(adapter.data[position].id)
                }
            }
        }
    }

    override fun initData() {
        // autoRefresh ends up calling onRefresh, so the first load takes the same path as a manual
        // pull.
        bind.smart.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after use, so one setting of it causes only one reload.
        if (AppState.notifyEnabled) {
            bind.smart.autoRefresh()
            AppState.notifyEnabled = false
        }
    }

    private fun loadPlanList() {
        EasyHttp.get(this).api(SmartAutoRecordApi(pageNum)).request(object :
            HttpCallback<HttpListData<SmartWarningListInfo>>(this) {
            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {
            }

            override fun onSucceed(result: HttpListData<SmartWarningListInfo>) {
                super.onSucceed(result)
                // Page 1 replaces the contents. For example, a refresh that returns zero items
                // clears the adapter and shows the empty layout.
                if (pageNum == 1) {
                    if (result.data.items.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view1)
                    } else {
                        // Turns load-more back on after an earlier no-more-data state, but only
                        // when the server reports further pages.
                        if (result.data.hasMore()) {
                            bind.smart.resetNoMoreData()
                        }
                        adapter.setList(result.data.items)
                    }
                    bind.smart.finishRefresh()
                } else {
                    bind.smart.finishLoadMore()
                    if (result.data.hasMore()) {
                        bind.smart.resetNoMoreData()
                    }
                    adapter.addData(result.data.items)
                }
            }

            override fun onFail(e: Exception?) {
                super.onFail(e)
                if (pageNum == 1) {
                    bind.smart.finishRefresh()
                } else {
                    // Undoes the increment from onLoadMore so the same page is asked for again.
                    // For example, if page 3 fails, pageNum returns to 2 and the next swipe
                    // requests 3 again.
                    pageNum--
                    bind.smart.finishLoadMore()
                }
            }
        })
    }

    /**
     * Sends two separate requests with no order between them; each result is stored in AppState on
     * its own.
     */
    private fun loadConditionOptions() {
        //获取传感器
        EasyHttp.get(this).api(SensorConditionApi())
            .request(object : HttpCallback<HttpData<List<SensorType>>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    // An empty reply shows a toast and leaves the AppState value unchanged.
                    if (result.data.isEmpty()) toast("获取传感器货到为空,请联系后台") else
                        AppState.sensorTypes = result.data
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
        //获取货道
        EasyHttp.get(this).api(CargoConditionApi())
            .request(object : HttpCallback<HttpData<List<SmartCargoInfo>>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<List<SmartCargoInfo>>) {
                    if (result.data.isEmpty()) toast("获取货道货到为空,请联系后台") else
                        AppState.smartCargoList = result.data
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    private fun loadSchemeGreenhouses(schemeId: Int) {
        EasyHttp.get(this).api(GetSchemeGhListApi(schemeId))
            .request(object : HttpCallback<HttpData<List<AllWarningInfo>>>(this) {
                override fun onStart(call: Call?) {
                }

                override fun onSucceed(result: HttpData<List<AllWarningInfo>>) {
                    // An empty reply shows a toast and no dialog.
                    if (result.data.isEmpty()) {
                        toast("您还没有大棚")
                    } else {
                        //显示弹窗,选择大棚
                        showWarningPicker(schemeId,result.data)
                    }
                }

                override fun onFail(e: Exception?) {
                    bind.smart.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }

    private fun showWarningPicker(schemeId:Int,data: List<AllWarningInfo>) {
        val checkedList = data.filterIndexed { _, info -> info.checked == 1 }
        //默认选中已勾选的项
        val selectedIndexes = data.indices.filter { data[it].checked == 1 }
        BottomDialogBuilder.Builder(this).setTitle("请选择或者取消告警")
            .apply {
                setList(data)
                // A minimum of 0 lets the user clear every greenhouse, and a maximum of data.size
                // lets them select all of them.
                setMinSelect(0)
                setMaxSelect(data.size)
                setSelect(*selectedIndexes.toIntArray())
                setListener(object : BottomDialogBuilder.OnSelectListener<AllWarningInfo> {
                    // The map holds the final selection keyed by list index. Its values become the
                    // list passed to saveSchemePlan, and an empty selection passes an empty list.
                    override fun onSelected(dialog: BaseDialog, data: HashMap<Int, AllWarningInfo>) {
                        //调用接口
                        saveSchemePlan(schemeId,data.values.toList())
                        dialog.dismiss()
                    }

                    override fun onCancel(dialog: BaseDialog) {
                    }
                })
            }.show()
    }

    private fun saveSchemePlan(intelligentSchemeId: Int, selectedData:List<AllWarningInfo>) {
        // Builds the JSON body. For example, greenhouses 4 and 7 on scheme 12 give
        // {"greenhouseIds":[4,7],"intelligentSchemeId":12}.
        val hashMap = hashMapOf<String, Any>()
        val list = selectedData.map { it.greenhouseId }
        hashMap["greenhouseIds"] = list
        hashMap["intelligentSchemeId"] = intelligentSchemeId  //方案ID
        EasyHttp.post(this).api(SaveSchemePlanApi()).json(hashMap)
            .request(object : HttpCallback<HttpData<Void?>>(this) {
                override fun onSucceed(result: HttpData<Void?>) {
                    // Reloads from page 1 so the list reflects the saved change.
                    bind.smart.autoRefresh()
                    toast("修改成功")
                }

                override fun onFail(e: Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    override fun onRightClick(titleBar: TitleBar?) {
        // Opens the same activity as the detail link, but without a schemeId extra.
        openActivity(AddSmartCloudControlActivity::class.java)
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(
            R.layout.layout_empty_view,
            bind.planRecyclerView,
            false
        )
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the request so the reply is treated as a replacement.
        pageNum = 1
        loadPlanList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; onFail decrements it if the load fails.
        pageNum++
        loadPlanList()
    }
}
