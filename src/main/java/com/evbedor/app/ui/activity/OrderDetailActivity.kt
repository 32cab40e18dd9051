/*
 * Shows one order's details and lets the user copy its order number, delete the order or pay it
 * again. initView reads the order id, pay type and state from the launching intent, and initData
 * uses that id to fetch the order and fill the views. To pay again, retryPay requests pay
 * parameters from the server and hands them to startPay. startPay sends them to WeChat or Alipay
 * according to payType. Alipay's result comes back through a main-looper Handler, which opens
 * PayStateActivity and closes the other screens. Deleting posts an OrderEvent and then closes this
 * screen.
 */
package com.evbedor.app.ui.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alipay.sdk.app.PayTask
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import com.evbedor.app.R
import app.aop.SingleClick
import app.adapter.BaseActivity
import app.common.AppState
import app.common.hide
import app.common.show
import app.ui.binding.ActivityOrderDetailBinding
import com.evbedor.app.http.api.AliPayResult
import com.evbedor.app.http.api.DeleteOrderApi
import com.evbedor.app.http.api.OrderDetailApi
import com.evbedor.app.http.api.OrderInfoVO
import com.evbedor.app.http.api.PayInfo
import com.evbedor.app.http.api.returnToPayOrderApi
import com.evbedor.app.http.model.HttpData
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import com.evbedor.app.mqtt.OrderEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

class OrderDetailActivity : BaseActivity() {

    val bind by viewBinding(ActivityOrderDetailBinding::bind)

    /**
     * Both hold -1 until initView reads them from the intent. getIntExtra also returns -1 when the
     * extra is missing, and initData treats that value as an invalid order.
     */
    private var orderId: Int? = -1
    private var payType: Int? = -1

    override fun getLayoutId() = R.layout.activity_order_detail

    private val wxApi by lazy { WXAPIFactory.createWXAPI(this@OrderDetailActivity, "YOUR_WECHAT_APP_ID") }



    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                val map = msg.obj as Map<String, String>
                val payResult = AliPayResult(map)
                Timber.d("payResult = $payResult")
                val resultStatus: String? = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus == "9000") {
                    startActivity(Intent(this@OrderDetailActivity, PayStateActivity::class.java).apply {
                        putExtra("id",msg.arg1)
                        putExtra("state",1)
                    })
                    // After opening PayStateActivity, this closes every stacked screen except
                    // HomeActivity and PayStateActivity, including this detail screen.
                    ActivityStack.getInstance().finishAllActivities(
                        HomeActivity::class.java,
                        PayStateActivity::class.java
                    )
                } else if (resultStatus == "6001") {
                    //用户取消支付
                    startActivity(Intent(this@OrderDetailActivity, PayStateActivity::class.java).apply {
                        putExtra("id",msg.arg1)
                        putExtra("state",2)
                    })
                    ActivityStack.getInstance().finishAllActivities(
                        HomeActivity::class.java,
                        PayStateActivity::class.java
                    )
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    startActivity(Intent(this@OrderDetailActivity, PayStateActivity::class.java).apply {
                        putExtra("id", msg.arg1)
                        putExtra("state", 2)
                    })
                    ActivityStack.getInstance().finishAllActivities(
                        HomeActivity::class.java,
                        PayStateActivity::class.java
                    )
                }
            }
        }
    }


    /**
     * 开启付款
     */
    private fun startPay(info: PayInfo?){
        // A null PayInfo, such as a response with no data, does nothing and shows no message.
        if (info!=null){
            // payType 1 builds a WeChat PayReq from the signed fields the server returned, and
            // payType 2 runs Alipay. Any other value, including the -1 default, only shows an
            // error toast.
            when (payType) {
                1 -> {
                    val pay = PayReq()
                    pay.appId = "YOUR_WECHAT_APP_ID"
                    pay.partnerId = info.partnerid
                    pay.prepayId = info.prepayid
                    pay.packageValue = info.`package`
                    pay.nonceStr = info.noncestr
                    pay.timeStamp = info.timestamp
                    pay.sign = info.sign
                    Timber.d("pay = $pay")
                    BackgroundExecutor.getInstance().execute {//调用微信支付
                        wxApi.sendReq(pay)
                        // orderId is stored in AppState.retryCount only after sendReq has been
                        // called on the background thread.
                        AppState.retryCount = orderId
                    }
                }
                2 -> {
                    BackgroundExecutor.getInstance().execute {//调用支付宝支付
                        // payV2 blocks until the user finishes in Alipay, so it runs on the
                        // background executor. Its result is handed to the handler instead of
                        // touching views here.
                        val alipay = PayTask(this)
                        val result = alipay.payV2(info.orderInfo, true)
                        Timber.d("result = $result")
                        val msg = handler.obtainMessage()
                        msg.what = 1
                        msg.obj = result
                        // orderId cannot be null at this point, because initView assigned it from
                        // getIntExtra, which never returns null.
                        msg.arg1 = orderId!!
                        handler.sendMessage(msg)
                    }
                }
                else -> {
                    toast("错误的支付方式")
                }
            }
        }

    }

    override fun initView() {
        orderId = intent.getIntExtra("id",-1)
        payType = intent.getIntExtra("payType",-1)
        // State 1 shows the pay-again button. Any other state, including a missing extra, hides it
        // and relabels the delete button.
        if (intent.getIntExtra("state",-1) == 1){
            bind.payText.show()
        }else{
            bind.deleteText.text = "删除订单"
            bind.payText.hide()
        }
        bind.deleteText.setOnClickListener {
            deleteOrder()
        }
        bind.copyText.setOnClickListener {
            setCopyText()
        }
        bind.payText.setOnClickListener {//重新支付
            retryPay()
        }
    }

    override fun initData() {
        // Stops before any request when the id extra was missing, so OrderDetailApi never receives
        // -1.
        if (orderId == -1){
            toast("订单编号异常")
            return
        }
        EasyHttp.post(this).api(OrderDetailApi(orderId!!))
            .request(object : HttpCallback<HttpData<OrderInfoVO>>(this) {
                override fun onSucceed(result: HttpData<OrderInfoVO>) {
                    if (result.data!=null){
                        bindOrderInfo(result.data)
                    }else{
                        toast("订单信息异常,请联系客服")
                    }
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    private fun bindOrderInfo(vo : OrderInfoVO){
        bind.nameText.text = vo.orderTypeName.toString()
        bind.priceText.text = " ¥ ${vo.totalExpense}"
        bind.realPriceText.text = " ¥ ${vo.actualExpense}"
        bind.orderText.text = "订单编号: ${vo.orderNo}"
        bind.timeText.text = "创建日期: ${vo.createTime}"
        // Order type 6 selects one icon, and every other type selects the other.
        bind.stateImage.setImageResource(if (vo.orderType == 6) R.drawable.ic_yh_111 else R.drawable.ic_ll_111)
        // The payment date is shown only when orderState is 9. For any other state the row is
        // hidden.
        if (vo.orderState == 9){
            bind.payTimeText.text = "支付日期: ${vo.payTime}"
            bind.payTimeText.show()
        }else{
            bind.payTimeText.hide()
        }
    }

    /**
     * 重新支付
     */
    private fun retryPay() {
        EasyHttp.post(this).api(returnToPayOrderApi(orderId!!))
            .request(object : HttpCallback<HttpData<PayInfo>>(this) {
                override fun onSucceed(result: HttpData<PayInfo>) {
                    // The pay type comes from the intent, not from this response, so startPay
                    // decides the channel.
                    startPay(result.data)
                }
            })
    }

    /**
     * 删除订单
     */
    private fun deleteOrder() {
        EasyHttp.delete(this).api(DeleteOrderApi(orderId!!))
            .request(object : HttpCallback<HttpData<Any>>(this@OrderDetailActivity) {
                override fun onSucceed(result: HttpData<Any>) {
                    toast("删除成功")
                    // The event is posted before finish so that its subscribers learn that the
                    // order was removed.
                    EventBus.getDefault().post(OrderEvent())
                    finish()
                }

                override fun onStart(call: Call?) {}

                override fun onEnd(call: Call?) {}
            })
    }

    @SingleClick(3000)
    private fun setCopyText() {
        try {
            val textString = bind.orderText.text.toString()
            // 剪贴的内容不应该为空
            if (textString.isBlank() && textString.isEmpty()) {
                toast("没有可复制的内容")
                return
            }
            // For "订单编号: 123" this yields " 123", with the leading space kept. If the text has no
            // colon, strings[1] throws, and the catch below shows the copy-failed toast.
            val strings = textString.split(":")
            val text = strings[1]
            // ClipboardManager: Android 系统剪切板代理类
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // ClipData: 剪切数据存储类
            val data = ClipData.newPlainText("label", text)
            // 将新的剪切数据赋值给剪切板
            clipboard.setPrimaryClip(data)
            // Reached only after the clip has been set, so the success toast never appears when
            // the split or the clipboard call fails.
            toast("已经成功复制到剪贴板")
        } catch (e: Exception) {
            toast("复制失败")
        }
    }
}
