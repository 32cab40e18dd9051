/*
 * Shows the greenhouses that can be linked to one smart cloud control scheme, lets the user tick
 * them, and saves the ticked set. The scheme id comes from the "schemeId" intent extra and is used
 * in both the list request and the save body; it stays -1 when the extra is missing. Each row
 * carries a checked flag that taps toggle in place, and the title bar's right button sends every
 * greenhouseId whose flag is 1. A successful save sets AppState.notifyEnabled so
 * SmartCloudControlActivity reloads its list on resume, then closes this screen.
 */
package com.evbedor.app.ui.activity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.TitleBar
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.common.AppState
import app.ui.binding.SmartControlGreenHouseBinding
import com.evbedor.app.http.api.SmartCloudBindApi
import com.evbedor.app.http.api.SmartCloudBindSaveApi
import com.evbedor.app.http.api.SmartControlBindInfo
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.DeviceChooseAdapter2
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback

class SmartControlBindGreenHouseActivity : BaseActivity(), OnRefreshListener,
    OnItemChildClickListener {

    val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        SmartControlGreenHouseBinding.bind(findRootView(activity))
    }

    private val adapter by lazy {
        DeviceChooseAdapter2()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    private var schemeId = -1


    override fun getLayoutId(): Int = R.layout.activity_smart_control_bind_green_house

    override fun initView() {
        getTitleBar()?.setTitle("智能云控关联大棚")
        schemeId = intent.getIntExtra("schemeId", -1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smart.setOnRefreshListener(this)
        // Both the row and its checkbox are registered, so tapping either one reaches
        // onItemChildClick and toggles the same item.
        adapter.addChildClickViewIds(R.id.ll_root, R.id.cb_selector)
        adapter.setOnItemChildClickListener(this)
        getTitleBar()?.setRightTitle("选择")
    }

    override fun initData() {
        binding.smart.autoRefresh()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        adapter.getItem(position)?.let {
            val com = it as SmartControlBindInfo
            // Any value other than 0 becomes 0, so a row ends up ticked only when it started at 0:
            // for example, 0 becomes 1 and 1 becomes 0.
            com.checked = if (com.checked == 0) 1 else 0
            // The parameter named adapter shadows the field, which is why this.adapter is used to
            // redraw the row.
            this.adapter.notifyItemChanged(position)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val userId = AppState.getUserInfo()!!
            .userId
        EasyHttp.get(this)
            .api(SmartCloudBindApi(userId, schemeId))
            .request(object :
                HttpCallback<HttpData<List<SmartControlBindInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<SmartControlBindInfo>>) {
                    binding.smart.finishRefresh()
                    // The response list, including each row's checked value, replaces whatever was
                    // shown and ticked before.
                    adapter.setList(result.data)
                }

                override fun onFail(e: Exception?) {
                    binding.smart.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }

    override fun onRightClick(titleBar: TitleBar?) {
        val data = adapter.data
        val filter = data.filter {
            it.checked == 1
        }
        if (filter.isEmpty() || filter.size == 0) {
            toast("请掷筛选择一个大棚进行绑定操作")
            return
        }
        // Example: rows with greenhouseId 5, 7 and 9 and checked values 1, 0 and 1 give ids [5,
        // 9], which are sent as greenhouseIds alongside intelligentSchemeId.
        val ids = adapter.data
            .filter { it.checked == 1 }
            .map {
                it.greenhouseId
            }
        val body = JsonBody(
            mutableMapOf(
                "intelligentSchemeId" to schemeId, "greenhouseIds" to ids
            )
        )
        EasyHttp.post(this)
            .api(SmartCloudBindSaveApi())
            .body(body).request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    toast("绑定成功")
                    AppState.notifyEnabled = true
                    finish()
                }

                override fun onFail(e: Exception?) {
                    binding.smart.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }
}
