package com.evbedor.app.ui.activity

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
import k0.d.a.d.a.b0.e
import k0.d.a.d.a.f
import k0.l.c.h
import k0.l.c.m.c_2
import k0.l.c.q.a

class SmartControlBindGreenHouseActivity : BaseActivity(), k0.s.a.b.d.d.g,
    e {

    val binding by h0.a.a.d.i(this, h0.a.a.y.e.a()) { activity: ComponentActivity ->
        SmartControlGreenHouseBinding.bind(h0.a.a.y.e.b(activity))
    }

    private val adapter by lazy {
        DeviceChooseAdapter2()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    /**
     * Stays -1 when the "schemeId" extra is missing, and that -1 is then sent in both requests.
     */
    private var schemeId = -1


    override fun getLayoutId(): Int = R.layout.activity_smart_control_bind_green_house

    override fun initView() {
        getTitleBar()?.setTitle("智能云控关联大棚")
        schemeId = intent.getIntExtra("schemeId", -1)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.C(this)
        adapter.w(R.id.ll_root, R.id.cb_selector)
        adapter.i(this)
        getTitleBar()?.setRightTitle("选择")
    }

    override fun initData() {
        binding.refreshLayout.m0()
    }

    override fun H(
        adapter: f<*, *>,
        view: View,
        position: Int
    ) {
        adapter.p0(position)?.let {
            val com = it as SmartControlBindInfo
            // Flips between 0 and 1. Any value other than 0 becomes 0.
            com.checked = if (com.checked == 0) 1 else 0
            // Notifies the field adapter, not the adapter parameter of this method.
            this.adapter.notifyItemChanged(position)
        }
    }

    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        val userId = AppState.getUserInfo()!!
            .userId
        h.g(this)
            .e(SmartCloudBindApi(userId, schemeId))
            .H(object :
                a<HttpData<List<SmartControlBindInfo>>>(this) {
                override fun Y(result: HttpData<List<SmartControlBindInfo>>) {
                    binding.refreshLayout.v()
                    adapter.x1(result.data)
                }

                override fun t0(e: Exception?) {
                    binding.refreshLayout.v()
                    toast(e?.message.toString())
                }
            })
    }

    /**
     * Sends only the checked rows. With none checked it shows a toast and makes no request.
     */
    override fun L(titleBar: TitleBar?) {
        val data = adapter.X()
        val filter = data.filter {
            it.checked == 1
        }
        if (filter.isEmpty() || filter.size == 0) {
            toast("请掷筛选择一个大棚进行绑定操作")
            return
        }
        val ids = adapter.X()
            .filter { it.checked == 1 }
            .map {
                it.greenhouseId
            }
        // Example: if the rows with greenhouseId 3 and 7 are checked, the body has
        // intelligentSchemeId = schemeId and greenhouseIds = [3, 7].
        val body = c_2(
            mutableMapOf(
                "intelligentSchemeId" to schemeId, "greenhouseIds" to ids
            )
        )
        h.k(this)
            .e(SmartCloudBindSaveApi())
            .P(body).H(object : a<HttpData<Void>>(this) {
                override fun Y(result: HttpData<Void>) {
                    toast("绑定成功")
                    // Makes SmartCloudControlActivity run its onResume branch once when it comes
                    // back to the front.
                    AppState.setNotifyEnabled(true)
                    finish()
                }

                override fun t0(e: Exception?) {
                    binding.refreshLayout.v()
                    toast(e?.message.toString())
                }
            })
    }
}
