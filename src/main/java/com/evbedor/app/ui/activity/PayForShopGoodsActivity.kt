/*
 * Shows a checkout screen for one shop goods SKU, built from the title, shop id, count, category
 * ids and SKU in the launching intent. It loads the default shipping address, and each address it
 * accepts triggers a pre-order request whose first result fills in freight, total money and
 * points. A coupon chosen in a dialog is held in couponLiveData, and its observer recomputes the
 * shown total from the stored pre-order, so showPreOrder re-emits the current coupon after every
 * refresh. Submitting posts the address, SKU, count and coupon id, then opens the order page with
 * the returned order. pay hands a PayInfo to the WeChat or Alipay SDK on a background executor,
 * and Alipay results come back through a main-thread handler that opens the pay state screen.
 */
package com.evbedor.app.ui.activity
import com.hjq.http.listener.HttpCallback

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.hjq.gson.factory.GsonFactory
import com.evbedor.app.R
import app.adapter.BaseActivity
import app.citycode.ActivityStack
import app.citycode.BackgroundExecutor
import app.common.AppState
import app.common.formatFloat
import app.common.hide
import app.common.makeInvisible
import app.common.show
import app.ui.binding.PayForShopGoodsBinding
import com.evbedor.app.http.api.AddOrderApi
import com.evbedor.app.http.api.AddressVO
import com.evbedor.app.http.api.AliPayResult
import com.evbedor.app.http.api.BuyServiceInfo
import com.evbedor.app.http.api.CheckCouldUseTicketApi
import com.evbedor.app.http.api.Coupon
import com.evbedor.app.http.api.GetDefaultAddressApi
import com.evbedor.app.http.api.PayInfo
import com.evbedor.app.http.api.PreCreateOrderVO
import com.evbedor.app.http.api.PreOrderApi
import com.evbedor.app.http.api.ShopGoodsAddOrderVO
import com.evbedor.app.http.api.Sku
import com.evbedor.app.http.model.HttpShopData
import app.image.GlideHelper
import app.transform.RoundedCornersTransform
import app.ui.dialog.CouponDialog
import com.evbedor.base.BaseDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.math.RoundingMode
import com.hjq.http.EasyHttp
import timber.log.Timber
import okhttp3.Call

class PayForShopGoodsActivity : BaseActivity() {
    val binding: PayForShopGoodsBinding by viewBinding(PayForShopGoodsBinding::bind)
    /**
     * Category ids from the "cargo" extra, passed unchanged to the coupon check.
     */
    private lateinit var cateIds: String
    private lateinit var title: String
    private var buyServiceInfo: BuyServiceInfo? = null
    private var sku: Sku? = null
    private var price: Double? = null
    /**
     * Stays -1 when the launching intent has no "shopId", and is sent as it is in the pre-order
     * and coupon requests.
     */
    private var shopId = -1
    private var address: AddressVO? = null
    /**
     * First entry of the last successful pre-order response; null until one arrives, and the
     * coupon observer only computes a total once it is set.
     */
    private var preCreateOrder: PreCreateOrderVO? = null
    private var addOrderInfo: ShopGoodsAddOrderVO? = null
    /**
     * Set together with payType by the pay-option rows: payType 1 goes with "wxPay" and 2 with
     * "aliPay".
     */
    private var payName = "wxPay"
    private val wxApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID") }
    /**
     * Stays -1 until a pay row is clicked, and pay matches neither branch for -1.
     */
    private var payType = -1
    private var count = 1

    /**
     * Bound to the main looper so the Alipay result, produced on a background thread in pay, can
     * start activities on the UI thread.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // pay puts the map returned by payV2 into obj.
                    val map = msg.obj as Map<String, String>
                    val payResult = AliPayResult(map)
                    Timber.d("payResult = $payResult")
                    val resultStatus = payResult.resultStatus
                    // Status "9000" opens the pay state screen with state 1, while "6001" and
                    // every other status open it with state 2; arg1 carries info.id from pay.
                    if (resultStatus == "9000") {
                        // 跳转支付成功页面
                        startActivity(Intent(
                            this@PayForShopGoodsActivity,
                            PayStateActivity::class.java
                        ).apply {
                            putExtra("id", msg.arg1)
                            putExtra("state", 1)
                        })
                        ActivityStack.getInstance().finishExcept(HomeActivity::class.java, PayStateActivity::class.java)
                    } else if (resultStatus == "6001") {
                        // 跳转用户取消支付页面
                        startActivity(Intent(
                            this@PayForShopGoodsActivity,
                            PayStateActivity::class.java
                        ).apply {
                            putExtra("id", msg.arg1)
                            putExtra("state", 2)
                        })
                        ActivityStack.getInstance().finishExcept(HomeActivity::class.java, PayStateActivity::class.java)
                    } else {
                        // 跳转支付失败页面
                        startActivity(Intent(
                            this@PayForShopGoodsActivity,
                            PayStateActivity::class.java
                        ).apply {
                            putExtra("id", msg.arg1)
                            putExtra("state", 2)
                        })
                        ActivityStack.getInstance().finishExcept(HomeActivity::class.java, PayStateActivity::class.java)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_for_shop_goods
    }

    override fun initView() {
        // The "title" and "cargo" extras are required here, because !! throws when either one is
        // missing.
        title = intent.getStringExtra("title")!!
        shopId = intent.getIntExtra("shopId", -1)
        count = intent.getIntExtra("count", 1)
        cateIds = intent.getStringExtra("cargo")!!
        sku = intent.getSerializableExtra("sku") as Sku?
        if (null != sku) {
            binding.tvGoodsName.setText(title)
            binding.tvGoodsGg.text = sku!!.attrSymbolName
            // For a count of 2 this shows "x 2".
            binding.tvCount.text = "x $count"
            GlideHelper.withContext(getContext())
                .load(sku!!.img)
                .placeholder(R.drawable.bg_err_img)
                .error(R.drawable.bg_err_img)
                .transform(CenterCrop(), RoundedCornersTransform(5))
                .into(binding.ivGoods)
        }

        binding.llYhj.setOnClickListener {
            // 优惠券
            loadUsableCoupons()
        }
        binding.llWx.setOnClickListener {
            payType = 1
            payName = "wxPay"
            updatePayTypeCheck()
        }
        binding.llAlipay.setOnClickListener {
            payType = 2
            payName = "aliPay"
            updatePayTypeCheck()
        }
        // 获取费用计算
        binding.btnPreCreateOrder.setOnClickListener {
            requestPreOrder()
        }

        // 生成订单
        binding.btnCreateOrder.setOnClickListener {
            submitOrder()
        }

        // 提交订单
        binding.btnPay.setOnClickListener {
            submitOrder()
        }

        // 打开地址列表
        binding.llNoAddress.setOnClickListener {
            // The address list returns the chosen AddressVO under "info" with RESULT_OK, and
            // setAddress then sends a fresh pre-order.
            startActivityForResult(
                Intent(this, AddressControllerActivity::class.java)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    setAddress(data?.getSerializableExtra("info") as AddressVO?)
                }
            }
        }
        // 打开地址列表
        binding.llAddressInfo.setOnClickListener {
            startActivityForResult(
                Intent(this, AddressControllerActivity::class.java)
            ) { resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    setAddress(data?.getSerializableExtra("info") as AddressVO?)
                }
            }
        }
        // Recomputes the total with Float arithmetic whenever the coupon changes, e.g. goods 37.5
        // + freight 6 - coupon 10 = 33.5. With a coupon set but no pre-order loaded yet, only the
        // coupon label is shown.
        couponLiveData.observe(this, Observer { coupon ->
            if (coupon != null) {
                if (preCreateOrder == null) {
                    binding.tvYhj.text = "-¥" + coupon.amount.formatFloat()
                    return@Observer
                }
                binding.tvKdyf.text = if (preCreateOrder!!.freightFee == 0f) {
                    "包邮"
                } else {
                    "¥" + preCreateOrder!!.freightFee.formatFloat()
                }
                binding.tvYhj.text = "-¥" + coupon.amount.formatFloat()
                var price = 0.0
                // Each goods line adds its SKU price times buyNum, so two items at 18.75 give
                // 37.5.
                price += preCreateOrder!!.goodsList
                    .map { goods -> goods.goodsSku.price.toDouble() * goods.buyNum }
                    .sum()
                val goodsCost = (preCreateOrder!!.freightFee + price.toFloat() - coupon.amount).formatFloat()
                binding.tvGoodsPrice.text = goodsCost
            } else {
                // Reached when the coupon is cleared, for example by cancelling the dialog; it
                // restores the total without any discount.
                if (preCreateOrder != null) {
                    binding.tvYhj.text = "请选择"
                    var price = 0.0
                    price += preCreateOrder!!.goodsList
                        .map { goods -> goods.goodsSku.price.toDouble() * goods.buyNum }
                        .sum()
                    val goodsCost = (preCreateOrder!!.freightFee + price.toFloat()).formatFloat()
                    binding.tvGoodsPrice.text = goodsCost
                }
                // The label is reset even when no pre-order has loaded yet.
                binding.tvYhj.text = "请选择"
            }
        })
    }

    override fun initData() {
        // Starts the chain default address → setAddress → requestPreOrder.
        loadDefaultAddress()
    }

    private fun updatePayTypeCheck() {
        // Any payType other than 1, including -1, checks the Alipay box.
        if (payType == 1) {
            binding.cbWx.isChecked = true
            binding.cbAli.isChecked = false
        } else {
            binding.cbAli.isChecked = true
            binding.cbWx.isChecked = false
        }
    }

    // 加载默认地址
    private fun loadDefaultAddress() {
        EasyHttp.get(this)
            .api(GetDefaultAddressApi())
            .request(object : HttpCallback<HttpShopData<AddressVO>>(this) {
                // The empty onStart and onEnd replace the base callback's start and end hooks for
                // this request only.
                override fun onStart(call: Call?) {}
                override fun onSucceed(result: HttpShopData<AddressVO>) {
                    super.onSucceed(result)
                    // A null data shows the no-address row through setAddress and sends no
                    // pre-order.
                    val data = result.data
                    setAddress(data)
                }

                override fun onFail(e: Exception?) {
                    super.onFail(e)
                    showToast("获取默认地址失败")
                }

                override fun onEnd(call: Call?) {}
            })
    }

    private fun requestPreOrder() {
        // A one-element list of maps that is JSON-encoded for the request, such as
        // [{"skuId":7,"shopId":3,"num":2}].
        val params = listOf(hashMapOf("skuId" to sku?.id, "shopId" to shopId, "num" to count))
        EasyHttp.post(this)
            .api(PreOrderApi(address?.id, address?.memberId, GsonFactory.getSingletonGson().toJson(params)))
            .request(object : HttpCallback<HttpShopData<List<PreCreateOrderVO>>>(this) {
                override fun onSucceed(data: HttpShopData<List<PreCreateOrderVO>>) {
                    // showPreOrder uses only the first element of this list.
                    val preCreateOrder = data.data
                    showPreOrder(preCreateOrder)
                }

                // On failure the user is notified; the previous pre-order and totals stay on screen.
                override fun onFail(e: Exception?) {
                    showToast(e.toString())
                }
            })
    }

    /**
     * The selected coupon; it starts as null, the dialog sets or clears it, and submitOrder reads
     * its id.
     */
    private val couponLiveData = MutableLiveData<Coupon?>(null)

    private fun loadUsableCoupons() {
        // Without a SKU no coupon request is sent.
        val sku = this.sku ?: return
        EasyHttp.get(this)
            .api(CheckCouldUseTicketApi(shopId, sku.goodsId, cateIds, (count * sku.price).toString()))
            .request(object : HttpCallback<HttpShopData<List<Coupon>>>(this) {
                override fun onSucceed(data: HttpShopData<List<Coupon>>) {
                    val coupons = data.data
                    // A null or empty list only shows a toast, and the dialog is not opened.
                    if (!coupons.isNullOrEmpty()) {
                        showCouponDialog(coupons)
                    } else {
                        showToast("暂无可用优惠卷")
                    }
                }

                override fun onFail(e: Exception?) {
                    showToast(e.toString())
                }
            })
    }

    /**
     * Renames the JVM method so it does not clash with the accessor generated for the delegated
     * wxApi property.
     */
    @JvmName("wxApiOf")
    private fun getWxApi(): IWXAPI {
        return wxApi
    }

    private fun submitOrder() {
        // The goods entry holds the SKU id and the count, and couponId is null when no coupon is
        // selected; at submission the map is wrapped in one more list before JSON encoding.
        val map = hashMapOf(
            "goodsDetail" to listOf(hashMapOf("skuId" to sku?.id, "num" to count)),
            "couponId" to couponLiveData.value?.id
        )
        val address = this.address
        // Without an address nothing is sent; the user is asked to choose one.
        if (address == null) showToast("请选择收货地址")
        if (address != null) {
            EasyHttp.post(this)
                .api(
                    AddOrderApi().apply {
                        setAddressInfo(
                            address.realname,
                            address.phone,
                            address.id,
                            address.area,
                            address.address
                        )
                        setGoodsInfo(GsonFactory.getSingletonGson().toJson(listOf(map)))
                    }
                )
                .request(object : HttpCallback<HttpShopData<ShopGoodsAddOrderVO>>(this) {
                    override fun onSucceed(data: HttpShopData<ShopGoodsAddOrderVO>) {
                        // The order page is opened with the same returned value.
                        addOrderInfo = data.data
                        openOrderDetail(data.data)
                    }

                    override fun onFail(e: Exception?) {
                        showToast(e.toString())
                    }
                })
        }
    }

    /**
     * A null info does nothing, and so does any payType other than 1 or 2.
     */
    private fun pay(info: PayInfo?) {
        if (info != null) {
            when (payType) {
                1 -> {
                    // 微信支付
                    val req = PayReq()
                    // The other request fields are copied one to one from the server's PayInfo.
                    req.appId = "YOUR_WX_APP_ID"
                    req.partnerId = info.partnerid
                    req.prepayId = info.prepayid
                    req.packageValue = info.`package`
                    req.nonceStr = info.noncestr
                    req.timeStamp = info.timestamp
                    req.sign = info.sign
                    Timber.d("pay = $req")
                    // The request is sent off the main thread, and info.id is then stored in
                    // AppState.retryCount.
                    BackgroundExecutor.executor().execute(Runnable {
                        getWxApi().sendReq(req)
                        AppState.retryCount = info.id
                    })
                }

                2 -> {
                    // 支付宝支付
                    BackgroundExecutor.executor().execute(Runnable {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on the
                        // executor; its second argument asks the SDK to show its loading UI.
                        val aliPay: PayTask = PayTask(this)
                        val payResult: Map<String?, String?> = aliPay.payV2(info.orderInfo, true)
                        Timber.d("result = $payResult")
                        // The result map and the order id travel to the main-thread handler as obj
                        // and arg1.
                        val msg: Message = handler.obtainMessage()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = payResult
                        msg.arg1 = info.id
                        handler.sendMessage(msg)
                    })
                }
            }
        }
    }

    // 打开订单页面
    private fun openOrderDetail(vo: ShopGoodsAddOrderVO) {
        startActivity(
            Intent(this, PayForGoodsOrderActivity::class.java).apply {
                // The returned order goes to the order page under the "info" extra.
                putExtra("info", vo)
            }
        )
    }

    private fun setAddress(v: AddressVO?) {
        // A null address leaves the previous address field as it was and only switches the rows to
        // the no-address view.
        if (v != null) {
            address = v
            binding.llNoAddress.makeInvisible()
            binding.llAddressInfo.show()
            binding.tvUserName.text = address?.realname
            binding.tvPhone.text = address?.phone
            binding.tvAddress.text = "${address?.area}${address?.address}"
            // Every accepted address sends a new pre-order with its id and member id.
            requestPreOrder()
        } else {
            binding.llNoAddress.show()
            binding.llAddressInfo.makeInvisible()
        }
    }

    private fun showPreOrder(list: List<PreCreateOrderVO?>?) {
        // Only the first element is used, and a null list, an empty list or a null first entry
        // throws.
        preCreateOrder = list?.get(0)!!
        var kdyf = ""
        if (preCreateOrder!!.freightFee == 0f) {
            kdyf = "包邮"
        } else {
            kdyf = "¥" + preCreateOrder!!.freightFee.formatFloat()
        }
        binding.tvKdyf.text = kdyf
        // Uses BigDecimal: the sum of price times buyNum, plus freight, is rounded HALF_UP to 2
        // places, so 18.75 × 2 + 6 gives "43.50".
        var price = BigDecimal.valueOf(0)
        preCreateOrder?.goodsList!!.forEach { goods ->
            val price1 = BigDecimal(goods.goodsSku.price.toDouble())
            val count1 = BigDecimal(goods.buyNum.toDouble())
            price = price.add(price1.multiply(count1))
        }
        price = price.add(BigDecimal(preCreateOrder?.freightFee!!.toDouble()))
        price = price.setScale(2, RoundingMode.HALF_UP)
        val totalMoney = price.toString()

        // Points are summed the same way, and toInt drops any fractional part.
        var cast = BigDecimal.valueOf(0)
        preCreateOrder?.goodsList!!.forEach { goods ->
            val price1 = BigDecimal(goods.goodsSku.point.toDouble())
            val count1 = BigDecimal(goods.buyNum.toDouble())
            cast = cast.add(price1.multiply(count1))
        }
        val totalCast = cast.toInt()
        binding.tvGoodsPrice.text = totalMoney
        // Setting the same coupon again notifies the observer, which replaces the total just
        // written with the discounted one.
        couponLiveData.value?.let { couponLiveData.value = it }

        // A total of zero points hides the points row.
        if (totalCast == 0) {
            binding.llCastPoint.hide()
        } else {
            binding.llCastPoint.show()
            binding.tvCastPoint.text = totalCast.toString()
        }
    }

    private fun showCouponDialog(list: List<Coupon>) {
        CouponDialog.Builder(this, 2)
            .setListener(object : CouponDialog.Builder.CouponListener {
                override fun onCancel(dialog: BaseDialog?) {
                    // Clearing the coupon makes the observer show the total without a discount and
                    // reset the label.
                    couponLiveData.value = null
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, coupon: Coupon) {
                    dialog?.dismiss()
                    couponLiveData.value = coupon
                }

            })
            .setCoupons(list)
            .show()
    }
}

// 支付宝支付结果消息
private const val SDK_PAY_FLAG: Int = 1
