package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.ui.binding.TrafficServicesBinding
import app.ui.adapter.CameraChooseAdapter
import com.evbedor.app.R
import com.evbedor.app.http.api.ServiceDeviceApi
import com.evbedor.app.http.api.TrafficServiceInfo
import com.evbedor.app.http.model.HttpData
import k0.d.a.d.a.b0.e
import k0.d.a.d.a.f
import k0.s.a.b.d.d.g
import java.io.Serializable

class TrafficServicesActivity : BaseActivity(), g, e {
    val binding by h0.a.a.d.i(this, h0.a.a.y.e.a()) { activity: ComponentActivity ->
        TrafficServicesBinding.bind(h0.a.a.y.e.b(activity))
    }
    private val adapter by lazy { CameraChooseAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }
    override fun getLayoutId() = R.layout.activity_traffic_services
    override fun W(refreshLayout: k0.s.a.b.d.a.f) {
        k0.l.c.h.g(this)
            .e(ServiceDeviceApi(2))
            .H(object : k0.l.c.q.a<HttpData<List<TrafficServiceInfo>>>(this) {
                override fun Y(result: HttpData<List<TrafficServiceInfo>>) {
                    binding.smartRefresh.v()
                    // The whole list comes back in one response with no paging, so each load
                    // replaces the adapter data.
                    if (result.data.isEmpty()) {
                        adapter.x1(null)
                        adapter.i1(R.layout.layout_empty_view)
                        binding.count.text = "暂无设备"
                    } else {
                        adapter.x1(result.data)
                        binding.count.text = "${result.data.size}台设备"
                    }
                }

                // On failure the previous rows stay on screen and only a toast is shown.
                override fun t0(e: Exception?) {
                    binding.smartRefresh.v()
                    toast(e?.message.toString())
                }

            })

    }

    override fun initData() {
        binding.smartRefresh.m0()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.C(this)
        adapter.w(R.id.ll_root, R.id.fl_cb)
        adapter.i(this)
        binding.allText.setOnClickListener {
            if (adapter.X().isEmpty()) {
                toast("暂无可选设备")
                return@setOnClickListener
            }
            // Each item is flipped on its own rather than all being set to one state, so a mixed
            // selection comes out inverted, not fully selected.
            adapter.X().forEach {
                it.isChoose = !it.isChoose
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnBuy.setOnClickListener {
            var selectd = 0
            adapter.X().forEach {
                if (it.isChoose) selectd += 1
            }
            if (selectd == 0) {
                toast("没有选择需要续费的设备")
                return@setOnClickListener
            }
            val intent = Intent(this, BuyCloudServicesActivity::class.java)
            intent.putExtra("type", 7)
            // filterTo(ArrayList()) yields an ArrayList, which is Serializable, so the chosen
            // items go into the intent as one extra.
            intent.putExtra("list", adapter.X().filterTo(ArrayList()) { it.isChoose })
            startActivity(intent)
        }
    }

    override fun H(adapter: f<*, *>, itemView: View, i: Int) {
        // This indexing runs before the id check, so i must be a valid position in X() for either
        // branch.
        val trafficServiceInfo = this.adapter.X()[i]
        when (itemView.id) {
            R.id.fl_cb -> {
                val item = adapter.p0(i)
                // A null lookup leaves the item and the row unchanged.
                if (item != null) {
                    val info = item as TrafficServiceInfo
                    info.isChoose = !info.isChoose
                    this.adapter.notifyItemChanged(i)
                }
            }
            R.id.ll_root -> {
                val intent = Intent(this, BuyCloudServicesActivity::class.java)
                intent.putExtra("type", 7)
                // listOf with one element gives a serializable JVM list, so the cast holds. The
                // receiver gets the same "list" extra as the bulk button, with one entry.
                intent.putExtra("list", listOf(trafficServiceInfo) as Serializable)
                startActivity(intent)
            }


        }
    }

}
