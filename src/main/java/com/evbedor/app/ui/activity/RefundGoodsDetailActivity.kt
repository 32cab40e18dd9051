/*
 * Shows the detail of one refund: it reads the refund id from the launching intent, fetches the
 * record over HTTP, and fills the status texts, countdown, goods info and log list from the
 * response. The fetched Refund is kept in a field, because the later return-shipment submission
 * needs its id together with the intent id. The delivery type is picked from sendRefundTypes and
 * stored as its type code, and the tracking number comes from a text field. Two copy actions put
 * the refund number or the return address on the clipboard. refundId stays null until initView
 * assigns it, so initData must run after initView.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseActivity
import app.aop.SingleClick
import app.common.AppState
import app.common.formatFloat
import app.common.hide
import app.common.show
import app.image.GlideHelper
import app.ui.adapter.RefundLogAdapter
import app.ui.dialog.PickerDialog
import com.evbedor.base.BaseDialog
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evbedor.app.R
import app.ui.binding.RefundGoodsDetailBinding
import com.evbedor.app.http.api.Refund
import com.evbedor.app.http.api.RefundDetailApi
import com.evbedor.app.http.api.RefundDetailVO
import com.evbedor.app.http.api.SendRefundGoodsApi
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.mqtt.sendRefundTypes
import com.hjq.http.EasyHttp
import okhttp3.Call

class RefundGoodsDetailActivity : BaseActivity() {

    val binding : RefundGoodsDetailBinding by viewBinding(RefundGoodsDetailBinding::bind)
    private val adapter : RefundLogAdapter by lazy { RefundLogAdapter() }
    /**
     * Holds the intent's "id" extra, or -1 when the extra is absent; it is null only before
     * initView runs.
     */
    private var refundId: Int? = null
    /**
     * Null until a detail response with data arrives; submitSendGoods asserts it non-null, so
     * sending requires a completed load.
     */
    private var refund: Refund? = null
    private val layoutManager by lazy { LinearLayoutManager(context) }
    /**
     * Assigned only from the picker's confirm callback; submitSendGoods refuses to send while it
     * still holds its initial value.
     */
    private var deliveryType :String = ""

    override fun getLayoutId(): Int {
      return R.layout.activity_refund_goods_detail
  }

    override fun initView() {
        refundId = intent.getIntExtra("id",-1)
        // Returning here leaves the log list and every click listener unattached, so none of the
        // buttons on the screen respond.
        if (refundId == -1) {
            toast("订单详情为空")
            return
        }
        binding.recLog.adapter = adapter
        binding.recLog.layoutManager = layoutManager
        binding.tvCopy.setOnClickListener {
            setCopyText()
        }
        binding.tvCopyAddress.setOnClickListener {
            setCopyText1()
        }
        binding.llType.setOnClickListener { showDeliveryTypePicker()}
        binding.tvSend.setOnClickListener { submitSendGoods() }
    }

    override fun initData() {
        // A success whose data is null only shows a toast, and no field is filled. The empty
        // onStart and onEnd overrides replace whatever the base callback does at those points.
        EasyHttp.get(this)
            .api(RefundDetailApi(refundId!!))
            .request(object : HttpCallback<HttpShopData<RefundDetailVO>>(this){
                override fun onSucceed(result: HttpShopData<RefundDetailVO>) {
                    if (result.data!=null){
                        showRefundDetail(result.data)
                    }else{
                        toast("订单信息异常,请联系客服")
                    }

                }

                override fun onEnd(call: Call?) {
                }

                override fun onStart(call: Call?) {
                }
            })
    }


    /**
     * The countdowns pass a deadline in epoch milliseconds minus the current time, which gives the
     * remaining milliseconds. For example, an autoAgreeTime 60000 ms ahead starts the timer at
     * 60000. A null deadline falls back to 0, so the start value is the negative current time.
     */
    private fun showRefundDetail(refundDetailVO: RefundDetailVO?) {
        if (refundDetailVO != null) {
            refund = refundDetailVO.refund
            // 0 applied, 1 awaiting return, 2 returned, 3 rejected, 4 platform, 5 refunded, 6 closed
            when(refundDetailVO.refund.status){
                0->{
                    binding.tvState.text = "申请退款"
                    binding.tvCountDown.show()
                    binding.tvTkState.text = "等待商家审核"
                    binding.tvCountDown.start(refundDetailVO.refund.autoAgreeTime
                        .minus(System.currentTimeMillis()))
                }
                1->{
                    // The send panel is made visible only in this branch, the state in which the
                    // buyer reports the return shipment. The return address is also filled only
                    // here.
                    binding.llSend.show()
                    binding.tvState.text = "等待买家退货"
                    binding.tvCountDown.show()
                    binding.tvTkState.text = "等待买家退货"
                    binding.tvCountDown.start(
                        (refundDetailVO.refund.buyerSendGoodsTime ?: 0L)
                            .minus(System.currentTimeMillis())
                    )
                    binding.tvAddress.text = "${refundDetailVO.refund.returnName} ${refundDetailVO.refund.returnPhone} ${refundDetailVO.refund.returnAddress}"

                }
                2->{
                    binding.tvState.text = "买家已退货"
                    binding.tvCountDown.show()
                    binding.tvTkState.text = "等待商家收货"
                    binding.tvCountDown.start(
                        (refundDetailVO.refund.sellerConfirmTime?:0L)
                            .minus(System.currentTimeMillis())
                    )
                    binding.llSendType.show()
                    binding.llSendNo.show()
                    // Matches the stored delivery type code against the shared list to find its
                    // display label, and falls back to a fixed label when no entry matches.
                    binding.tvSendType.text =sendRefundTypes.find {
                        it.type == refundDetailVO.refund.deliveryType
                    }?.value?:"未知类型"
                    binding.tvSendNo.text = refundDetailVO.refund.deliveryNo
                }
                3->{
                    binding.tvState.text = "商家已拒绝"
                    binding.tvCountDown.hide()
                }
                4->{
                    binding.tvState.text = "平台介入"
                    binding.tvCountDown.hide()
                }
                5->{
                    binding.tvState.text = "退款完成"
                    binding.tvCountDown.hide()
                }
                6->{
                    binding.tvState.text = "退款关闭"
                    binding.tvCountDown.hide()
                }
            }
            // Everything from here on is filled for every status, including statuses that no
            // branch above matched.
            GlideHelper.withContext(context)
                .load(refundDetailVO.refund.goodsMainImg).into(binding.ivGoods)
            binding.tvGoodsName.text = refundDetailVO.refund.goodsName
            binding.tvGoodsGg.text = refundDetailVO.refund.goodsParamName
            binding.tvReason.text = refundDetailVO.refund.reason
            binding.tvPrice.text = "¥ ${refundDetailVO.refund.refundAmount.formatFloat()}"
            binding.tvTkbh.text = refundDetailVO.refund.refundNo
            // setList replaces the log rows with the response's list instead of appending to them.
            adapter.setList(refundDetailVO.refundLogList)
        }
    }


    private fun submitSendGoods() {
        // The tracking number is checked before the delivery type, so with both missing only the
        // tracking-number toast appears.
        if (binding.tvKddh.text.isEmpty()) {
            toast("请填写快递单号")
            return
        }
        if (deliveryType == "") {
            toast("请选择快递类型")
            return
        }
        // The request sends two ids: the refund id from the intent and the id of the Refund from
        // the response.
        EasyHttp.post(this)
            .api(
                SendRefundGoodsApi(
                    refundId!!,
                    refund!!.id,
                    deliveryType,
                    binding.tvKddh.text.toString()
                )
            ).request(object : HttpCallback<HttpShopData<Any?>>(this) {
                // The server's message is shown even on success. The shared AppState.notifyEnabled
                // flag is set before the screen closes.
                override fun onSucceed(result: HttpShopData<Any?>) {
                    toast("${result.message}")
                    AppState.notifyEnabled = true
                    this@RefundGoodsDetailActivity.finish()
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    // A missing exception message is shown as the text "null", because a null in a
                    // string template prints that way.
                    toast("${e?.message}")
                }

                override fun onEnd(call: Call?) {
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    private fun showDeliveryTypePicker() {
        val showList = sendRefundTypes.map { it.type }.toList()
        PickerDialog.Builder(this).setTitle("快递类型")
            .setData(sendRefundTypes.map { it.value }.toList())
            .setListener(object : PickerDialog.Builder.PickerListener {
                override fun onCancel(dialog: BaseDialog?) { dialog!!.dismiss() }
                // The picker returns both the label and its position. Only the position is used to
                // read the type code, while the label only updates the text view.
                override fun onConfirm(dialog: BaseDialog?, name: String, position: Int) {
                    dialog!!.dismiss()
                    binding.tvType.text = name
                    // The position indexes sendRefundTypes directly, so the picker's display
                    // list and this list must keep the same order for the chosen name to match the
                    // stored type.
                    deliveryType = sendRefundTypes[position].type
                }
            }).show()
    }

    @SingleClick(value = 3000L)
    private fun setCopyText(){
        try {
            val orderNoContent = binding.tvTkbh.text.toString()
            // An empty string is also blank, so this is true only for empty text; whitespace-only
            // text is copied as is.
            if (orderNoContent.isBlank() and orderNoContent.isEmpty()){
                toast("没有可复制的内容")
                return
            }
            // Any exception thrown while reaching the clipboard service or setting the clip ends
            // in the failure toast instead of crashing.
            val mClipboardManager: ClipboardManager =
                this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("label", orderNoContent)
            mClipboardManager.setPrimaryClip(mClipData)
            toast("已经成功复制到剪贴板")
        }catch (e:Exception){ toast("复制失败") }
    }

    @SingleClick(value = 3000L)
    private fun setCopyText1(){
        try {
            // The address text comes from the status 1 branch of showRefundDetail, and no other
            // code in this class sets it.
            val orderNoContent = binding.tvAddress.text.toString()
            if (orderNoContent.isBlank() and orderNoContent.isEmpty()){
                toast("没有可复制的内容")
                return
            }
            val mClipboardManager: ClipboardManager =
                this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("label", orderNoContent)
            mClipboardManager.setPrimaryClip(mClipData)
            toast("已经成功复制到剪贴板")
        }catch (e:Exception){ toast("复制失败") }
    }

}
