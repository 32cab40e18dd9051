/*
 * Shows one shop order's details and lets the user act on it according to the order's status.
 * initView reads the order id from the intent and wires the list and buttons; initData, or
 * onResume when AppState.notifyEnabled is set, starts the pull-to-refresh, whose onRefresh fetches
 * the order and passes it to bindOrderDetail. bindOrderDetail fills the views, keeps the shop
 * name, shop phone and payment order number for later actions, and sets the labels of the two
 * action buttons by status. Button clicks dispatch on that label text to cancel, logistics,
 * payment, address or confirm-receipt actions; cancel and confirm trigger a fresh refresh on
 * success.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alipay.sdk.app.PayTask
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.aop.SingleClick
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import app.common.AppState
import app.common.formatFloat
import app.common.formatTime
import app.common.hide
import app.common.show as visible
import app.ui.binding.ShopOrderDetailBinding
import com.evbedor.app.http.api.AliPayResult
import com.evbedor.app.http.api.CancelShopOrderApi
import com.evbedor.app.http.api.ConfirmShopOrderApi
import com.evbedor.app.http.api.LookOrderWLApi
import com.evbedor.app.http.api.PayInfo
import com.evbedor.app.http.api.PayToOrderApi
import com.evbedor.app.http.api.ShopOderVO
import com.evbedor.app.http.api.ShopOrderDetailApi
import com.evbedor.app.http.api.ShopWxPayVO
import com.evbedor.app.http.api.WuLiuInfoVO
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.mqtt.payTypesTypes
import com.evbedor.app.push.TencentManager
import app.ui.adapter.ShopOrderDetailAdapter
import app.ui.dialog.PickerDialog
import app.ui.dialog.ShowWuliuDialog
import com.evbedor.base.BaseDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.google.gson.JsonParser
import com.hjq.http.EasyHttp
import timber.log.Timber
import okhttp3.Call

class ShopOrderDetailActivity : BaseActivity(), OnRefreshListener {

    /**
     * These three stay null until a refresh succeeds and bindOrderDetail stores them;
     * openCustomerService checks the shop fields, and payOrder reads payOrderNo with !!, which
     * throws if no order has been bound yet.
     */
    private var shopName:String?=null
    private var payOrderNo:String?=null
    private var shopPhone:String?=null

    val bind by viewBinding(ShopOrderDetailBinding::bind)

    private val goodsAdapter by lazy { ShopOrderDetailAdapter() }

    /**
     * -1 marks a missing id: initView stores getIntExtra's default here, and initData stops on it.
     * Every request reads this field with !!.
     */
    private var orderId: Int? = -1
    /**
     * Created on first use, so the WeChat API object exists only once a WeChat payment request is
     * sent.
     */
    private val wxApi by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }

    /**
     * Bound to the main looper, so a result posted by runAliPay from any thread is handled on the
     * UI thread, where activities can be started. A message with what = 1 carries the Alipay
     * result map in obj and the order id in arg1.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()){

        override fun handleMessage(msg: Message) {
            if(msg.what == 1){
                val result = AliPayResult(msg.obj as Map<String,String>)
                Timber.d("payResult = $result")
                val resultStatus = result.resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus == "9000") {
                    // Each branch opens PayStateActivity with the order id and a state extra, then
                    // closes every stacked activity except HomeActivity and PayStateActivity, this
                    // one included. Status 9000 sends state 1; every other status sends state 2.
                    val intent = Intent(this@ShopOrderDetailActivity, PayStateActivity::class.java)
                    intent.putExtra("id", msg.arg1)
                    intent.putExtra("state", 1)
                    startActivity(intent)
                    ActivityStack.getInstance().finishAllExcept(HomeActivity::class.java,PayStateActivity::class.java)
                } else if(resultStatus == "6001"){
                    // Status 6001 gets the same state 2 screen as the fallback branch below.
                    val intent = Intent(this@ShopOrderDetailActivity, PayStateActivity::class.java)
                    intent.putExtra("id", msg.arg1)
                    intent.putExtra("state", 2)
                    startActivity(intent)
                    ActivityStack.getInstance().finishAllExcept(HomeActivity::class.java,PayStateActivity::class.java)
                }else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    val intent = Intent(this@ShopOrderDetailActivity, PayStateActivity::class.java)
                    intent.putExtra("id", msg.arg1)
                    intent.putExtra("state", 2)
                    startActivity(intent)
                    ActivityStack.getInstance().finishAllExcept(HomeActivity::class.java,PayStateActivity::class.java)
                }
            }
        }
    }


    override fun initView() {
        // getIntExtra never returns null here; without an "id" extra the field becomes -1.
        orderId = getIntent().getIntExtra("id", -1)
        bind.smart.setOnRefreshListener(this)
        bind.copy.setOnClickListener {
            setCopyText()
        }
        bind.mid.layoutManager = LinearLayoutManager(getContext())
        bind.mid.adapter = goodsAdapter
        // A tapped item with refundStatus 0 opens the refund request screen with the whole item;
        // any other refundStatus opens the refund detail screen with only the item id.
        goodsAdapter.setOnItemChildClickListener { _, _, position ->
            val item = goodsAdapter.data[position]
            if(item.refundStatus==0){
                val intent = Intent(this, RefundGoodsActivity::class.java)
                intent.putExtra("info", item)
                startActivity(intent)
            }else{
                val intent = Intent(this, RefundGoodsDetailActivity::class.java)
                intent.putExtra("id", item.id)
                startActivity(intent)
            }
        }
        bind.kf.setOnClickListener { openCustomerService() }
        // These two buttons change meaning with order status, so their handlers decide the action
        // from the text currently shown rather than from a stored state.
        bind.delete.setOnClickListener { handleLeftAction() }
        bind.pay.setOnClickListener { handleRightAction() }

    }

    private fun handleLeftAction() {
        // Matches the left label set by bindOrderDetail: status 0 shows the cancel label and
        // status 2 the logistics label. Any other text, including the empty label of other
        // statuses, only shows an error toast.
        when (bind.delete.getText().toString()) {
            "取消订单" -> cancelOrder()
            "查看物流" -> queryLogistics()
            else -> showToast("错误的操作")
        }
    }

    private fun handleRightAction() {
        // Matches the right label: status 0 leads to payment, status 1 to address editing and
        // status 2 to confirming receipt.
        when (bind.pay.getText().toString()) {
            "立即支付" -> showPayTypeDialog()
            "修改地址" -> openAddressEdit()
            "确认收货" -> confirmReceipt()
            else -> showToast("错误的操作")
        }
    }

    private fun openCustomerService() {
        // Both values come from the last bound order; empty strings are rejected the same way as
        // null, so the !! below cannot meet null.
        if (shopPhone.isNullOrEmpty() || shopName.isNullOrEmpty()) {
            showToast("客服信息错误,请拨打电话进行沟通")
            return
        }
        TencentManager.startChat(shopName!!,shopPhone.toString())
    }

    private fun openAddressEdit() {
        val i = Intent(this, AddressControllerActivity::class.java)
        // The address screen receives the order id, not an address id.
        i.putExtra("id", orderId)
        startActivity(i)
    }

    private fun showPayTypeDialog() {
        // 获取支付类型名称列表用于显示
        val payTypeNames = payTypesTypes.map { PayTypes-> PayTypes.type }.toList()

        PickerDialog.Builder(this)
            .setTitle("支付类型")
            .setData(payTypeNames)
            .setListener(object : PickerDialog.Builder.PickerListener{
                override fun onConfirm(dialog: BaseDialog?, name: String, position: Int) {
                    dialog!!.dismiss()
                    // Reads the type by position from payTypesTypes, so that
                    // list must keep the same order as the names shown in the dialog.
                    val selectedPayType = payTypesTypes[position].value
                    payOrder(selectedPayType)
                }

                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
            }).show()

    }

    private fun confirmReceipt() {
        // On success the server message is shown and autoRefresh reruns onRefresh, so the labels
        // and buttons follow the new order status.
        EasyHttp.post(this)
                .api(ConfirmShopOrderApi(orderId!!))
                .request(object : HttpCallback<HttpShopData<Void>>(this) {
                    override fun onSucceed(result: HttpShopData<Void>) {
                        showToast(result.message)
                        bind.smart.autoRefresh()
                    }

                    override fun onStart(call: Call?) {
                    }
                })
    }


    private fun cancelOrder() {
        // Works like confirmReceipt: post the order id, toast the server message, then refresh so
        // the cancelled status is rebound.
        EasyHttp.post(this)
                .api(CancelShopOrderApi(orderId!!))
                .request(object : HttpCallback<HttpShopData<Void>>(this) {
                    override fun onSucceed(result: HttpShopData<Void>) {
                        showToast(result.message)
                        bind.smart.autoRefresh()
                    }

                    override fun onStart(call: Call?) {


                    }
                })
    }

    private fun queryLogistics() {
        // On success the logistics data, which may be null, goes straight to the dialog; on
        // failure the default handling runs first, then the exception message is toasted.
        EasyHttp.get(this)
                .api(LookOrderWLApi(orderId!!))
                .request(object : HttpCallback<HttpShopData<WuLiuInfoVO>>(this) {
                    override fun onSucceed(result: HttpShopData<WuLiuInfoVO>) {
                        showLogistics(result.data)
                    }

                    override fun onFail(e: Exception?) {
                        super.onFail(e)
                        showToast(e?.message.toString())
                    }

                    override fun onStart(call: Call?) {

                    }
                })
    }

    private fun payOrder(payType: String) {
        // The same payType goes to the server and to handlePayResult, so the branch taken on the
        // response always matches the type the user picked.
        EasyHttp.post(this)
                .api(PayToOrderApi(payOrderNo!!, payType))
                .request(object : HttpCallback<HttpShopData<ShopWxPayVO>>(this) {
                    override fun onSucceed(data: HttpShopData<ShopWxPayVO>) {
                        handlePayResult(data.data, payType)
                    }

                    // super is not called here, so this toast replaces the callback's default
                    // failure handling.
                    override fun onFail(e: Exception?) {
                        showToast(e.toString())
                    }
                })
    }

    /**
     * payV2 waits for the Alipay flow to finish and returns its result map. The map and the order
     * id are then posted to mHandler, so the result screen is opened on the main thread whatever
     * thread this ran on.
     */
    private fun runAliPay(info:PayInfo) {
        val payTask = PayTask(this)
        val result = payTask.payV2(info.orderInfo,true)
        Timber.d("result = $result")
        val parsePayResult = mHandler.obtainMessage()
        parsePayResult.what = 1
        parsePayResult.obj = result
        parsePayResult.arg1 = orderId!!
        mHandler.sendMessage(parsePayResult)
    }

    private fun startWxPay(info: PayInfo?) {
        // A null info builds no request. Otherwise each PayReq field is copied from the matching
        // PayInfo field, the request is sent on BackgroundExecutor, and the order id is then
        // stored in AppState.retryCount.
        info?.let {
            val request = PayReq()
            request.appId = "YOUR_WECHAT_APP_ID"
            request.partnerId = it.partnerid
            request.prepayId = it.prepayid
            request.packageValue = it.`package`
            request.nonceStr = it.noncestr
            request.timeStamp = it.timestamp
            request.sign = it.sign
            Timber.d("pay = $request")
            BackgroundExecutor.getInstance().execute(Runnable {
                wxApi.sendReq(request)
                AppState.retryCount = orderId
            })
        }
    }

    private fun showLogistics(info: WuLiuInfoVO?) {
        // The info may be null; it is passed to the dialog unchanged.
        ShowWuliuDialog.WuliuDialogBuilder(this)
                .setWuliuInfo(info)
                .show()
    }

    private fun loadOrderDetail() {
        // Requests the same detail endpoint with the same order id as onRefresh.
        EasyHttp.get(this)
                .api(ShopOrderDetailApi(orderId!!))
                .request(object : HttpCallback<HttpShopData<ShopOderVO>>(this) {
                    override fun onSucceed(data: HttpShopData<ShopOderVO>) {
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_order_detail
    }

    override fun initData() {
        // Stops with a toast when no id came in, so no request is built with -1.
        if (orderId == -1) {
            showToast("订单编号异常")
            return
        }
        // autoRefresh shows the refresh header and calls onRefresh, which does the actual loading.
        bind.smart.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A null data field only shows a toast, leaving the views from any previous bind in place.
        EasyHttp.get(this)
                .api(ShopOrderDetailApi(orderId!!))
                .request(object : HttpCallback<HttpShopData<ShopOderVO>>(this) {
                    override fun onSucceed(result: HttpShopData<ShopOderVO>) {
                        bind.smart.finishRefresh()
                        if (result.data != null) {
                            bindOrderDetail(result.data)
                        } else {
                            showToast("订单信息异常,请联系客服")
                        }

                    }

                    // Both the success path and this callback make the same bind.smart.finishRefresh() call,
                    // so it happens whether or not a response arrives.
                    override fun onEnd(call: Call?) {
                        bind.smart.finishRefresh()
                    }

                    override fun onStart(call: Call?) {
                    }

                })
    }

    override fun onResume() {
        super.onResume()
        // notifyEnabled acts as a one-shot signal: it causes one reload on return to this screen
        // and is cleared so later resumes do not reload again.
        if(AppState.notifyEnabled){
            bind.smart.autoRefresh()
            AppState.notifyEnabled =  false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderDetail(info: ShopOderVO) {
        // The title uses info.order.shopName, while the customer-service chat uses info.shopName
        // stored below.
        bind.shopName.text = info.order.shopName.toString()
        goodsAdapter.setList(info.orderDetailList)
        shopPhone = info.shopPhone
        shopName = info.shopName
        payOrderNo = info.order.payOrderNo
        // A status outside 0 to 4 matches no branch, so button labels, visibility and the
        // countdown keep whatever the previous bind set.
        when (info.order.status) {
            //待支付
            0 -> {
                bind.state.text = "待支付"
                bind.countDown.visible()
                // payEndTime is compared with the current epoch millis. If the deadline has passed
                // the countdown shows 0; otherwise it starts with the remaining time, so a
                // deadline 90,000 ms ahead starts at 90000.
                if(System.currentTimeMillis() - info.order.payEndTime > 0){
                    bind.countDown.updateShow(0)
                }else{
                    bind.countDown.start(info.order.payEndTime - System.currentTimeMillis())
                }
                bind.delete.text = "取消订单"
                bind.pay.text = "立即支付"
                bind.delete.visible()
                bind.pay.visible()
            }
            //待发货
            1 -> {
                bind.countDown.hide()
                bind.state.text = "待发货"
                // Clearing the label as well as hiding the button means a stray click would reach
                // handleLeftAction's else branch, not a stale action.
                bind.delete.text = ""
                bind.delete.hide()
                bind.pay.visible()
                bind.pay.text = "修改地址"
            }
            //已发货
            2 -> {
                bind.countDown.hide()
                bind.state.text = "待收货"
                bind.delete.text = "查看物流"
                bind.pay.text = "确认收货"
                bind.delete.visible()
                bind.pay.visible()
            }
            //订单完成
            3 -> {
                bind.countDown.hide()
                bind.state.text = "订单完成"
                bind.delete.text = ""
                bind.pay.text = ""
                bind.delete.hide()
                bind.pay.hide()
            }

            //取消订单
            4 -> {
                bind.countDown.hide()
                bind.state.text = "订单取消"
                bind.delete.text = ""
                bind.pay.text = ""
                bind.delete.hide()
                bind.pay.hide()
            }
        }

        bind.name.text = info.order.receiveName
        bind.phone.text = info.order.receivePhone
        bind.address.text = info.order.receiveAddress
        // The total price is appended as it is, while the freight, coupon and paid amounts go
        // through formatFloat.
        bind.goodsPrice.text = StringBuilder("¥").append(info.order.totalPrice).toString()
        // Only a freight fee above 0 shows a price; 0 or any negative value shows the
        // free-shipping text.
        bind.kdfy.text = if(info.order.freightFee > 0){
            StringBuilder("¥").append(info.order.freightFee.formatFloat()).toString()
        }else{
            "包邮"
        }

        bind.yh.text = StringBuilder("¥").append(info.order.couponAmount.formatFloat()).toString()
        bind.zj.text = "实付款 : ¥${info.order.payPrice.formatFloat()}"
        bind.orderNo.text = StringBuilder("订单编号:").append(info.order.orderNo).toString()
        bind.jyh.text = StringBuilder("交易编号:").append(info.order.payOrderNo).toString()
        bind.createTime.text = StringBuilder("创建时间:").append(info.order.buyTime.formatTime()).toString()
        // Each optional time row is hidden when its timestamp is null and shown otherwise; the ?:
        // 0L in the else branch only turns the nullable type into a Long, since null was handled
        // above.
        if (info.order.deliveryTime == null) {
            bind.fhTime.hide()
        } else {
            bind.fhTime.visible()
            bind.fhTime.text = StringBuilder("发货时间:").append((info.order.deliveryTime ?: 0L).formatTime()).toString()
        }
        if (info.order.payTime == null) {
            bind.payTime.hide()
        } else {
            bind.payTime.visible()
            bind.payTime.text = StringBuilder("支付时间:").append((info.order.payTime ?: 0L).formatTime()).toString()
        }
        if (info.order.finishTime == null) {
            bind.finishTime.hide()
        } else {
            bind.finishTime.visible()
            bind.finishTime.text = StringBuilder("完成时间:").append((info.order.finishTime ?: 0L).formatTime()).toString()
        }
    }

    private fun handlePayResult(result: ShopWxPayVO?, payType: String?) {
        // For "wxPay" the server's message field must be a JSON object containing partnerId,
        // prepayId, packageVal, nonceStr, timestamp and sign; a missing key yields null and
        // asString then throws. After sending, the payment order number goes into
        // AppState.errorMessage and "shop" into AppState.draftText.
        when (payType) {
            "wxPay" -> {
                val json = JsonParser.parseString(result?.message).asJsonObject
                val request = PayReq()
                request.appId = "YOUR_WECHAT_APP_ID"
                request.partnerId = json.get("partnerId").asString
                request.prepayId = json.get("prepayId").asString
                request.packageValue = json.get("packageVal").asString
                request.nonceStr = json.get("nonceStr").asString
                request.timeStamp = json.get("timestamp").asString
                request.sign = json.get("sign").asString
                Timber.d("pay = ${request}")
                BackgroundExecutor.getInstance().execute(Runnable {
                    wxApi.sendReq(request)
                    AppState.errorMessage = result?.payOrderNo
                    AppState.draftText = "shop"
                })
            }
            "aliPay" -> {
            }
            else ->{
                // Any type other than "wxPay" or "aliPay" goes straight to ShopPayStateActivity
                // with the payment order number from the response.
                val intent = Intent(this, ShopPayStateActivity::class.java)
                intent.putExtra("orderNo", result?.payOrderNo)
                startActivity(intent)
            }
        }
    }

    @SingleClick(3000)
    private fun setCopyText(){
        try {
            // Copies only the order-number view, so the copied text includes the label prefix that
            // bindOrderDetail puts in front of the number.
            val copyText = bind.orderNo.text.toString()
            if(copyText.isBlank() and copyText.isEmpty()){
                showToast("没有可复制的内容")
                return
            }
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", copyText)
            clipboard.setPrimaryClip(clip)
            showToast("已经成功复制到剪贴板")
        }catch (e:Exception){
            showToast("复制失败")
        }
    }

}
