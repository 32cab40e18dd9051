/*
 * Lists the current user's smart cloud control schemes in a pull-to-refresh list and lets the user
 * open, add or delete them. initView starts two lookups that cache sensor types and cargo entries
 * in AppState, and initData's automatic refresh loads the scheme list through onRefresh. Tapping a
 * row opens AddSmartCloudControlActivity with that scheme's id, the title bar's right button opens
 * it with no id, and a long press asks for confirmation before deleting. The
 * AppState.notifyEnabled flag, which the greenhouse binding screen sets after a save, makes
 * onResume reload the list once and then clear the flag.
 */
package com.evbedor.app.ui.activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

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
import app.ui.adapter.ControlAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class SmartCloudControlActivity : BaseActivity(), OnRefreshListener {

    private val bind by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        SmartCloudControlActivity1Binding.bind(findRootView(activity))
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
        bind.smart.setOnRefreshListener(this)
        loadConditions()


        // ll_root is registered for both click and long click, so both listeners below act on the
        // same row view: a plain tap opens the scheme and a long press deletes it.
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.addChildLongClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_root -> {
                    val intent = Intent()
                    intent.setClass(this, AddSmartCloudControlActivity::class.java)
                    // Passes the tapped scheme's id as the "schemeId" extra, while onRightClick
                    // starts the same screen with no extra.
                    intent.putExtra("schemeId", adapter.data[position].id)
                    startActivity(intent)
                }
            }
        }

        adapter.setOnItemChildLongClickListener { _, _, position: Int ->
            showDeleteDialog(adapter.data[position])
            // Returning true consumes the long press so it is not also handled as a plain click.
            true
        }
    }

    /**
     * Fires two independent requests with no ordering between them. Each result replaces its
     * AppState field only when the list is non-empty, so an empty response keeps any earlier
     * cached value and only shows a toast.
     */
    private fun loadConditions() {
        EasyHttp.get(this)
            .api(SensorConditionApi())
            .request(object : HttpCallback<HttpData<List<SensorType>>>(this) {
                override fun onSucceed(result: HttpData<List<SensorType>>) {
                    if (result.data.isEmpty()) {
                        toast("获取传感器货到为空,请联系后台")
                    } else {
                        AppState.sensorTypes = result.data
                    }
                }

                override fun onFail(e: Exception?) {
                    // A null exception shows the text "null", because toString is called on a
                    // nullable String.
                    toast(e?.message.toString())

                }

                override fun onStart(call: Call?) {
                }
            })
        EasyHttp.get(this)
            .api(CargoConditionApi())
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

                override fun onStart(call: Call?) {
                }
            })
    }

    override fun initData() {
        // autoRefresh plays the refresh animation and calls onRefresh, so the first load takes the
        // same path as a pull-down.
        bind.smart.autoRefresh()

    }

    override fun onRightClick(titleBar: TitleBar?) {
        startActivity(AddSmartCloudControlActivity::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The scheme list is requested per user, so a user must already be stored in AppState when
        // a refresh runs.
        val userId = AppState.getUserInfo()!!.userId
        EasyHttp.get(this)
            .api(SmartCloudListApi(userId))
            .request(object :
            HttpCallback<HttpData<List<SmartCloudListInfoItem>>>(this) {
            override fun onSucceed(result: HttpData<List<SmartCloudListInfoItem>>) {
                // finishRefresh is called on both success and failure so the refresh header always
                // stops.
                bind.smart.finishRefresh()
                // For an empty result the empty view is attached, the list is cleared and the
                // tvPlan label is hidden. A non-empty result shows tvPlan again, so the label
                // always follows the latest result.
                if (result.data.isEmpty()) {
                    adapter.setEmptyView(createEmptyView())
                    adapter.setList(result.data)
                    bind.tvPlan.visibility = View.GONE
                } else {
                    bind.tvPlan.visibility = View.VISIBLE
                    adapter.setList(result.data)
                }
            }

            override fun onFail(e: Exception?) {
                bind.smart.finishRefresh()
                toast(e?.message.toString())
            }

            override fun onStart(call: Call?) {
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
                false
            }
    }

    /**
     * On success the server's message is shown and the list reloads, so the deleted scheme
     * disappears. On failure the list is left unchanged.
     */
    private fun deleteScheme(id: Int) {
        EasyHttp.delete(this).api(DeleteSmartCloudControlApi(id)).request(object :
            HttpCallback<HttpData<Void>>(this) {
            override fun onSucceed(result: HttpData<Void>) {
                toast(result.message)
                bind.smart.autoRefresh()
            }

            override fun onFail(e: Exception?) {
                toast(e?.message.toString())
            }

            override fun onStart(call: Call?) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The flag is read and cleared here, so one successful bind elsewhere causes exactly one
        // reload when this screen returns to view.
        if (AppState.notifyEnabled) {
            bind.smart.autoRefresh()
            AppState.notifyEnabled = false
        }
    }
}
