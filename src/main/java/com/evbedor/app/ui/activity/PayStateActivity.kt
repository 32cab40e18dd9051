/*
 * Shows whether a payment succeeded and the details of the order. initView reads the order id and
 * the state from the intent, sets the icon and text for state 1 or 2, and wires the back and
 * go-to-orders buttons. initData uses the orderId read by initView to fetch OrderDetailApi, and
 * showOrderInfo writes price, number, time, channel and remark.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding

import androidx.activity.ComponentActivity
import app.adapter.BaseActivity
import app.common.hide
import app.ui.binding.PayStateBinding
import com.evbedor.app.util.AppUtils
import com.evbedor.app.R
import com.evbedor.app.http.api.OrderDetailApi
import com.evbedor.app.http.api.OrderInfoVO
import com.evbedor.app.http.model.HttpData
import com.hjq.http.EasyHttp
import okhttp3.Call

/**
 * 支付状态页
 */

class PayStateActivity : BaseActivity() {

    val bind:PayStateBinding by
            viewBinding(
                emptyVbCallback(),
                PayStateBindingProvider()
            )
    /**
     * -1 means no id, which matches the default of getIntExtra below.
     */
    private var orderId:Int? = -1

    private class PayStateBindingProvider : (ComponentActivity) -> PayStateBinding {
        override fun invoke(activity: ComponentActivity): PayStateBinding {
            return PayStateBinding.bind(findRootView(activity))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_pay_state

    override fun initView() {

        orderId = intent.getIntExtra("id",-1)

        // Any state other than 1 or 2 leaves the layout's default icon and text.
        when(intent.getIntExtra("state", -1)) {
            1 -> {
                bind.ivState.setImageResource(R.drawable.ic_pay_ok)
                bind.tvState.text = "支付成功"
                bind.tvDesc.text = "祝您使用愉快!"
            }
            2 -> {
                bind.ivState.setImageResource(R.drawable.ic_pay_err)
                bind.tvState.text = "支付失败"
                bind.tvDesc.text = "您可在订单页面继续支付"
            }
        }
        bind.tvBack.setOnClickListener {
            finish()
        }

        bind.tvGoOrder.setOnClickListener {
            // Finishes after opening the orders page, so going back from there skips this result
            // page.
            startActivity(ShopOrderActivity::class.java)
            finish()
        }
    }

    override fun initData() {
        // Only -1 is rejected; initView always stores an Int, so the !! below cannot fail after
        // it.
        if (orderId!=null && orderId==-1 ){
            toast("订单编号异常")
        }else{
            EasyHttp.get(this)
                .api( OrderDetailApi( orderId!! ))
                .request( object  : HttpCallback<HttpData<OrderInfoVO>>(this) {

                    // These overrides have empty bodies and do not call super.
                    override fun onStart(call : Call?) {
                    }
                    override fun onEnd( call : Call?) {
                    }

                    override fun onSucceed(result: HttpData<OrderInfoVO>) {
                        // Null data shows a toast and leaves the detail fields unfilled.
                        if (result.data!=null){
                            showOrderInfo(result.data)
                        }else{
                            toast("订单信息异常,请联系客服")
                        }
                    }

                } )
        }
    }

    /**
     * A null order number, time or channel name leaves only its label.
     */
    private fun showOrderInfo(vo:OrderInfoVO){
        bind.tvPrice.text = vo.actualExpense.toString()
        bind.tvOrderId.text = AppUtils.newBuilderString("订单编号: ").append(vo.orderNo?:"").toString()
        bind.tvTime.text = AppUtils.newBuilderString("下单时间: ").append( vo.createTime?:"").toString()
        bind.tvType.text = AppUtils.newBuilderString("支付方式: ").append( vo.payChannelName?:"").toString()
        // Only the first item's remark is used; for example, products X and Y with first remark
        // "r" give "备注: X, Y.r". An empty list hides the remark field.
        if (vo.orderDetailsList.isNotEmpty()) {
            val tips =
                vo.orderDetailsList.joinToString(", ", "备注: ", ".") { itt -> itt.productName }
            bind.tvRemark.text = AppUtils.newBuilderString(tips).append(vo.orderDetailsList[0].remark).toString()
        }else{
            bind.tvRemark.hide()
        }
    }
}
