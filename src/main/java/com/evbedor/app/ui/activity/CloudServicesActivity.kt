/*
 * Lists the devices whose cloud control service can be renewed and passes the chosen ones to
 * BuyCloudServicesActivity with type 6. initData starts an automatic refresh, and onRefresh
 * fetches ServiceDeviceApi(1) and replaces the adapter list, showing the empty view and a
 * no-device count when the result is empty. Selection is held in each TrafficServiceInfo's
 * isChoose flag: the checkbox area toggles one row and the all-text button toggles every row. The
 * buy button sends every chosen item, while tapping a row's root view skips selection and sends
 * only that item.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.ui.binding.TrafficServicesBinding
import com.evbedor.app.http.api.ServiceDeviceApi
import com.evbedor.app.http.api.TrafficServiceInfo
import com.evbedor.app.http.model.HttpData
import app.ui.adapter.CloudChooseAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.Serializable

class CloudServicesActivity : BaseActivity(), OnRefreshListener, OnItemChildClickListener {
    val binding: TrafficServicesBinding by viewBinding(TrafficServicesBinding::bind)
    private val viewModel by lazy {
        CloudChooseAdapter()
    }
    private val layoutManager by lazy {
        LinearLayoutManager(getContext())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_traffic_services
    }

    override fun initData() {
        binding.smartRefresh.autoRefresh()
    }

    override fun initView() {
        titleBar?.let {
            it.setTitle("云控服务")
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = viewModel
        binding.smartRefresh.setOnRefreshListener(this)
        // Only these two child ids are routed to onItemChildClick; clicks on any other view in a
        // row are ignored.
        viewModel.addChildClickViewIds(R.id.ll_root, R.id.fl_cb)
        viewModel.setOnItemChildClickListener(this)
        // With an empty list the tap only shows a toast, so no rebind happens.
        binding.allText.setOnClickListener {
            if (viewModel.data.isEmpty()) {
                showToast("暂无可选设备")
                return@setOnClickListener
            } else {
                // Each flag is inverted rather than set, so with 2 of 5 rows chosen a tap leaves
                // the other 3 chosen and the first 2 cleared.
                viewModel.data.forEach {
                    it.isChoose=!it.isChoose
                }
                // Any row may have changed, so the whole list is rebound instead of single items.
                viewModel.notifyDataSetChanged()
            }
        }
        binding.btnBuy.setOnClickListener {
            // The count only guards the nothing-chosen case; the same filter is run again below to
            // build the list that is sent.
            val deviceCount = viewModel.data.filter { it.isChoose }.size
            if (deviceCount == 0) {
                showToast("没有选择需要续费的设备")
                return@setOnClickListener
            }
            val intent = Intent(this, BuyCloudServicesActivity::class.java)
            intent.putExtra("type",6)
            // Copying into java.util.ArrayList gives putExtra a Serializable list under the key
            // "list".
            intent.putExtra("list", java.util.ArrayList(viewModel.data.filter { it.isChoose }))
            startActivity(intent)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // HttpCallback is given this activity, and both onSucceed and onFail call finishRefresh so
        // the header closes either way.
        EasyHttp.get(this)
            .api(ServiceDeviceApi(1))
            .request(object : HttpCallback<HttpData<List<TrafficServiceInfo>>>(this) { //执行请求， 绑定该activity的生命周期
                override fun onSucceed(result: HttpData<List<TrafficServiceInfo>>) {
                    binding.smartRefresh.finishRefresh()
                    if (result.data.isEmpty()) {
                        // setList(null) clears rows left from an earlier refresh before the empty
                        // view is set, so an empty result never shows stale devices.
                        viewModel.setList(null)
                        viewModel.setEmptyView(R.layout.layout_empty_view)
                        binding.count.text="暂无设备"
                    } else {
                        viewModel.setList(result.data)
                        binding.count.text= result.data.size.toString()+"台设备"
                    }
                }

                override fun onFail(e: java.lang.Exception?) {
                    binding.smartRefresh.finishRefresh()
                    showToast(e?.message.toString())
                }
            })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position comes from the adapter's click and indexes its current data; the cast expects
        // every item to be a TrafficServiceInfo.
        val data = viewModel.data[position] as TrafficServiceInfo
        when (view.id) {
            R.id.ll_root -> {
                val intent = Intent(this, BuyCloudServicesActivity::class.java)
                intent.putExtra("type",6)
                // The cast lets putExtra take the one-item list as a Serializable, so the purchase
                // page gets a list under "list" on both paths.
                intent.putExtra("list", listOf(data) as Serializable)
                startActivity(intent)
            }
            R.id.fl_cb -> {
                // This inner data shadows the outer one and is read again through adapter.getItem,
                // so a null item is skipped.
                val data = adapter.getItem(position) as TrafficServiceInfo?
                if (data != null) {
                    data.isChoose = !data.isChoose
                    // Only this row's flag changed, so only this row is rebound.
                    viewModel.notifyItemChanged(position)
                }
            }
        }
    }
}
