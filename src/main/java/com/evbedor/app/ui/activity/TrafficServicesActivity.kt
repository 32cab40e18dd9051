/*
 * Lists devices from ServiceDeviceApi in a pull-to-refresh list, where each row can be marked as
 * chosen, and passes the chosen rows to BuyCloudServicesActivity. The isChoose flag on each
 * TrafficServiceInfo in the adapter's data holds the selection state. The select-all text, the row
 * checkbox, the buy button and the row tap all read or flip that flag. Every launch of
 * BuyCloudServicesActivity sends type 7 together with a "list" extra.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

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
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.Serializable

class TrafficServicesActivity : BaseActivity(), OnRefreshListener, OnItemChildClickListener {
    val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        TrafficServicesBinding.bind(findRootView(activity))
    }
    private val adapter by lazy { CameraChooseAdapter() }
    private val layoutManager by lazy { LinearLayoutManager(getContext()) }
    override fun getLayoutId() = R.layout.activity_traffic_services
    /**
     * Each refresh reloads the whole device list with no paging, so finishRefresh is the only
     * loading state to close, on both success and failure.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        EasyHttp.get(this)
            .api(ServiceDeviceApi(2))
            .request(object : HttpCallback<HttpData<List<TrafficServiceInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<TrafficServiceInfo>>) {
                    binding.smartRefresh.finishRefresh()
                    if (result.data.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                        // The count text also serves as the empty message when no device comes
                        // back.
                        binding.count.text = "暂无设备"
                    } else {
                        adapter.setList(result.data)
                        binding.count.text = "${result.data.size}台设备"
                    }
                }

                override fun onFail(e: Exception?) {
                    binding.smartRefresh.finishRefresh()
                    // e?.message.toString() turns a missing exception or message into the text
                    // "null" instead of throwing.
                    toast(e?.message.toString())
                }

            })

    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshListener(this)
        // Only taps on these two child views reach onItemChildClick; no whole-row click listener
        // is set here.
        adapter.addChildClickViewIds(R.id.ll_root, R.id.fl_cb)
        adapter.setOnItemChildClickListener(this)
        binding.allText.setOnClickListener {
            if (adapter.data.isEmpty()) {
                toast("暂无可选设备")
                return@setOnClickListener
            }
            // Inverts each row rather than choosing all. With rows A and B chosen and C not, one
            // tap leaves only C chosen.
            adapter.data.forEach {
                it.isChoose = !it.isChoose
            }
            adapter.notifyDataSetChanged()
        }
        binding.btnBuy.setOnClickListener {
            // Counts the chosen rows so the purchase screen is never opened with an empty
            // selection.
            var selectd = 0
            adapter.data.forEach {
                if (it.isChoose) selectd += 1
            }
            if (selectd == 0) {
                toast("没有选择需要续费的设备")
                return@setOnClickListener
            }
            val intent = Intent(this, BuyCloudServicesActivity::class.java)
            intent.putExtra("type", 7)
            // filterTo collects only the chosen rows into an ArrayList, which is Serializable, so
            // the list is stored as a Serializable extra.
            intent.putExtra("list", adapter.data.filterTo(ArrayList()) { it.isChoose })
            startActivity(intent)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, itemView: View, i: Int) {
        // Read before the branch, from this activity's adapter at position i, even when the
        // checkbox branch runs.
        val trafficServiceInfo = this.adapter.data[i]
        when (itemView.id) {
            R.id.fl_cb -> {
                val item = adapter.getItem(i)
                if (item != null) {
                    val info = item as TrafficServiceInfo
                    // Flips only this row and redraws just position i.
                    info.isChoose = !info.isChoose
                    this.adapter.notifyItemChanged(i)
                }
            }
            R.id.ll_root -> {
                val intent = Intent(this, BuyCloudServicesActivity::class.java)
                intent.putExtra("type", 7)
                // A row tap sends that single device as a one-element list, whatever its isChoose
                // flag is, with the same type value as the buy button.
                intent.putExtra("list", listOf(trafficServiceInfo) as Serializable)
                startActivity(intent)
            }


        }
    }

}
