/*
 * Shows the result of paying for the order whose number comes in the "orderNo" intent extra.
 * initView stores that number and wires the two buttons, and initData sends CheckOrderStateApi
 * with it. On a reply with data, fillViews sets the status icon, amount, order number, time and
 * payment method. A missing number closes the screen with a toast before any request.
 */
package com.evbedor.app.ui.activity

import android.view.View
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.citycode.ActivityStack
import app.common.formatFloat
import app.common.formatTime
import app.ui.binding.PayStateBinding
import com.evbedor.app.http.api.CheckOrderStateApi
import com.evbedor.app.http.api.CheckPayStateVO
import com.evbedor.app.http.model.HttpShopData
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class ShopPayStateActivity : BaseActivity() {
    val bind by viewBinding { PayStateBinding.bind(findRootView(it)) }

    /**
     * Becomes null when the intent has no "orderNo" extra, which initData checks.
     */
    private var orderNo: String? = ""

    private fun onGoOrderClick(view: View) {
        // Finishing keeps this result screen out of the back stack behind the order list.
        openActivity(ShopOrderActivity::class.java)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun fillViews(vo: CheckPayStateVO) {
        // Status 1 shows the success icon; any other value shows the error icon.
        bind.ivState.setImageResource(if (vo.status == 1) R.drawable.ic_pay_ok else R.drawable.ic_pay_err)
        bind.tvPrice.text = vo.amount.formatFloat() + "元"
        bind.tvOrderId.text = "订单编号: " + vo.payOrderNo
        bind.tvTime.text = "下单时间: " + vo.addTime.formatTime()
        bind.tvType.text=  "支付方式: " + payMethodName(vo.payMethod)
    }

    /**
     * A null or unknown method falls to the else branch, so it is labelled as balance.
     */
    private fun payMethodName(method: String?):String{
        return when(method){
            "wxPay" -> "微信"
            "aliPay" -> "支付宝"
            else -> "余额"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_state
    }

    override fun initView() {
        orderNo = intent.getStringExtra("orderNo")

        bind.tvBack.setOnClickListener(this::onBackClick)

        bind.tvGoOrder.setOnClickListener(this::onGoOrderClick)

    }

    override fun initData() {
        // Null or empty: toast and close; the return is needed because finish() does not stop this
        // method from going on to the request.
        if (orderNo.isNullOrEmpty()) {
            showToast("订单编号异常")
            finish()
            return
        }
        // The check above makes the non-null assertion hold here.
        EasyHttp.get(this).api(CheckOrderStateApi(orderNo!!)).request(object : HttpCallback<HttpShopData<CheckPayStateVO>>(this) {
            override fun onSucceed(result: HttpShopData<CheckPayStateVO>) {
                // When data is missing, the views keep their layout defaults and only a toast is
                // shown.
                if (result.data != null) {
                    fillViews(result.data)
                } else {
                    showToast("订单信息异常,请联系客服")
                }
            }

            // These empty overrides replace the base callback's start and end handling, which then
            // does not run.
            override fun onStart(call: Call?) {
            }

            override fun onEnd(call: Call?) {
            }
        })
    }

}
