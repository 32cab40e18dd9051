/*
 * Shows the smart cloud-control plans bound to one greenhouse in a pull-to-refresh list and lets
 * the user change which plans are bound. The greenhouse id comes from an intent extra in initView.
 * Every reload runs through onRefresh, which fetches the bound plans and fills the adapter; a
 * reload can come from a pull, from initData, from a successful save, or from the shared
 * AppState.notifyEnabled flag in onResume. Tapping the add control fetches every plan available to
 * the user for this greenhouse. It then either offers to create a plan or opens a multi-select
 * dialog, whose choice is posted as the new set of scheme ids before the list reloads.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.base.BaseDialog
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.GreenHouseCurrentCloudControlActivityBinding
import app.ui.adapter.CloudControlAdapter
import app.ui.dialog.BottomDialogBuilder
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.AllPlanInfo
import com.evbedor.app.http.api.BindPlanInfo
import com.evbedor.app.http.api.GetAllSmartCloudListApi
import com.evbedor.app.http.api.GetGreenHouseSmartCloudApi
import com.evbedor.app.http.api.SaveSmartPlanApi
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import okhttp3.Call

class GreenHouseCurrentCloudControlActivity : BaseActivity(), OnRefreshListener {

    private val adapter : CloudControlAdapter by lazy {
        CloudControlAdapter()
    }

    private val layoutManager : LinearLayoutManager by lazy {
        LinearLayoutManager(getContext())
    }


    /**
     * Stays -1 when the launching intent has no GreenHouseId extra, because getIntExtra returns
     * the given default.
     */
    private var greenHouseId:Int = -1

    // Binds the layout found under the activity's root view
    private val bind : GreenHouseCurrentCloudControlActivityBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        GreenHouseCurrentCloudControlActivityBinding.bind(findRootView(activity))
    }

    override fun initData() {
        // autoRefresh shows the header and loads through the OnRefreshListener that initView
        // registers, so data arrives only once that listener is set.
        bind.refreshLayout.autoRefresh()

    }

    override fun onRightClick(bar: TitleBar?) {

        // Opens plan creation without a schemeId extra, unlike the row's detail link.
        startActivity(AddSmartCloudControlActivity::class.java)
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId",-1)
        // With a missing id only a toast is shown, and the list, its click handlers and the add
        // button are left unwired.
        if (greenHouseId==-1){
            toast("大棚ID为空")
            return
        }
        bind.recyclerView.layoutManager=layoutManager
        bind.recyclerView.adapter=adapter

        bind.refreshLayout.setOnRefreshListener(this)
        // The adapter delivers child clicks only for registered view ids, so the detail link is
        // registered before the listener below can see it.
        adapter.addChildClickViewIds(R.id.tv_plan_detail)
        adapter.setOnItemChildClickListener { _, view, i ->
            if (view.id ==R.id.tv_plan_detail){
                val intent = Intent()
                intent.setClass(this,AddSmartCloudControlActivity::class.java)
                // Passes the tapped row's schemeId, so the add screen opens that plan; i indexes
                // the adapter's current data.
                intent.putExtra("schemeId",adapter.data[i].schemeId)
                startActivity(intent)
            }

        }
        bind.tvAddControl.setOnClickListener {
            loadAllSmartPlans()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        // Fetches the plans currently bound to greenHouseId; success and failure both end the
        // refresh animation.
        EasyHttp.get(this)
            .api(GetGreenHouseSmartCloudApi(greenHouseId))
            .request(object :
                HttpCallback<HttpData<List<BindPlanInfo>>>(this@GreenHouseCurrentCloudControlActivity) {
                override fun onSucceed(result: HttpData<List<BindPlanInfo>>) {
                    bind.refreshLayout.finishRefresh()
                    // An empty result clears the old rows and shows the inflated empty layout
                    // instead.
                    if (result.data.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(createEmptyView())
                    } else {
                        adapter.setList(result.data)
                    }

                }

                override fun onFail(e: Exception?) {
                    bind.refreshLayout.finishRefresh()
                    toast(e?.message.toString())
                }

                override fun onStart(call: Call?) {}
            })
    }

    override fun onResume() {
        super.onResume()
        // The app-wide flag is read and cleared here, so each time it is set the list reloads at
        // most once.
        if (AppState.notifyEnabled){
            bind.refreshLayout.autoRefresh()
            AppState.notifyEnabled = false
        }
    }

    override fun getLayoutId(): Int =R.layout.green_house_current_cloud_control_activity

    private fun loadAllSmartPlans(){
        // AppState.userInfo must be set, or the !! throws; the query is scoped to both the user
        // and the greenhouse.
        EasyHttp.get(this).api(GetAllSmartCloudListApi(AppState.userInfo!!.userId, greenHouseId))
            .request(object : HttpCallback<HttpData<List<AllPlanInfo>>>(this@GreenHouseCurrentCloudControlActivity){
                override fun onSucceed(result: HttpData<List<AllPlanInfo>>) {

                    // With no available plans the user is asked to create one instead of seeing an
                    // empty dialog.
                    if (result.data.isEmpty()){
                        showNoPlanMessage()
                       return
                    }
                    showPlanSelectDialog(result.data)
                }

                override fun onFail(e: Exception?) {
                    bind.refreshLayout.finishRefresh()
                    toast(e?.message.toString())
                }

                override fun onStart(call: Call?) {}
            })
    }

    private fun createEmptyView(): View {
        // The RecyclerView is passed as parent only for layout params; false leaves attaching the
        // view to the adapter.
        return layoutInflater.inflate(R.layout.layout_empty_view, bind.recyclerView, false)

    }

    private fun savePlanSchemes(list : List<AllPlanInfo>){

        // The body replaces the bindings with the chosen plans: choosing schemeIds 3 and 7 sends
        // greenhouseId with schemeIds [3, 7]. Because the dialog allows zero selections, the list
        // may be empty.
        EasyHttp.post(this).api(SaveSmartPlanApi())
            .body(JsonBody(mutableMapOf("greenhouseId" to greenHouseId, "schemeIds" to list.map { it.schemeId })))
            .request(object : HttpCallback<HttpData<Void?>>(this@GreenHouseCurrentCloudControlActivity){
                override fun onSucceed(result: HttpData<Void?>) {
                    // Reloads through onRefresh so the list shows the saved bindings.
                    bind.refreshLayout.autoRefresh()
                }

                override fun onFail(e: java.lang.Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * Opens a bottom list dialog over the available plans, and minimum selection 0 lets the user
     * confirm with nothing chosen. For checked flags [1, 0, 1] the preselected positions are [0,
     * 2].
     */
    private fun showPlanSelectDialog(list: List<AllPlanInfo>?) {
        // The list positions of plans with checked == 1 reach the dialog, so those rows are
        // preselected wherever they sit in the list.
        val checked = list!!.indices.filter { list[it].checked == 1 }

        // Pre-selects the entries whose plans are checked
        BottomDialogBuilder.Builder(this).setTitle("请选择云控方案").setList(list!!).setMinSelect(0)
            .setSelect(*checked
            .toIntArray()).setListener(object : BottomDialogBuilder.OnSelectListener<AllPlanInfo>{
                override fun onSelect(dialog: BaseDialog, data: java.util.HashMap<Int, AllPlanInfo>) {
                    // Only the selected plans are kept; the map keys are dropped before saving.
                    val values = data.values.toList()
                    savePlanSchemes(values)
                    // The dialog closes right after the request is sent, without waiting for its
                    // result.
                    dialog.dismiss()
                }

                // Cancelling sends nothing, so the current bindings stay as they are.
                override fun onCancel(dialog: BaseDialog) {
                }
            })
            .show()

    }

    private fun showNoPlanMessage(){
        // Only the OK button has a handler, and it opens plan creation.
        MessageDialog.show("暂时没有方案","找不到可用方案,是否去创建","确定","下一次")
            .setOkButton { _, _ ->
                startActivity(AddSmartCloudControlActivity::class.java)
                false
            }
    }
}
