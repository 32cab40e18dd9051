package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.MessageDialog
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.SmartCloudControlActivity1Binding
import com.evbedor.app.http.api.CargoConditionApi
import com.evbedor.app.http.api.DeleteSmartCloudControlApi
import com.evbedor.app.http.api.SensorConditionApi
import com.evbedor.app.http.api.SensorType
import com.evbedor.app.http.api.SmartCargoInfo
import com.evbedor.app.http.api.SmartCloudListApi
import com.evbedor.app.http.api.SmartCloudListInfoItem
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.ui.adapter.ControlAdapter
import k0.l.c.h
import k0.l.c.q.a
import okhttp3.Call

/**
 * Screen listing the user's smart cloud control schemes. Tapping a row opens
 * AddSmartCloudControlActivity for that scheme, and a long press asks whether to delete it.
 */
class SmartCloudControlActivity : BaseActivity(), k0.s.a.b.d.d.g {

    private val bind by h0.a.a.d.i(this, h0.a.a.y.e.a()) { activity: ComponentActivity ->
        SmartCloudControlActivity1Binding.bind(h0.a.a.y.e.b(activity))
    }

    private val adapter by lazy {
        ControlAdapter()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.smart_cloud_control_activity1
    }

    override fun initView() {
        bind.planRecyclerView.layoutManager = layoutManager
        bind.planRecyclerView.adapter = adapter
        bind.refreshLayout.C(this)
        loadConditions()


        adapter.w(R.id.ll_root)
        adapter.x(R.id.ll_root)
        adapter.i { _, view, position ->
            when (view.id) {
                R.id.ll_root -> {
                    val intent = Intent()
                    intent.setClass(this, AddSmartCloudControlActivity::class.java)
                    // The editor receives the scheme under the "schemeId" extra.
                    // SmartControlBindGreenHouseActivity reads the same key and falls back to -1.
                    intent.putExtra("schemeId", adapter.X()[position].id)
                    startActivity(intent)
                }
            }
        }

        adapter.j { _, _, position: Int ->
            showDeleteDialog(adapter.X()[position])
            // Returning true reports the long press as handled.
            true
        }
    }

    /**
     * The two requests run independently, and either may fail alone. AppState is written only for
     * a non-empty list, so an empty reply keeps whatever AppState already held and only shows a
     * toast.
     */
    private fun loadConditions() {
        h.g(this)
            .e(SensorConditionApi())
            .H(object : a<HttpData<List<SensorType>>>(this) {
                override fun Y(result: HttpData<List<SensorType>>) {
                    if (result.data.isEmpty()) {
                        toast("获取传感器货到为空,请联系后台")
                    } else {
                        AppState.setSensorTypes(result.data)
                    }
                }

                override fun t0(e: Exception?) {
                    toast(e?.message.toString())

                }

                override fun B(call: Call?) {
                }
            })
        h.g(this)
            .e(CargoConditionApi())
            .H(object : a<HttpData<List<SmartCargoInfo>>>(this) {
                override fun Y(result: HttpData<List<SmartCargoInfo>>) {
                    if (result.data.isEmpty()) {
                        toast("获取货道货到为空,请联系后台")
                    } else {
                        AppState.setSmartCargoList(result.data)
                    }
                }

                override fun t0(e: Exception?) {
                    toast(e?.message.toString())
                }

                override fun B(call: Call?) {
                }
            })
    }

    override fun initData() {
        bind.refreshLayout.m0()

    }

    override fun L(titleBar: TitleBar?) {
        startActivity(AddSmartCloudControlActivity::class.java)
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        // Throws if AppState holds no user info.
        val userId = AppState.getUserInfo()!!.userId
        h.g(this)
            .e(SmartCloudListApi(userId))
            .H(object :
            a<HttpData<List<SmartCloudListInfoItem>>>(this) {
            override fun Y(result: HttpData<List<SmartCloudListInfoItem>>) {
                // This call runs on both the success and the failure paths.
                bind.refreshLayout.v()
                // An empty list shows the empty view and hides planText. A non-empty list makes
                // planText visible again and hands the rows to the adapter.
                if (result.data.isEmpty()) {
                    adapter.j1(createEmptyView())
                    bind.planText.visibility = View.GONE
                } else {
                    bind.planText.visibility = View.VISIBLE
                    adapter.x1(result.data)
                }
            }

            override fun t0(e: Exception?) {
                bind.refreshLayout.v()
                toast(e?.message.toString())
            }

            override fun B(call: Call?) {
            }
        })
    }

    private fun createEmptyView(): View {
        return layoutInflater.inflate(R.layout.layout_empty_view, bind.planRecyclerView, false)
    }

    // 删除对话框
    private fun showDeleteDialog(item: SmartCloudListInfoItem) {
        MessageDialog.show("删除方案", "是否删除当前方案", "确定", "取消")
            .setOkButton { _, _ ->
                deleteScheme(item.id)
                // Returning false lets the dialog close after OK, while the delete request runs on
                // its own.
                false
            }
    }

    private fun deleteScheme(id: Int) {
        h.d(this).e(DeleteSmartCloudControlApi(id)).H(object :
            a<HttpData<Void>>(this) {
            override fun Y(result: HttpData<Void>) {
                toast(result.message)
                // This is the same call that initData and onResume make.
                bind.refreshLayout.m0()
            }

            override fun t0(e: Exception?) {
                toast(e?.message.toString())
            }

            override fun B(call: Call?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The flag is set after a successful greenhouse binding. It is cleared here so that later
        // resumes skip the call until the next save sets it again.
        if (AppState.isNotifyEnabled()) {
            bind.refreshLayout.m0()
            AppState.setNotifyEnabled(false)
        }
    }
}
