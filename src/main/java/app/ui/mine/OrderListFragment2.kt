/*
 * Shows a paged, pull-to-refresh list of orders, optionally filtered by a type passed in the
 * arguments, and lets the user open, delete or pay again for an order. The refresh and load-more
 * callbacks set the shared pageNumber, then loadOrders fetches that page and either replaces or
 * appends rows. Paying again first fetches payment info, then hands it to the WeChat or Alipay SDK
 * on a background executor. The Alipay result comes back through a main-looper handler, which
 * opens the payment state screen. A flag set by countDown holds a reload until the fragment next
 * resumes.
 */
package app.ui.mine
import com.hjq.http.EasyHttp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.adapter.BaseFragment
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import app.common.AppState
import com.alipay.sdk.app.PayTask
import com.evbedor.app.R
import com.evbedor.app.http.api.AliPayResult
import com.evbedor.app.http.api.DeleteOrderApi
import com.evbedor.app.http.api.OrderInfoVO
import com.evbedor.app.http.api.OrderListApi
import com.evbedor.app.http.api.PayInfo
import com.evbedor.app.http.api.returnToPayOrderApi
import com.evbedor.app.http.model.HttpData
import com.evbedor.app.http.model.HttpListData
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.OrderDetailActivity
import com.evbedor.app.ui.activity.PayStateActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import timber.log.Timber
import okhttp3.Call

class OrderListFragment2 : BaseFragment<BaseActivity>(), OnRefreshLoadMoreListener, OnItemChildClickListener {

    companion object {
        /**
         * Stores the type under the "type" key, which initView reads into listType; create the
         * fragment this way, because initView throws when there are no arguments.
         */
        fun newInstance(type: Int):OrderListFragment2 {
            val fragment = OrderListFragment2()
            val args = Bundle()
            args.putInt("type",type);
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Binds the fragment's view through OrderBinder on access, so it is usable only while the view
     * exists; the callback does nothing.
     */
    private val binding by viewBinding(OrderBinder(), OrderBindingCallback)
    private val adapter by lazy(OrderAdapterFactory)
    private val layoutManager by lazy { LinearLayoutManager(getAttachContext()) }
    /**
     * -1 means no state filter; initView replaces it with the argument value.
     */
    private var listType = -1
    /**
     * The WeChat API object is created on first use, against the activity the fragment is attached
     * to at that moment.
     */
    private val wxApi by lazy { WXAPIFactory.createWXAPI(getAttachActivity(), "YOUR_WX_APP_ID") }

    // Receives the Alipay result posted from the payment thread
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Only what == 1 is handled, which is what runAliPay posts; obj holds the result map
            // and arg1 holds the order id.
            if (msg.what==1){
                val payResult = AliPayResult(msg.obj as Map<String, String>)
                Timber.d("payResult = $payResult")
                // Status "9000" opens PayStateActivity with state 1, while "6001" and every other
                // status open it with state 2; each branch then calls finishOthers with
                // HomeActivity and PayStateActivity.
                when (payResult.resultStatus) {
                    "9000" -> {
                        startActivity(Intent(getAttachActivity(), PayStateActivity::class.java).apply {
                            putExtra("id", msg.arg1)
                            putExtra("state", 1)
                        })
                        ActivityStack.getInstance().finishOthers(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                    "6001" -> {
                        startActivity(Intent(getAttachActivity(), PayStateActivity::class.java).apply {
                            putExtra("id", msg.arg1)
                            putExtra("state", 2)
                        })
                        ActivityStack.getInstance().finishOthers(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                    else -> {
                        startActivity(Intent(getAttachActivity(), PayStateActivity::class.java).apply {
                            putExtra("id", msg.arg1)
                            putExtra("state", 2)
                        })
                        ActivityStack.getInstance().finishOthers(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                }
            }
        }
    }
    /**
     * Takes the adapter position of the tapped row and captures the row object now, so the
     * response can still find it if the list has shifted in the meantime.
     */
    private fun deleteOrder(c: Int){
        val vo = adapter.data[c]
        EasyHttp.delete(this)
                .api(DeleteOrderApi(vo.id))
                .request(object : HttpCallback<HttpData<Any?>>(this){
                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }

                    override fun onSucceed(result: HttpData<Any?>) {
                        showToast("删除成功")
                        // Finds the row by identity rather than by its old position, since a
                        // refresh or an earlier removal may have moved it; if the row is gone,
                        // nothing is removed.
                        val index = adapter.data.indexOfFirst { it === vo }
                        if (index >= 0) {
                            adapter.removeAt(index)
                        }
                    }
                })
    }
    /**
     * Fetches the page held in pageNumber, which onRefresh or onLoadMore sets before calling this.
     */
    private fun loadOrders() {
        EasyHttp.get(this)
                .api(OrderListApi(pageNumber).apply {
                    // The state filter is added only when a type was given, and it reads the
                    // argument again rather than listType.
                    if (listType != -1) {
                        setOrderState(arguments?.getInt("type")!!)
                    }
                })
                .request(object : HttpCallback<HttpListData<OrderInfoVO>>(this) {
                    override fun onStart(call: Call?) {
                    }

                    override fun onEnd(call: Call?) {
                    }

                    override fun onSucceed(result: HttpListData<OrderInfoVO>) {
                        super.onSucceed(result)
                        // Page 1 replaces the rows and ends the refresh spinner, while later pages
                        // append and end the load-more spinner; both paths turn off further
                        // loading when the response marks the last page.
                        if (pageNumber == 1) {
                            binding.smartRefresh.finishRefresh()
                            if (result.data!!.isLastPage) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            // A null or empty first page clears the list and shows the empty
                            // layout.
                            if (result.data!!.items == null || result.data!!.items!!.isEmpty()) {
                                adapter.setList(null)
                                adapter.setEmptyView(R.layout.layout_empty_view)
                            } else {
                                adapter.setList(result.data!!.items)
                            }
                        } else {
                            binding.smartRefresh.finishLoadMore()
                            if (result.data!!.isLastPage) {
                                binding.smartRefresh.finishLoadMoreWithNoMoreData()
                            }
                            adapter.addData(result.data!!.items)
                        }
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        if (pageNumber == 1) {
                            binding.smartRefresh.finishRefresh()
                        } else {
                            // Undoes the increment made in onLoadMore, so the next attempt asks
                            // for the same page; for example, after pages 1 and 2 have loaded, a
                            // failed load of page 3 leaves pageNumber at 2.
                            pageNumber--
                            binding.smartRefresh.finishLoadMore()
                        }
                    }
                })
    }

    /**
     * Does nothing when info is null or when payChannel is neither 1 nor 2. Channel 1 copies the
     * server's payment fields into a WeChat PayReq, and channel 2 passes info to Alipay; both SDK
     * calls run on the background executor.
     */
    private fun startPayChannel(info: PayInfo?, vo: OrderInfoVO) {
        if (info != null) {
            if (vo.payChannel == 1) {
                val req = PayReq()
                req.appId = "YOUR_WX_APP_ID"
                req.partnerId = info.partnerid
                req.prepayId = info.prepayid
                req.packageValue = info.`package`
                req.nonceStr = info.noncestr
                req.timeStamp = info.timestamp
                req.sign = info.sign
                Timber.d("pay = $req")
                BackgroundExecutor.getExecutor().execute { sendWxPayRequest(req, vo) }
            } else if (vo.payChannel == 2) {
                BackgroundExecutor.getExecutor().execute { runAliPay(info, vo) }
            }
        }
    }

    private fun sendWxPayRequest(pay: PayReq, orderInfo: OrderInfoVO) {
        wxApi.sendReq(pay)
        AppState.retryCount = orderInfo.id
    }

    private fun runAliPay(info: PayInfo, orderInfo: OrderInfoVO) {
        // payV2 blocks until the Alipay flow returns, which is why this runs on the background
        // executor; the result is then posted to handler so it is handled on the main thread.
        val result = PayTask(getAttachActivity()).payV2(info.orderInfo, true)
        Timber.d("result = $result")
        val msg = handler.obtainMessage()
        msg.what = 1
        msg.obj = result
        msg.arg1 = orderInfo.id
        handler.sendMessage(msg)
    }

    /**
     * The row is captured at tap time and passed along with the payment info, so its payChannel
     * chooses the SDK and its id goes to the result screen.
     */
    private fun requestRepay(position: Int) {
        val c = adapter.data[position]
        EasyHttp.get(this)
                .api(returnToPayOrderApi(c.id))
                .request(object : HttpCallback<HttpData<PayInfo>>(this) {
                    override fun onStart(call: Call?) {
                    }

                    override fun onSucceed(result: HttpData<PayInfo>) {
                        startPayChannel(result.data, c)
                    }
                })
    }

    /**
     * Shared page cursor: set to 1 by a refresh, raised by load-more, and lowered again when a
     * load-more fails.
     */
    private var pageNumber = 1

    /**
     * Three child views are handled: the row root opens the detail screen with id, state and pay
     * channel, tv_pay starts payment again, and tv_delete deletes the order; any other id is
     * ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val vo = this.adapter.data[position]
        when (view.id) {
            R.id.ll_root -> startActivity(Intent(getAttachActivity(), OrderDetailActivity::class.java).apply {
                putExtra("id", vo.id)
                putExtra("state", vo.orderState)
                putExtra("payType", vo.payChannel)
            })
            R.id.tv_pay -> requestRepay(position)
            R.id.tv_delete -> deleteOrder(position)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        loadOrders()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber++
        loadOrders()
    }

    override fun initData() {
        // autoRefresh triggers onRefresh through the listener set in initView, so the first page
        // loads the same way as a pull does.
        binding.smartRefresh.autoRefresh();
    }

    override fun initView() {
        // Throws if the fragment has no arguments; newInstance always supplies them.
        listType = arguments?.getInt("type")!!
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.smartRefresh.setOnRefreshLoadMoreListener(this)
        binding.smartRefresh.setEnableLoadMore(true)
        adapter.setOnItemChildClickListener(this)
    }

    /**
     * Lets other screens reload this list from page 1.
     */
    public fun reloadData() {
        binding.smartRefresh.autoRefresh();
    }


    /**
     * Orders changed elsewhere: this tab reloads the next time it is shown.
     */
    fun countDown() {
        reloadOnResume = true
    }

    private var reloadOnResume = false

    override fun onResume() {
        super.onResume()
        if (reloadOnResume) {
            // The flag is cleared before the reload, so one countDown call leads to one reload.
            reloadOnResume = false
            reloadData()
        }
    }

    override fun getLayoutId(): Int = R.layout.order_fragment
}
