/*
 * Shows a payment screen for buying a service for several devices, then sends the order to WeChat
 * or Alipay. initView reads the type, device list, price and goods from the intent and fills the
 * summary. Tapping a channel row sets payChannel, and updateChannelChecks shows that choice. The
 * pay button posts CreateOrderApi, and on success startPay passes the returned PayInfo to the
 * chosen SDK on a background executor. On the Alipay path, the result comes back through mHandler
 * on the main thread, which opens PayStateActivity with the order id and a state.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.activity.ComponentActivity
import app.adapter.BaseActivity
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import app.common.AppState
import app.ui.binding.PayForServicesBinding
import com.evbedor.app.util.AppUtils
import com.alipay.sdk.app.PayTask
import com.evbedor.app.R
import com.evbedor.app.http.api.AliPayResult
import com.evbedor.app.http.api.BuyServiceInfo
import com.evbedor.app.http.api.CreateOrderApi
import com.evbedor.app.http.api.PayInfo
import com.evbedor.app.http.api.TrafficServiceInfo
import com.evbedor.app.http.model.HttpData
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.hjq.http.EasyHttp
import com.hjq.http.request.PostRequest
import timber.log.Timber

/**
 * 服务支付页
 */

class PayForServicesActivity:BaseActivity(){
    /**
     * Read from the "type" extra, which defaults to -1; only 6 makes the description say
     * cloud-control service, and any other value says traffic package.
     */
    private var orderType:Int? = null
    private var buyServiceInfo:BuyServiceInfo? =null
    private var price:Double? =null
    private var trafficServiceInfos : List<TrafficServiceInfo>? =null

    private class PayBindingProvider : (ComponentActivity) -> PayForServicesBinding {

        override fun invoke(activity: ComponentActivity): PayForServicesBinding {
            return PayForServicesBinding.bind(findRootView(activity))
        }
    }

    val binding: PayForServicesBinding by
        viewBinding(emptyVbCallback(),PayBindingProvider())

    /**
     * 1 is WeChat and 2 is Alipay; it starts at 1, so WeChat is used unless the Alipay row is
     * tapped.
     */
    private var payChannel = 1
    /**
     * Lazy, so the WeChat API object is only created when a WeChat payment is first sent.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }


    override fun getLayoutId(): Int = R.layout.activity_pay_for_services

    override fun initView() {
        orderType = intent.getIntExtra("type",-1)
        // The caller must pass the "list" and "goods" serializable extras, because these casts are
        // to non-null types.
        trafficServiceInfos = intent.getSerializableExtra("list") as List<TrafficServiceInfo>
        price = intent.getDoubleExtra("price",-1.0)
        buyServiceInfo = intent.getSerializableExtra("goods") as BuyServiceInfo
        Timber.d("price -"+price)
        getTitleBar()?.setTitle("支付")
        binding.price.text = "¥ ${price}"
        binding.name.text = "${buyServiceInfo?.name.toString()}"
        binding.count.text = "x ${trafficServiceInfos?.size}"
        Timber.d("type = ${orderType}")
        // For example, devices with refName A and B give "设备: A, B.".
        val tips = trafficServiceInfos?.joinToString(", ","设备: ",".") { it.refName }
        binding.desc.text =
            "${tips}   "+ if (orderType!=null && orderType==6) "购买云控服务" else "购买流量包"
        /*设置支付方式*/

        binding.cbWx.isClickable=false
        binding.cbAli.isClickable=false

        // The checkboxes were made non-clickable above, so the channel changes only through these
        // rows, and both checkboxes stay in step with payChannel.
        binding.llWx.setOnClickListener {
            payChannel = 1
            updateChannelChecks()
        }

        binding.llAlipay.setOnClickListener {
            payChannel = 2
            updateChannelChecks()
        }

        binding.btnPay.setOnClickListener {
            if(payChannel==-1){
                toast("请选择支付方式")
            }else{
                submitOrder()
            }
        }

    }

    override fun initData() {

    }

    /**
     * Keeps exactly one box checked; any value other than 1 checks Alipay.
     */
    private fun updateChannelChecks() {
        if (payChannel == 1) {
            binding.cbWx.isChecked=true
            binding.cbAli.isChecked=false
        } else {
            binding.cbAli.isChecked=true
            binding.cbWx.isChecked=false
        }
    }
    private fun submitOrder() {
        // serviceOrderDetailReqs carries only the ids of the chosen devices, not the whole
        // objects.
        val additionalInfo = hashMapOf(
            "orderType" to orderType,
            "payChannel" to payChannel,
            "serviceConfigId" to buyServiceInfo?.id,
            "serviceConfigName" to buyServiceInfo?.name,
            "serviceOrderDetailReqs" to trafficServiceInfos?.map {  it.id }
        )
        // Records the channel at submit time; onSucceed restores it, so a row tapped while the
        // request is running cannot change which SDK pays this order.
        val orderChannel = payChannel
        // The map and the post request go through AppUtils.encodeWithMap, and the result is cast
        // back to PostRequest before sending.
        val postBean = AppUtils.encodeWithMap(additionalInfo,EasyHttp.post( this ).api( CreateOrderApi() )) as PostRequest

        postBean
            .request( object  : HttpCallback<HttpData<PayInfo>>(this) {
                override fun onSucceed(data: HttpData<PayInfo>) {
                    payChannel = orderChannel
                    updateChannelChecks()
                    startPay(data.data)
                }

            } )
    }

    private fun startPay(info: PayInfo?) {
        // If the response has no data, nothing is paid and the screen stays as it is.
        if (info == null) return
        // payChannel is set back to the channel the order was created with before this runs, so
        // that channel picks the SDK.
        if (payChannel == 1) {
            val pay = PayReq().apply {
                appId = "YOUR_WECHAT_APP_ID"
                partnerId = info!!.partnerid
                prepayId = info!!.prepayid
                packageValue = info!!.`package`
                nonceStr = info!!.noncestr
                timeStamp = info!!.timestamp
                sign = info!!.sign
            }
            Timber.d("pay = "+pay)
            val activity = this
            BackgroundExecutor.getExecutor().execute {
                sendWechatPay(  activity,pay,info )
            }
        } else if (payChannel == 2) {
            val activity = this
            BackgroundExecutor.getExecutor().execute {
                startAlipayPay(activity,info)
            }
        }
    }

    /**
     * After sending the request, stores the order id in AppState.retryCount.
     */
    private fun sendWechatPay(activity: PayForServicesActivity, pay:PayReq ,info: PayInfo){
        activity.wxApi.sendReq(pay)
        AppState.retryCount = info.id
    }


    /**
     * Runs on the background executor because payV2 is called with true and returns only when
     * Alipay finishes; the result map and the order id in arg1 go to mHandler with what = 1.
     */
    private fun startAlipayPay(activity: PayForServicesActivity, info: PayInfo){
        val alipay = PayTask(activity)
        val result = alipay.payV2(info!!.orderInfo, true)
        Timber.d( "result = "+result)
        val message = activity. mHandler .obtainMessage().apply {
            what = 1
            obj = result
            arg1 = info.id
        }
        activity.mHandler.sendMessage(message)
    }

    /**
     * Bound to the main looper, so the result page is started on the UI thread; only messages with
     * what == 1 are handled.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if ( msg.what == 1 ) {
                @Suppress("UNCHECKED_CAST")
                val resultMap = msg.obj as Map<String, String>
                val payResult = AliPayResult(resultMap)
                Timber.d("payResult = "+payResult)
                // Only "9000" gives state 1; "6001" and any other status, such as "4000", give
                // state 2.
                if (payResult.resultStatus == "9000") {
                    startActivity(Intent(this@PayForServicesActivity, PayStateActivity::class.java).apply {
                        putExtra("id", msg.arg1)
                        putExtra("state", 1)
                    })
                    // Finishes every stacked activity except HomeActivity and PayStateActivity, so
                    // this payment page closes too.
                    ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java , PayStateActivity::class.java )
                } else if (payResult.resultStatus == "6001") {
                    startActivity(Intent(this@PayForServicesActivity, PayStateActivity::class.java).apply {
                        putExtra("id", msg.arg1)
                        putExtra("state", 2)
                    })
                    ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java , PayStateActivity::class.java )
                } else {
                    startActivity(Intent(this@PayForServicesActivity, PayStateActivity::class.java).apply {
                        putExtra("id", msg.arg1)
                        putExtra("state", 2)
                    })
                    ActivityStack.getInstance().finishAllActivities(HomeActivity::class.java , PayStateActivity::class.java )
                }
            }
        }
    }

}
