/*
 * Shows the service packages that can be bought for the devices passed in by the caller, and works
 * out the price of the chosen package. initView reads the "type" and "list" extras, fills the
 * single-device summary and wires up the grid. initData then starts a refresh, and onRefresh loads
 * the packages. On success it selects the first package through onItemChildClick. onItemChildClick
 * rebuilds the shared priceDetails list and the total shown on screen. The detail button and the
 * buy button both read priceDetails, so they only work after a package has been selected.
 */
package com.evbedor.app.ui.activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import timber.log.Timber
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.evbedor.app.R
import com.evbedor.app.http.api.BuyServiceInfo
import com.evbedor.app.http.api.PriceDetail
import com.evbedor.app.http.api.ServiceListApi
import com.evbedor.app.http.api.TrafficServiceInfo
import com.evbedor.app.http.model.HttpData
import app.adapter.BaseActivity
import app.common.SpaceItemDecoration
import app.common.hide
import app.ui.binding.BuyTrafficServicesBinding
import app.ui.adapter.BuyCloudChooseAdapter
import app.ui.dialog.PriceDetailDialogs.PriceDetailDialog
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class BuyCloudServicesActivity : BaseActivity(), OnRefreshListener, OnItemChildClickListener {

    val binding: BuyTrafficServicesBinding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        BuyTrafficServicesBinding.bind(findRootView(activity))
    }

    private var type: Int? = null

    private var trafficServices: List<TrafficServiceInfo>? = null

    /**
     * Built lazily with type!!. It is first touched when the adapter is attached in initView,
     * which happens after type has been read from the intent.
     */
    private val adapter: BuyCloudChooseAdapter by lazy { BuyCloudChooseAdapter(type!!) }

    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(getActivity(), 3) }

    /**
     * Written only by onItemChildClick and read by the detail dialog and the buy button. Its last
     * entry holds lastPrice, the discounted total passed on to payment.
     */
    private var priceDetails: MutableList<PriceDetail> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_buy_traffic_services

    override fun initView() {
        // When the extra is missing, -1 is used, and every later type check then takes the non-6
        // branch.
        type = intent.getIntExtra("type", -1)
        trafficServices = intent.getSerializableExtra("list") as List<TrafficServiceInfo>
        Timber.d("infos = $trafficServices  type = $type")

        titleBar?.setTitle("购买套餐")
        val size = trafficServices!!.size
        // The usage summary is filled only when exactly one service was passed in. With several,
        // the whole block is hidden.
        if (size > 1) {
            binding.dsbLayout.hide()
        } else {
            val services = trafficServices!![0]
            binding.tcName.text = services.serviceConfigName ?: "赠送套餐"
            binding.deviceName.text = "设备${services.refName}"
            // The progress values are truncated with toInt, so fractional usage is dropped from
            // the bar.
            binding.progressBar.max = services.totalVal?.toInt() ?: 0
            binding.progressBar.progress = services.usedVal?.toInt() ?: 0
            // Type 6 shows whole-number counts with a day suffix. Every other type shows values
            // with a G suffix, and only the total is truncated.
            if (type != 6) {
                binding.totalExtra.text = "总流量"
                binding.total.text = "${services.totalVal?.toInt() ?: 0}G"
                binding.syExtra.text = "剩余流量"
                binding.sy.text = "${services.residueVal ?: 0}G"
                binding.alUseExtra.text = "已用流量"
                binding.alUse.text = "${services.usedVal ?: 0}G"
            } else {
                binding.totalExtra.text = "总时长"
                binding.total.text = "${services.totalVal?.toInt() ?: 0}天"
                binding.syExtra.text = "剩余时长"
                binding.sy.text = "${services.residueVal?.toInt() ?: 0}天"
                binding.alUseExtra.text = "已用时长"
                binding.alUse.text = "${services.usedVal?.toInt() ?: 0}天"
            }
        }

        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(resources.getDimension(R.dimen.dp_6).toInt()))
        binding.smartRefresh.setOnRefreshListener(this)
        adapter.addChildClickViewIds(R.id.ll_root)
        adapter.setOnItemChildClickListener(this)
        binding.detail.setOnClickListener(this::onPriceDetailClick)
        binding.buy.setOnClickListener(this::onBuyClick)
    }

    override fun initData() {
        // Triggers onRefresh through the refresh layout, so the first load and a pull-to-refresh
        // use the same request path.
        binding.smartRefresh.autoRefresh()
    }

    /**
     * Item click: marks the chosen package and rebuilds the price breakdown.
     */
    override fun onItemChildClick(recyclerAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Keeps single selection: only the item at position stays chosen, and all others are
        // cleared.
        adapter.data.forEachIndexed { index, item -> item.isChoose = index == position }
        adapter.notifyDataSetChanged()

        // Cleared first so that repeated clicks replace the breakdown instead of appending to it.
        priceDetails.clear()
        val size = trafficServices?.size ?: 0
        // For non-6 types, the total is device count times package price, less device count times
        // deduction. For example, 2 devices at 30.0 with 5.0 deduction give 60.0 − 10.0 = 50.0.
        // BigDecimal rounds the result to two decimals, half up.
        if (type != 6) {
            val zk = adapter.data[position].deductionAmount ?: 0.0
            val yhz = size * zk
            val zh = adapter.data[position].price ?: 0.0
            val spz = size * zh
            val bygs = BigDecimal(spz)
            val bydk = BigDecimal(yhz)
            val yhh = bygs.subtract(bydk).setScale(2, RoundingMode.HALF_UP).toDouble()
            // One row per device, with a fixed "0.0" value and flags, before the totals rows.
            trafficServices?.forEach { priceDetails.add(PriceDetail(it.refName, "0.0", false, true)) }
            priceDetails.add(PriceDetail("商品总价", "¥$spz"))
            priceDetails.add(PriceDetail("共优惠", "-¥$yhz", true))
            priceDetails.add(PriceDetail("优惠后价格", "¥$yhh", lastPrice = yhh))
            binding.price.text = "¥ $yhh"
        } else {
            // For type 6, the per-device prices are summed and multiplied by the package's month
            // count. For example, prices 10.0 and 15.0 with packageNum 3 give 75.0. A deduction of
            // 2.0 for 2 devices gives 4.0 off, so the final price is 71.0.
            val zh: Double = trafficServices?.sumOf { it.cloudControlPrice ?: 0.0 } ?: 0.0
            val spz = zh * adapter.data[position].packageNum
            val zk = adapter.data[position].deductionAmount ?: 0.0
            val yhz = size * zk
            val bygs = BigDecimal(spz)
            val bydk = BigDecimal(yhz)
            val yhh = bygs.subtract(bydk).setScale(2, RoundingMode.HALF_UP).toDouble()
            trafficServices?.forEach { priceDetails.add(PriceDetail(it.refName, "单价${it.cloudControlPrice ?: 0.0}/月")) }
            priceDetails.add(PriceDetail("购买时长", "${adapter.data[position].packageNum}个月"))
            priceDetails.add(PriceDetail("商品总价", "¥$spz"))
            priceDetails.add(PriceDetail("共优惠", "-¥$yhz", true))
            priceDetails.add(PriceDetail("优惠后价格", "¥$yhh", lastPrice = yhh))
            binding.price.text = "¥ $yhh"
        }
        Timber.d("detail = $priceDetails")
    }

    /**
     * Pull-to-refresh: loads the service packages for the current type.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Type 6 requests service list 1, and every other type requests list 2.
        val serviceType = if (type!! == 6) 1 else 2
        EasyHttp.get(this)
            .api(ServiceListApi(serviceType))
            .request(object : HttpCallback<HttpData<List<BuyServiceInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<BuyServiceInfo>>) {
                    binding.smartRefresh.finishRefresh()
                    // An empty result clears the list and shows the empty view, leaving
                    // priceDetails from any earlier selection untouched.
                    if (result.data.isEmpty()) {
                        adapter.setList(null)
                        adapter.setEmptyView(R.layout.layout_empty_view)
                    } else {
                        adapter.setList(result.data)
                        // Selects the first package automatically, so the price and breakdown are
                        // filled without a tap. The view argument is not used by onItemChildClick.
                        onItemChildClick(adapter, binding.recyclerView, 0)
                    }
                }

                override fun onFail(e: Exception?) {
                    binding.smartRefresh.finishRefresh()
                    toast("${e?.message}")
                }
            })
    }

    /**
     * 显示价格明细
     */
    private fun onPriceDetailClick(view: View) {
        // priceDetails stays empty until the first successful load has selected a package.
        if (priceDetails.isEmpty()) {
            toast("无法查看详情")
            return
        }
        showPriceDetails()
    }

    /**
     * 去购买
     */
    private fun onBuyClick(view: View) {
        // Finds the selection by the isChoose flag that onItemChildClick sets.
        val services = adapter.data.firstOrNull { it.isChoose == true }
        if (services == null) {
            toast("请先选择套餐")
            return
        }
        val intent = Intent(this, PayForServicesActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("list", trafficServices as Serializable)
        // Both pricing branches add the discounted-price row last, so last() yields the price of
        // the current selection.
        intent.putExtra("price", priceDetails.last().lastPrice)
        intent.putExtra("goods", services)
        startActivity(intent)
    }

    private fun showPriceDetails() {
        PriceDetailDialog(this).setData(priceDetails).show()
    }
}
