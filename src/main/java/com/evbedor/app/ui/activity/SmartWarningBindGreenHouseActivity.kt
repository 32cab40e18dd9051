/*
 * Lets the user choose which greenhouses a smart warning is bound to. Starting the pull-to-refresh
 * loads the bind list for the current user and the warning id from the intent, and fills the
 * adapter with it. Tapping a row or its checkbox flips that item's checked flag in place. The
 * title bar's right button posts the warning id with the greenhouse ids of all checked items, and
 * the page closes on success.
 */
package com.evbedor.app.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.bar.TitleBar
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.SmartControlGreenHouseBinding
import com.evbedor.app.http.api.SmartControlBindInfo
import com.evbedor.app.http.api.SmartWarningBindApi
import com.evbedor.app.http.api.SmartWarningBindSaveApi
import com.evbedor.app.http.model.HttpData
import app.common.AppState
import app.ui.adapter.DeviceChooseAdapter2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 *    desc   : 智能告警关联大棚页面
 */
class SmartWarningBindGreenHouseActivity : BaseActivity(), OnRefreshListener,
    OnItemChildClickListener {
    private val binding: SmartControlGreenHouseBinding by viewBinding(SmartControlGreenHouseBinding::bind)

    /**
     * Stays -1 when the intent has no "warnId" extra, and is then sent unchanged in both the load
     * and the save request.
     */
    private var warnId = -1

    private val adapter: DeviceChooseAdapter2 by lazy {
        DeviceChooseAdapter2()
    }

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_control_bind_green_house
    }

    override fun initData() {
        binding.smart.autoRefresh()
    }

    override fun initView() {
        titleBar?.setTitle("智能告警关联大棚")

        warnId = intent.getIntExtra("warnId", -1)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        binding.smart.setOnRefreshListener(this)

        // Both the row root and the checkbox are registered, so a tap on either one toggles the
        // same item through onItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_root, R.id.cb_selector)
        adapter.setOnItemChildClickListener(this)

        titleBar?.setRightTitle("选择")

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position outside the data, and the tap is then ignored.
        val bindInfo = adapter.getItemOrNull(position) as SmartControlBindInfo?
        if (bindInfo != null) {
            // Any value other than 0 becomes 0, so 1 turns to 0 and 0 turns to 1.
            bindInfo.checked = if (bindInfo.checked == 0) 1 else 0
            this.adapter.notifyItemChanged(position)
        }
    }

    override fun onRightClick(bar: TitleBar?) {
        //保存
        val list: List<SmartControlBindInfo> = adapter.data
        // An empty list, or one with nothing checked, stops here with a toast and sends no
        // request.
        val checkedBefore = list.count { it.checked == 1 }
        if (checkedBefore == 0) {
            toast("请至少选择一个大棚进行绑定操作")
            return
        }
        // Example: with greenhouseId values 3, 5 and 8 where only 3 and 8 are checked, the request
        // body carries [3, 8].
        val bindList = list.filter { it.checked == 1 }.map { it.greenhouseId }

        EasyHttp.post(this)
            .api(SmartWarningBindSaveApi())
            .body(JsonBody(mutableMapOf(
                "intelligentWarnId" to warnId,
                "greenhouseIds" to bindList
            )))
            .request(object : HttpCallback<HttpData<Void>>(this) {
                override fun onSucceed(result: HttpData<Void>) {
                    // A successful save switches on the app-wide notification flag before the page
                    // closes.
                    AppState.setNotifyEnabled(true)
                    toast("绑定成功")
                    finish()
                }

                override fun onFail(e: Exception?) {
                    // Stops any running refresh animation so the list does not stay in its loading
                    // state after a failed save.
                    binding.smart.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {//刷新
        // Throws if no user info is stored, because the !! operator forces a non-null value.
        val userId = AppState.getUserInfo()!!.userId
        EasyHttp.get(this)
            .api(SmartWarningBindApi(userId, warnId))
            .request(object : HttpCallback<HttpData<List<SmartControlBindInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<SmartControlBindInfo>>) {
                    binding.smart.finishRefresh()

                    // setList replaces the whole list, so checks that were not saved are lost on
                    // each refresh and the server's checked values are shown instead.
                    adapter.setList(result.data)
                }

                override fun onFail(e: Exception?) {
                    binding.smart.finishRefresh()
                    toast(e?.message.toString())
                }
            })
    }
}
