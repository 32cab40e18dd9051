/*
 * Lets the user pay an order, passed in the "info" extra, by WeChat Pay, Alipay or platform
 * balance. initView fills in the order number, amount and balance, and each of the three option
 * rows sets paymentMethod and syncs the check boxes. The pay button posts the order number and the
 * chosen method, and the response goes to startWxPay, which branches on paymentMethod again. For
 * WeChat it builds a PayReq from JSON in the response message. For Alipay it runs the SDK on a
 * background thread and hands the result to payHandler on the main thread. For balance it opens
 * ShopPayStateActivity directly.
 */
package com.evbedor.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonParser
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import com.evbedor.app.http.api.AliPayResult
import com.evbedor.app.http.api.PayToOrderApi
import com.evbedor.app.http.api.ShopGoodsAddOrderVO
import com.evbedor.app.http.api.ShopWxPayVO
import com.evbedor.app.http.model.HttpShopData
import app.adapter.BaseActivity
import app.common.AppState
import app.common.formatFloat
import app.ui.binding.PayForShopOrderActivityBinding
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import timber.log.Timber

class PayForGoodsOrderActivity : BaseActivity() {

    val binding: PayForShopOrderActivityBinding by viewBinding(emptyVbCallback()) { activity ->
        PayForShopOrderActivityBinding.bind(findRootView(activity))
    }

    /**
     * Set in initView from the "info" extra, and requestPay reads its payOrderNo.
     */
    private var order: ShopGoodsAddOrderVO? = null
    private var selectedIndex = -1
    /**
     * Holds "wxPay", "aliPay" or "pfBalance", starting as wxPay. It is sent to the server as is
     * and checked again when the response arrives.
     */
    private var paymentMethod = "wxPay"
    private val wxApi by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID") }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_for_shop_order
    }

    override fun initData() {

    }

    override fun initView() {
        order = intent.getSerializableExtra("info") as ShopGoodsAddOrderVO
        order?.let {
            binding.tvOrderNo.text = "订单号:" + it.payOrderNo
            binding.tvOrderPrice.text = "¥ " + formatFloat(it.amount)
        }

        val userInfo = AppState.getUserInfo()
        if (userInfo != null) {
            val accountInfo = userInfo.appDistAccount
            if (accountInfo != null) {
                // The balance row is disabled when distBalance is below the order amount, so 50
                // against 80 shows the shortfall text, while equal amounts enable it. Without user
                // or account info the row keeps its layout state.
                if (accountInfo.distBalance < order!!.amount) {
                    binding.tvKyye.text = "当前余额不足 ¥" + accountInfo.distBalance
                    binding.llYe.setEnabled(false)
                } else {
                    binding.tvKyye.text = "¥" + accountInfo.distBalance
                    binding.llYe.setEnabled(true)
                }
            }
        }
        binding.llWx.setOnClickListener { onWxPayClick(it) }
        binding.llAlipay.setOnClickListener { onAliPayClick(it) }
        binding.llYe.setOnClickListener { onBalancePayClick(it) }
        binding.btnPayToShop.setOnClickListener { onPayClick(it) }
    }

    /**
     * Each option handler only updates paymentMethod and the check boxes, and nothing is sent
     * until the pay button is pressed.
     */
    private fun onWxPayClick(view: View) = this.also {
        paymentMethod = "wxPay"
        it.refreshPaymentChecks()
    }

    private fun onAliPayClick(view: View) = this.also {
        paymentMethod = "aliPay"
        it.refreshPaymentChecks()
    }

    private fun onBalancePayClick(view: View) = this.also {
        paymentMethod = "pfBalance"
        it.refreshPaymentChecks()
    }

    private fun onPayClick(view: View) = this.also {
        it.requestPay()
    }

    private fun requestPay() {
        // The response is typed as ShopWxPayVO for every method, and its message carries whatever
        // JSON or order string the chosen branch needs.
        EasyHttp.post(this).api(PayToOrderApi(order?.payOrderNo!!, paymentMethod))
            .request(object : HttpCallback<HttpShopData<ShopWxPayVO>>(this) {
                override fun onSucceed(data: HttpShopData<ShopWxPayVO>) {
                    startWxPay(data.data as ShopWxPayVO)
                }

                override fun onFail(e: Exception?) {
                    toast(e.toString())
                }
            })
    }

    private fun startWxPay(vo: ShopWxPayVO) {
        if (paymentMethod == "wxPay") {
            // message must be a JSON object with partnerId, prepayId, packageVal, nonceStr,
            // timestamp and sign. Gson returns null for a missing key, so asString would then
            // throw.
            val json = JsonParser.parseString(vo.message).asJsonObject
            val pay = PayReq()
            pay.appId = "YOUR_WECHAT_APP_ID"
            pay.partnerId = json.get("partnerId").asString
            pay.prepayId = json.get("prepayId").asString
            pay.packageValue = json.get("packageVal").asString
            pay.nonceStr = json.get("nonceStr").asString
            pay.timeStamp = json.get("timestamp").asString
            pay.sign = json.get("sign").asString
            Timber.d("pay = $pay")
            // sendWxRequest runs on the background executor and, after handing the request to the
            // WeChat API, records the order number and "shop" in AppState.
            BackgroundExecutor.getInstance().execute { sendWxRequest(pay, vo) }
        } else if (paymentMethod == "aliPay") {
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread; payHandler
            // turns its answer into the result screen.
            BackgroundExecutor.getInstance().execute {
                val result = PayTask(this).payV2(vo.message, true)
                payHandler.sendMessage(payHandler.obtainMessage(1, result))
            }
        } else {
            // For balance payment no SDK call is made, so the success callback goes straight to
            // the state screen with the order number.
            val intent = Intent(this, ShopPayStateActivity::class.java)
            intent.putExtra("orderNo", order?.payOrderNo)
            startActivity(intent)
        }
    }

    private fun sendWxRequest(pay: PayReq, data: ShopWxPayVO) {
        wxApi.sendReq(pay)
        // These AppState fields are written only after sendReq returns, and they hold the order
        // number and the "shop" marker.
        AppState.errorMessage = data.payOrderNo
        AppState.draftText = "shop"
    }

    /**
     * Exactly one box ends up checked, and any value other than wxPay or aliPay counts as balance.
     */
    private fun refreshPaymentChecks() = this.also {
        if (paymentMethod == "wxPay") {
            binding.cbWx.isChecked = true
            binding.cbAli.isChecked = false
            binding.cbYe.isChecked = false
        } else if (paymentMethod == "aliPay") {
            binding.cbAli.isChecked = true
            binding.cbWx.isChecked = false
            binding.cbYe.isChecked = false
        } else {
            binding.cbYe.isChecked = true
            binding.cbAli.isChecked = false
            binding.cbWx.isChecked = false
        }
    }

    /**
     * Bound to the main looper, so startActivity and the stack cleanup run on the UI thread even
     * though the Alipay result is posted from a background thread.
     */
    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val map = msg.obj as Map<String, String>
                val payResult = AliPayResult(map)
                Timber.d("payResult = $payResult")
                // Only "9000" maps to state 1, while "6001" and every other status map to state 2,
                // so the last two branches behave the same. Each branch then calls
                // finishAllActivities with HomeActivity and PayStateActivity.
                when (payResult.resultStatus) {
                    "9000" -> {
                        val intent = Intent(this@PayForGoodsOrderActivity, PayStateActivity::class.java)
                        intent.putExtra("id", msg.arg1)
                        intent.putExtra("state", 1)
                        startActivity(intent)
                        ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                    "6001" -> {
                        val intent = Intent(this@PayForGoodsOrderActivity, PayStateActivity::class.java)
                        intent.putExtra("id", msg.arg1)
                        intent.putExtra("state", 2)
                        startActivity(intent)
                        ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                    else -> {
                        val intent = Intent(this@PayForGoodsOrderActivity, PayStateActivity::class.java)
                        intent.putExtra("id", msg.arg1)
                        intent.putExtra("state", 2)
                        startActivity(intent)
                        ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                }
            }
        }
    }

}
