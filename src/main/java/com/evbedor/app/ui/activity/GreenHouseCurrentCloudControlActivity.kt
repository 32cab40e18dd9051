package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.project.base.BaseDialog
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.GreenHouseCurrentCloudControlActivityBinding
import app.project.main.ui.adapter.CloudControlAdapter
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
import h0.a.a.d
import h0.a.a.y.e
import k0.l.c.h
import k0.l.c.m.c_2
import k0.l.c.q.a
import k0.s.a.b.d.a.f
import k0.s.a.b.d.d.g
import okhttp3.Call

class GreenHouseCurrentCloudControlActivity : BaseActivity(), g {

    private val adapter : CloudControlAdapter by lazy {
        CloudControlAdapter()
    }

    private val layoutManager : LinearLayoutManager by lazy {
        LinearLayoutManager(getContext())
    }


    /**
     * -1 marks a missing "GreenHouseId" extra. With that value initView returns before the list,
     * refresh listener and add button are wired.
     */
    private var greenHouseId:Int = -1

    // Binds the layout found under the activity's root view
    private val bind : GreenHouseCurrentCloudControlActivityBinding by d.i(this, e.a()) { activity: ComponentActivity ->
        GreenHouseCurrentCloudControlActivityBinding.bind(e.b(activity))
    }

    override fun initData() {
        bind.refreshLayout.m0()

    }

    override fun L(bar: TitleBar?) {

        startActivity(AddSmartCloudControlActivity::class.java)
    }

    override fun initView() {
        greenHouseId = intent.getIntExtra("GreenHouseId",-1)
        if (greenHouseId==-1){
            toast("大棚ID为空")
            return
        }
        bind.planRecyclerView.layoutManager=layoutManager
        bind.planRecyclerView.adapter=adapter

        bind.refreshLayout.C(this)
        adapter.w(R.id.tv_plan_detail)
        adapter.i { _, view, i ->
            if (view.id ==R.id.tv_plan_detail){
                val intent = Intent()
                intent.setClass(this,AddSmartCloudControlActivity::class.java)
                // The tapped row's schemeId goes to the editor. The title bar path opens it with
                // no schemeId.
                intent.putExtra("schemeId",adapter.X()[i].schemeId)
                startActivity(intent)
            }

        }
        bind.addControl.setOnClickListener {
            loadAllSmartPlans()
        }
    }

    override fun W(refreshLayout: f) {

        h.g(this)
            .e(GetGreenHouseSmartCloudApi(greenHouseId))
            .H(object :
                a<HttpData<List<BindPlanInfo>>>(this@GreenHouseCurrentCloudControlActivity) {
                override fun Y(result: HttpData<List<BindPlanInfo>>) {
                    bind.refreshLayout.v()
                    // An empty result passes null rather than the empty list, then sets a freshly
                    // inflated empty-state view.
                    if (result.data.isEmpty()) {
                        adapter.x1(null)
                        adapter.j1(createEmptyView())
                    } else {
                        adapter.x1(result.data)
                    }

                }

                override fun t0(e: Exception?) {
                    bind.refreshLayout.v()
                    toast(e?.message.toString())
                }

                override fun B(call: Call?) {}
            })
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one use, so only the first resume after it is set repeats the
        // m0 call from initData.
        if (AppState.isNotifyEnabled){
            bind.refreshLayout.m0()
            AppState.isNotifyEnabled = false
        }
    }

    override fun getLayoutId(): Int =R.layout.green_house_current_cloud_control_activity

    private fun loadAllSmartPlans(){
        // Throws if AppState holds no user info.
        h.g(this).e(GetAllSmartCloudListApi(AppState.userInfo!!.userId, greenHouseId))
            .H(object : a<HttpData<List<AllPlanInfo>>>(this@GreenHouseCurrentCloudControlActivity){
                override fun Y(result: HttpData<List<AllPlanInfo>>) {

                    // With no plans at all, the user is offered plan creation instead of an empty
                    // selection dialog.
                    if (result.data.isEmpty()){
                        showNoPlanMessage()
                       return
                    }
                    showPlanSelectDialog(result.data)
                }

                override fun t0(e: Exception?) {
                    bind.refreshLayout.v()
                    toast(e?.message.toString())
                }

                override fun B(call: Call?) {}
            })
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.layout_empty_view, bind.planRecyclerView, false)

    }

    private fun savePlanSchemes(list : List<AllPlanInfo>){

        h.k(this).e(SaveSmartPlanApi())
            .P(c_2(mutableMapOf("greenhouseId" to greenHouseId, "schemeIds" to list.map { it.schemeId })))
            .H(object : a<HttpData<Void?>>(this@GreenHouseCurrentCloudControlActivity){
                override fun Y(result: HttpData<Void?>) {
                    // Re-runs the same call as initData, so the list shows the newly saved
                    // bindings.
                    bind.refreshLayout.m0()
                }

                override fun t0(e: java.lang.Exception?) {
                    toast(e?.message.toString())
                }
            })
    }

    private fun showPlanSelectDialog(list: List<AllPlanInfo>?) {
        // Only the count of plans with checked == 1 reaches the dialog. With 2 checked plans,
        // indices 0 and 1 are preselected wherever the checked plans sit in the list.
        val checked = list!!.filter { it.checked == 1 }

        // Pre-selects as many leading entries as there are checked plans
        BottomDialogBuilder.Builder(this).setTitle("请选择云控方案").setList(list!!).setMinSelect(0)
            .setSelect(*List(checked.size) { it }
            .toIntArray()).setListener(object : BottomDialogBuilder.OnSelectListener<AllPlanInfo>{
                override fun onSelect(dialog: BaseDialog, data: java.util.HashMap<Int, AllPlanInfo>) {
                    // HashMap value order does not follow list position. Min select is 0, so this
                    // can be empty and saves an empty schemeIds list.
                    val values = data.values.toList()
                    savePlanSchemes(values)
                    dialog.dismiss()
                }

                override fun onCancel(dialog: BaseDialog) {
                }
            })
            .show()

    }

    private fun showNoPlanMessage(){
        MessageDialog.show("暂时没有方案","找不到可用方案,是否去创建","确定","下一次")
            .setOkButton { _, _ ->
                startActivity(AddSmartCloudControlActivity::class.java)
                false
            }
    }
}
