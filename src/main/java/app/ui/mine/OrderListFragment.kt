/*
 * Shows a paged list of shop orders and turns taps on each row into order actions. The list can be
 * filtered by a state passed in through the "type" argument. Pull-to-refresh and load-more both go
 * through loadOrders, which uses the shared pageNo to decide whether to replace or append the
 * adapter's data. Row buttons are dispatched by view id and the order's status code to detail,
 * address, pay, cancel, logistics or confirm calls, and every server-side change ends by starting
 * a fresh refresh. Other code can flag a pending reload, which onResume performs once.
 */
package app.ui.mine
import com.evbedor.base.BaseDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.citycode.BackgroundExecutor
import app.common.AppState
import app.ui.adapter.ShopOrderAdapter
import app.ui.binding.OrderFragmentBinding
import app.ui.dialog.PickerDialog
import app.ui.dialog.ShowWuliuDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.CancelShopOrderApi
import com.evbedor.app.http.api.ConfirmShopOrderApi
import com.evbedor.app.http.api.LookOrderWLApi
import com.evbedor.app.http.api.PayToOrderApi
import com.evbedor.app.http.api.ShopOderVO
import com.evbedor.app.http.api.ShopOrderListApi
import com.evbedor.app.http.api.ShopWxPayVO
import com.evbedor.app.http.api.WuLiuInfoVO
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.http.model.HttpShopListData
import com.evbedor.app.mqtt.payTypesTypes
import com.evbedor.app.ui.activity.AddressControllerActivity
import com.evbedor.app.ui.activity.ShopOrderDetailActivity
import com.evbedor.app.ui.activity.ShopPayStateActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import timber.log.Timber
import okhttp3.Call

// 商城订单列表 Fragment，展示订单状态并处理签收、支付、物流等操作
class OrderListFragment : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener, OnItemChildClickListener {

    /**
     * Bound from requireView, so it is usable only after the view exists; initView and every later
     * callback depend on that.
     */
    private val binding: OrderFragmentBinding by viewBinding({ fragment: Fragment -> OrderFragmentBinding.bind(fragment.requireView()) }, {})

    /**
     * One adapter for the fragment's lifetime; its data list is what every click position indexes
     * into.
     */
    private val adapter: ShopOrderAdapter by lazy { ShopOrderAdapter() }

    /**
     * Lazy because it needs the attached activity, which is only available once initView runs.
     */
    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(getAttachActivity()) }

    // 订单类型，-1 查全部
    private var type = -1

    // 微信支付接口
    private val wxapi: IWXAPI by lazy { WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WECHAT_APP_ID") }

    // 页码
    private var pageNo = 1

    override fun initView() {
        // The !! throws if no arguments bundle was set; a bundle without "type" gives 0, which is
        // a real state filter, not the -1 that lists all orders.
        type = arguments!!.getInt("type")

        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        binding.smartRefresh.setEnableLoadMore(true)
        adapter.setOnItemChildClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_fragment
    }

    override fun initData() {
        // autoRefresh fires onRefresh through the listener registered in initView, so the first
        // page loads with the refresh animation.
        binding.smartRefresh.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh always starts again from page one, so onSucceed takes the replace branch.
        pageNo = 1
        loadOrders()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so loadOrders asks for the next page; onFail undoes it,
        // e.g. page 2 shown, pull up asks for 3, failure puts pageNo back to 2.
        pageNo++
        loadOrders()
    }

    private fun loadOrders() {
        val req = ShopOrderListApi(pageNo)
        // The state is sent only when a filter was given; -1 leaves it off to fetch every order.
        if (type != -1) {
            req.setState(this.type)
        }

        EasyHttp.get(this)
                .api(req)
                .request(object : HttpCallback<HttpShopListData<ShopOderVO>>(this) {

                    override fun onSucceed(result: HttpShopListData<ShopOderVO>) {
                        super.onSucceed(result)
                        // pageNo is read when the response arrives, and page one decides whether
                        // the list is replaced or appended.
                        if (pageNo == 1) {
                            binding.smartRefresh.finishRefresh()
                            // If the first page is already the last, load-more is shut off at
                            // once.
                            if (result.data.isLastPage) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            val list = result.data.items
                            // A null or empty first page clears the list and shows the empty
                            // layout instead of keeping stale rows.
                            if (list == null || list.isEmpty()) {
                                adapter.setList(null)
                                adapter.setEmptyView(R.layout.layout_empty_view)
                            } else {
                                adapter.setList(result.data.items)
                            }
                        } else {
                            binding.smartRefresh.finishLoadMore()
                            if (result.data.isLastPage) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            // Appending keeps earlier rows at their positions, so click positions
                            // stay valid.
                            adapter.addData(result.data.items)
                        }
                    }

                    override fun onFail(exception: Exception?) {
                        super.onFail(exception)
                        if (pageNo == 1) {
                            binding.smartRefresh.finishRefresh()
                        } else {
                            // Rolls back the increment from onLoadMore so the next pull retries
                            // the same page.
                            pageNo--
                            binding.smartRefresh.finishLoadMore()
                        }
                    }

                    // Empty without calling super, so the base callback's start and end handling
                    // is not run for this request.
                    override fun onStart(call: Call?) {}

                    override fun onEnd(call: Call?) {}
                })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The helpers below read the same adapter list by position again rather than receiving
        // this object.
        val dataVO = this.adapter.data.get(position)

        when (view.id) {
            R.id.ll_root -> { // 订单详情
                val intent = Intent(getAttachActivity(), ShopOrderDetailActivity::class.java)
                intent.putExtra("id", dataVO.order.id)
                startActivity(intent)
            }
            R.id.tv_pay -> { // 待支付 地址编辑 已发货确认签收
                // Status 0 pays, 1 edits the address, 2 confirms receipt; any other status ignores
                // the tap.
                when (dataVO.order.status) {
                    0 -> { // 待支付
                        showPayTypeDialog(position)
                    }
                    1 -> { // 待发货
                        openAddress(position)
                    }
                    2 -> { // 已发货
                        confirmReceipt(position)
                    }
                }
            }
            R.id.tv_delete -> { // 取消订单 查看物流 确认已收货
                // Status 1 has no action for this button; status 2 and 3 share the button with
                // different actions.
                when (dataVO.order.status) {
                    0 -> { // 待支付 取消
                        cancelOrder(position)
                    }
                    2 -> { // 已发货 查询物流
                        queryLogistics(position)
                    }
                    3 -> { // 确认物流
                        confirmDelivered(position)
                    }
                }
            }
        }
    }

    private fun confirmReceipt(position: Int) {
        val dataVO = adapter.data.get(position)
        // Posts ConfirmShopOrderApi with the order id, the same call confirmDelivered makes from
        // the other button.
        EasyHttp.post(this)
                .api(ConfirmShopOrderApi(dataVO.order.id))
                .request(object : HttpCallback<HttpShopData<Void>>(this) {
                    override fun onSucceed(result: HttpShopData<Void>) {
                        toast(result.message)
                        // Refreshing from page one reloads the list so the row shows its new
                        // status.
                        binding.smartRefresh.autoRefresh()
                    }

                    override fun onStart(call: Call?) {}
                })
    }

    private fun queryLogistics(position: Int) {
        val dataVO = adapter.data.get(position)
        EasyHttp.get(this)
                .api(LookOrderWLApi(dataVO.order.id))
                .request(object : HttpCallback<HttpShopData<WuLiuInfoVO>>(this) {

                    override fun onSucceed(result: HttpShopData<WuLiuInfoVO>) {
                        showLogistics(result.data)
                    }

                    override fun onFail(exception: Exception?) {
                        super.onFail(exception)
                        // A null exception still yields a toast, since null?.message.toString()
                        // gives the text "null".
                        toast(exception?.message.toString())
                    }

                    override fun onStart(call: Call?) {}
                })
    }

    private fun openAddress(position: Int) {
        val dataVO = adapter.data.get(position)
        val intent = Intent(getAttachActivity(), AddressControllerActivity::class.java)
        // The order id is passed under "id" for the address screen.
        intent.putExtra("id", dataVO.order.id)
        startActivity(intent)
    }

    private fun confirmDelivered(position: Int) {
        val dataVO = adapter.data.get(position)
        // Same request as confirmReceipt, reached from the status-3 button instead of the status-2
        // one.
        EasyHttp.post(this)
                .api(ConfirmShopOrderApi(dataVO.order.id))
                .request(object : HttpCallback<HttpShopData<Void>>(this) {
                    override fun onSucceed(result: HttpShopData<Void>) {
                        toast(result.message)
                        binding.smartRefresh.autoRefresh()
                    }

                    override fun onStart(call: Call?) {}
                })
    }

    private fun cancelOrder(position: Int) {
        val dataVO = adapter.data.get(position)
        EasyHttp.post(this)
                .api(CancelShopOrderApi(dataVO.order.id))
                .request(object : HttpCallback<HttpShopData<Void>>(this) {
                    override fun onSucceed(result: HttpShopData<Void>) {
                        toast(result.message)
                        // The cancelled order's new state is picked up by reloading from page one.
                        binding.smartRefresh.autoRefresh()
                    }

                    override fun onStart(call: Call?) {}
                })
    }

    private fun showPayTypeDialog(position: Int) {
        // Throws if the fragment is no longer attached, because of the !!.
        PickerDialog.Builder(getAttachActivity()!!)
                .setTitle("支付类型")
                .setData(payTypesTypes.map { it.type }.toList())
                .setListener(object : PickerDialog.Builder.PickerListener {

                    override fun onCancel(dialog: BaseDialog?) {
                        dialog!!.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?, name: String, index: Int) {
                        dialog!!.dismiss()
                        // The index selects the value sent to the server, e.g. picking the second
                        // label sends payTypesTypes[1].value.
                        payOrder(payTypesTypes[index].value, position)
                    }
                }).show()
    }

    private fun payOrder(payType: String, position: Int) {
        val dataVO = adapter.data.get(position)
        EasyHttp.post(this)
                .api(PayToOrderApi(dataVO.order.payOrderNo, payType))
                .request(object : HttpCallback<HttpShopData<ShopWxPayVO>>(this) {

                    override fun onSucceed(result: HttpShopData<ShopWxPayVO>) {
                        launchPay(result.data, payType)
                    }

                    override fun onFail(exception: Exception?) {
                        // Overrides without super, so only this toast reports the failure.
                        toast(exception?.toString().toString())
                    }
                })
    }

    private fun launchPay(data: ShopWxPayVO?, payType: String) {
        // payType is matched literally: "wxPay" builds a WeChat request, "aliPay" does nothing
        // here, any other value opens the result screen.
        when (payType) {
        // 微信支付
            "wxPay" -> {
                val jsonStr = data?.message
                // message must hold a JSON object string; a missing key makes get return null and
                // the following asString throw.
                val json: JsonObject = JsonParser.parseString(jsonStr).asJsonObject
                val req = PayReq()
                req.appId = "YOUR_WECHAT_APP_ID"
                req.partnerId = json.get("partnerId").asString
                req.prepayId = json.get("prepayId").asString
                // The server's "packageVal" key fills the request's packageValue field.
                req.packageValue = json.get("packageVal").asString
                req.nonceStr = json.get("nonceStr").asString
                req.timeStamp = json.get("timestamp").asString
                req.sign = json.get("sign").asString
                Timber.d("pay = $req")
                // sendReq runs on the background executor, and the AppState fields are written on
                // that same thread right after it.
                BackgroundExecutor.get().execute(Runnable {
                    wxapi.sendReq(req)
                    // Stores this payment's order number and the "shop" marker in AppState after
                    // the request is sent.
                    AppState.errorMessage = data?.payOrderNo
                    AppState.draftText = "shop"
                })
            }
            "aliPay" -> {
                // 支付宝支付
            }
            else -> {
                // 其他支付方式，跳转支付结果页
                val intent = Intent(getAttachActivity(), ShopPayStateActivity::class.java)
                // Passes the payment order number, which may be null if the response had no data.
                intent.putExtra("orderNo", data?.payOrderNo)
                startActivity(intent)
            }
        }
    }

    private fun showLogistics(data: WuLiuInfoVO) {
        // Shows the logistics data from LookOrderWLApi in a dialog on the attached activity.
        ShowWuliuDialog.WuliuDialogBuilder(getAttachActivity())
                .setWuliuInfo(data).show()
    }

    private fun onEmptyClick(layoutId: Int) {

    }

    /**
     * 刷新订单列表。
     */
    fun refreshOrders() {
        // Goes through the same onRefresh path as the first load, restarting at page one.
        binding.smartRefresh.autoRefresh()
    }

    /**
     * 订单在别处有变化：本页下次显示时重新加载。
     */
    fun onOrderChanged() {
        // Only sets a flag; the reload waits until the fragment resumes, so no request runs while
        // it is hidden.
        reloadOnResume = true
    }

    private var reloadOnResume = false

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // Cleared before refreshing so several resumes after one change reload only once.
            reloadOnResume = false
            refreshOrders()
        }
    }

    companion object {
        /**
         * The index is stored as "type"; -1 makes loadOrders fetch all orders, any other value is
         * sent as the state filter.
         */
        fun newInstance(index: Int): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putInt("type", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
