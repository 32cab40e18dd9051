/*
 * Shows the detail page for one shop product. It reads the product id from the launching Intent,
 * fetches the detail with EasyHttp, and binds the banner images, HTML description, price, freight,
 * location, attributes and coupons. bindDetail stores parts of the response in fields that the
 * click handlers set up in initView read later, so before the request succeeds those handlers see
 * empty or null state. Picking a SKU leads to a points check and then to the payment screen.
 * Picking a coupon claims it with a POST request and toasts the reply.
 */
package com.evbedor.app.ui.activity
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.evbedor.app.R
import com.evbedor.app.http.api.Coupon
import com.evbedor.app.http.api.GetShopTicketApi
import com.evbedor.app.http.api.GoodsSku
import com.evbedor.app.http.api.ShopGoodsDetailApi
import com.evbedor.app.http.api.ShopGoodsDetailVO
import com.evbedor.app.http.api.Sku
import com.evbedor.app.http.model.HttpShopData
import com.evbedor.app.push.TencentManager
import com.youth.banner.indicator.CircleIndicator
import app.common.AppConfig
import app.ui.binding.ActivityShopGoodsDetailBinding
import app.adapter.BaseActivity
import app.common.AppState
import app.common.formatFloat
import app.common.hide
import app.common.show
import app.ui.adapter.GoodsAttrAdapter
import app.ui.adapter.SkuAdapter
import app.ui.dialog.CouponDialog
import app.ui.dialog.ShowSkuDialog
import app.ui.dialog.TipDialogs
import com.evbedor.app.ui.adapter.banner.ImageBannerAdapter
import com.evbedor.base.BaseDialog
import app.aop.SingleClick
import com.hjq.http.EasyHttp
import com.hjq.http.listener.HttpCallback
import okhttp3.Call

class ShopGoodsDetailActivity : BaseActivity() {
    private var pos = 0
    /**
     * Binds to the root view that already exists instead of inflating a new one, so the layout
     * returned by getLayoutId must be the one ActivityShopGoodsDetailBinding was generated from.
     */
    private val binding by viewBinding(emptyVbCallback()) { activity: ComponentActivity ->
        ActivityShopGoodsDetailBinding.bind(findRootView(activity))
    }
    /**
     * Stays -1 when the Intent has no "id" extra, and that value is still sent to
     * ShopGoodsDetailApi.
     */
    private var goodsId = -1
    /**
     * Null until bindDetail gets a non-null response, so the shop click and openPayPage read it
     * with safe calls and may put null extras.
     */
    private var detail: ShopGoodsDetailVO? = null
    private val linearLayoutManager by lazy {
        LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }
    private val goodsAttrAdapter by lazy {
        GoodsAttrAdapter()
    }

    private val flexLayoutManager by lazy {
        FlexboxLayoutManager(this)
    }
    private val skuAdapter by lazy {
        SkuAdapter()
    }
    /**
     * shopPhone and shopName are filled only by bindDetail; until then openChat takes its error
     * branch.
     */
    private var shopPhone = ""
    private var shopName = ""
    private var callMessage = ""
    private val copyText = StringBuffer()

    @SingleClick(3000)
    private fun setCopyText(str: String) {
        if (copyText.isBlank() && copyText.isEmpty()) {
            toast("没有可复制的内容")
            return
        }
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", copyText.toString())
        clipboard.setPrimaryClip(clip)
        toast("已经成功复制到剪贴板")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_goods_detail
    }

    override fun initView() {
        goodsId = intent.getIntExtra("id", -1)
        binding.recAtt.adapter = goodsAttrAdapter
        binding.recAtt.layoutManager = linearLayoutManager
        // The buy button and the SKU row both open the same SKU dialog.
        binding.tvGm.setOnClickListener {
            showSkuDialog()
        }
        binding.llKf.setOnClickListener {
            openChat()
        }

        binding.tvYhj.setOnClickListener {
            showCouponDialog()
        }

        binding.llSku.setOnClickListener {
            showSkuDialog()
        }

        binding.llShop.setOnClickListener {
            val intent = Intent(this, ShopFaceActivity::class.java)
            // Before the detail has loaded, detail is null, so no shop id is available for
            // ShopFaceActivity.
            intent.putExtra("id", detail?.shop?.id)
            startActivity(intent)
        }
    }


    override fun initData() {
        loadDetail()
    }

    override fun isStatusBarEnabled(): Boolean {
        return true
    }

    /**
     * Assigned only when the response has a non-empty coupon list, and never cleared after that.
     */
    private var coupons: List<Coupon>? = null
    private var goodsSku: GoodsSku? = null
    private fun loadDetail() {
        EasyHttp.get(this)
            .api(ShopGoodsDetailApi(goodsId))
            .request(object : HttpCallback<HttpShopData<ShopGoodsDetailVO>>(this) {
                override fun onSucceed(response: HttpShopData<ShopGoodsDetailVO>) {
                    // data may be null, and bindDetail then leaves the screen unchanged.
                    bindDetail(response.data)
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    private fun callPhone() {
        TipDialogs.TipDialog2(this)
            .setTitle("种苗电话")
            .setOkText("拨打电话")
            .setCancelText("取消")
            .setMessage(callMessage)
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // The number dialed is the service phone from AppConfig, not shopPhone;
                    // callMessage is only shown as text.
                    intent.data = Uri.parse("tel:${AppConfig.getServicePhone()}")
                    startActivity(intent)
                    dialog!!.dismiss()
                }
            }).show()
    }

    private fun openChat() {
        // Chat starts only when both values are non-empty. Otherwise the user is told to phone
        // instead.
        if (shopPhone.isNotEmpty() && shopName.isNotEmpty()) {
            TencentManager.startChat(shopName, shopPhone)
        } else {
            toast("客服信息错误,请拨打电话进行沟通")
        }
    }


    private fun showCouponDialog() {
        CouponDialog.Builder(this, 1)
            .setListener(object : CouponDialog.Builder.CouponListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, coupon: Coupon) {
                    // The coupon dialog is not dismissed here, so several coupons can be claimed
                    // one after another.
                    loadTicket(coupon.id)
                }
            }).setCoupons(coupons).show()
    }


    private fun loadTicket(id: Int) {
        EasyHttp.post(this).api(GetShopTicketApi(id))
            .request(object : HttpCallback<HttpShopData<Any>>(this) {
                override fun onSucceed(response: HttpShopData<Any>) {
                    toast(response.message)
                }

                // Runs the base failure handling first, then toasts the exception message, which
                // may be null.
                override fun onFail(call: Exception?) {
                    super.onFail(call)
                    toast(call?.message)
                }

                override fun onStart(call: Call?) {
                }
            })
    }

    private fun bindDetail(s: ShopGoodsDetailVO?) {
        if (s != null) {
            detail = s
            // goodsImg is a pipe-separated list, so "a.jpg|b.jpg" gives two banner pages. The same
            // list is passed to the preview, where the banner position selects the image.
            val images = s.goods.goodsImg.split("|")
            binding.banner.adapter = ImageBannerAdapter(images)
            binding.banner.indicator = CircleIndicator(this)
            binding.banner.addBannerLifecycleObserver(this)
            binding.banner.setOnBannerListener { _: Any, position: Int ->
                ImagePreviewActivity.start(this, images, position)
            }
            shopPhone = s.shop.phone
            shopName = s.shop.name
            binding.tvName.text = s.goods.title
            // Wraps the description so its images shrink to the WebView width. The base URL is
            // null, so the HTML is loaded without one.
            val style = "<html><head><style>img" +
                    " { max-width: 100%; height: auto; }</style></head><body>"
            val endStyle = "</body></html>"
            binding.web.loadDataWithBaseURL(
                null,
                style + s.goods.detail + endStyle,
                "text/html",
                "UTF-8",
                null
            )
            // If freight is null, tvBy keeps its layout text. Type 1 shows one text, and any other
            // type shows the other.
            s.freight?.let {
                binding.tvBy.text = if (it.type == 1) "买家承担运费" else "卖家包邮"
            }
            // Province, city and area are joined with no separator.
            binding.tvFxd.text = s.shop.province + s.shop.city + s.shop.area
            if (s.goodsParams.isNotEmpty()) {
                binding.llAtt.show()
                goodsAttrAdapter.setList(s.goodsParams)
            } else {
                binding.llAtt.hide()
            }

            // A zero goodPoint adds nothing to the price. With a price of 12.5 and a goodPoint of
            // 30, the text is "¥", then formatFloat(12.5), then "+30积分".
            val point = if (s.goods.goodPoint == 0) "" else "+${s.goods.goodPoint}积分"
            binding.tvPrice.text = "¥${formatFloat(s.goods.price)}${point}"
            binding.tvSku.text =
                s.goodsSku.attrKeyResultList.joinToString(" ", transform = { it.attrKey })
            goodsSku = s.goodsSku
            if (s.couponList.isNotEmpty()) {
                coupons = s.couponList
                binding.tvYhj.show()
            } else {
                binding.tvYhj.hide()
            }
        }
    }

    /**
     * Does nothing until bindDetail has stored goodsSku.
     */
    private fun showSkuDialog() {
        val currentSku = goodsSku ?: return
        ShowSkuDialog.SkuDialog(this)
            .setListener(object : ShowSkuDialog.SkuDialog.SkuDialogListener {
                override fun onShow(dialog: BaseDialog?) {
                    dialog?.dismiss()
                }

                override fun onConfirm(dialog: BaseDialog?, sku: Sku, count: Int) {
                    // The dialog is dismissed before openPayPage runs, so it stays closed even if
                    // the points check fails.
                    dialog?.dismiss()
                    openPayPage(sku, count)
                }
            }).setGoodsSku(currentSku).show()
    }

    private fun openPayPage(sku: Sku, count: Int) {
        // 判断积分够
        if (sku.point > 0) {
            // A missing shopPoint counts as 0 points. For example, if the SKU needs 50 points and
            // bonusPoint is 30, a toast is shown and the method returns. Points are only checked
            // here and not deducted.
            if ((AppState.shopPoint?.bonusPoint ?: 0) < sku.point) {
                toast("积分不足,无法购买该商品")
                return
            }
        }
        val intent = Intent(this, PayForShopGoodsActivity::class.java)
        // Passing the Sku as an extra requires it to be Parcelable or Serializable. The title,
        // shopId and cateIds extras are null when detail has not loaded.
        intent.putExtra("sku", sku)
        intent.putExtra("title", detail?.goods?.title)
        intent.putExtra("count", count)
        intent.putExtra("shopId", detail?.goods?.shopId)
        intent.putExtra("cargo", detail?.goods?.cateIds)
        startActivity(intent)
    }

    private fun onSkuSelected(sku: Sku, count: Int) {

    }

}
