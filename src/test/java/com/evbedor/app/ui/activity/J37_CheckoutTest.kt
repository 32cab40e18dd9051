/*
 * Drives the mall checkout and payment screens in Robolectric with a test server.
 * PayForShopGoodsActivity loads the default address, places the order for pricing and takes a
 * coupon. On pay it adds the order and starts PayForGoodsOrderActivity with the result, which pays
 * by balance, Alipay or WeChat and starts a result screen that reads payDetail. Each screen is
 * built from the intent its predecessor started, so the steps must run in this order. The balance
 * comes from AppState.userInfo, which balance() sets per test and signOut clears after each;
 * request bodies are URL-decoded before their JSON parts are checked.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.ShopGoodsAddOrderVO
import com.evbedor.app.http.api.Sku
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.wxapi.WXPayEntryActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder

class J37_CheckoutTest : StandInTest() {

    /**
     * A getter, so the application is fetched each time it is used rather than when the test
     * object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Default address 31 of member 5; its id and memberId lead the order/place body.
     */
    private val address = """{"code":200,"msg":"ok","data":{"id":31,"memberId":5,"realname":"王五","phone":"13800000001","area":"山东省 潍坊市 寿光市","address":"菜园路1号","status":"1"}}"""

    /**
     * The order as order/add returns it: Gson serializes it into that answer, and the later
     * payment screens get it directly as the "info" extra.
     */
    private val order = ShopGoodsAddOrderVO(26f, listOf("NO601"), "PAY601")

    @After
    fun signOut() {
        // Clears the user so a balance set by one test doesn't carry into the next.
        AppState.userInfo = null
    }

    private fun balance(amount: Double) {
        // Only the phone and the distribution balance are given; the balance is what the payment
        // screen shows and checks.
        AppState.userInfo = Gson().fromJson("""{"phonenumber":"13800000001","appDistAccount":{"distBalance":$amount}}""", UserInfo::class.java)
    }

    /** The checkout as the goods page opens it: two bags of the 12.5 SKU. */
    private fun checkout() = Robolectric.buildActivity(PayForShopGoodsActivity::class.java, Intent(app, PayForShopGoodsActivity::class.java)
        .putExtra("sku", Gson().fromJson("""{"id":7001,"goodsId":901,"attrSymbolName":"1袋","attrSymbolPath":"1","price":12.5,"point":0,"stock":100,"img":""}""", Sku::class.java))
        .putExtra("title", "番茄种子").putExtra("count", 2).putExtra("shopId", 101).putExtra("cargo", "1,11")).setup().get()

    /**
     * Answers payDetail for the result screens: status 1, the amount 26.0 that is shown, and the
     * method string that picks the payment-type text.
     */
    private fun payState(orderNo: String, status: Int, method: String) = server.answer("mall/member/order/payDetail",
        """{"code":200,"msg":"ok","data":{"payOrderNo":"$orderNo","status":$status,"amount":26.0,"payMethod":"$method","addTime":1714530000000}}""")

    @Test
    fun J37_checkoutWithACouponPlacesTheOrderAndPaysItFromTheBalance() {
        balance(100.0)
        server.answer("mall/member/address/getDefaltAddress", address)
        // Placing returns one shop group with freight 6 and two of SKU 7001 at 12.5: 2 × 12.5 + 6
        // = 31, the first total shown.
        server.answer("mall/member/order/place", """{"code":200,"msg":"ok","data":[{"freightFee":6,"shopId":101,"shopName":"绿源农资",
            "goodsList":[{"buyNum":2,"goodsSku":{"id":7001,"price":12.5,"point":0}}]}]}""")
        server.answer("mall/member/order/getCouponSelector", """{"code":200,"msg":"ok","data":[{"id":61,"name":"满20减5","type":1,"amount":5,"fullAmount":20,"validityType":1}]}""")
        server.answer("mall/member/order/add", """{"code":200,"msg":"ok","data":${Gson().toJson(order)}}""")
        server.answer("mall/member/order/pay", """{"code":200,"msg":"ok","data":{"payOrderNo":"PAY601","message":""}}""")
        payState("PAY601", 1, "pfBalance")
        val pay = checkout()
        // The total reads "31.00" only after both the address and the place answers are in.
        waitUntil { textOf(pay.window.decorView, R.id.tv_goods_price) == "31.00" }
        assertEquals("王五", textOf(pay.window.decorView, R.id.tv_user_name))
        assertEquals("¥6", textOf(pay.window.decorView, R.id.tv_kdyf))
        val placing = URLDecoder.decode(server.requests.last { it.path == "mall/member/order/place" }.body, "UTF-8")
        // The place body is form-encoded: address id and member id first, then goodsParams as a
        // JSON array with the SKU id and count.
        assertTrue(placing, placing.startsWith("id=31&memberId=5&goodsParams=[{") && placing.contains("\"skuId\":7001") && placing.contains("\"num\":2"))

        pay.findViewById<View>(R.id.ll_yhj).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rec_mid) != null }
        clickItemChild(ShadowDialog.getLatestDialog().findViewById(R.id.rec_mid), 0)
        // Coupon 61 needs 20 and takes 5 off; the 25 of goods clears 20, so 31 − 5 = 26, now shown
        // without decimals.
        assertEquals("-¥5", textOf(pay.window.decorView, R.id.tv_yhj))
        assertEquals("26", textOf(pay.window.decorView, R.id.tv_goods_price))

        pay.findViewById<View>(R.id.btn_pay).performClick()
        // The order is added asynchronously, so the wait is on the started intent; peeking leaves
        // it in place for nextStartedActivity below.
        waitUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val placed = URLDecoder.decode(server.requests.last { it.path == "mall/member/order/add" }.body, "UTF-8")
        // The add body carries the chosen coupon, the SKU and the address fields.
        assertTrue(placed, placed.contains("\"couponId\":61") && placed.contains("\"skuId\":7001") && placed.contains("realname=王五"))

        val payment = Robolectric.buildActivity(PayForGoodsOrderActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        assertEquals("订单号:PAY601", textOf(payment.window.decorView, R.id.tv_order_no))
        // The balance 100.0 is shown as given; tapping ll_ye checks cb_ye to choose it.
        assertEquals("¥100.0", textOf(payment.window.decorView, R.id.tv_kyye))
        payment.findViewById<View>(R.id.ll_ye).performClick()
        assertTrue(payment.findViewById<CheckBox>(R.id.cb_ye).isChecked)
        payment.findViewById<View>(R.id.btn_pay_to_shop).performClick()
        waitUntil { shadowOf(payment).peekNextStartedActivity() != null }
        // Paying by balance sends the payOrderNo from the add answer with payMethod pfBalance.
        assertTrue(server.requests.last { it.path == "mall/member/order/pay" }.body.contains("payOrderNo=PAY601&payMethod=pfBalance"))

        val result = Robolectric.buildActivity(ShopPayStateActivity::class.java, shadowOf(payment).nextStartedActivity).setup().get()
        // The result screen reads payDetail: the amount 26.0 is shown as "26元", and the method
        // pfBalance as the balance text.
        waitUntil { textOf(result.window.decorView, R.id.tv_price) == "26元" }
        assertEquals("支付方式: 余额", textOf(result.window.decorView, R.id.tv_type))
        result.findViewById<View>(R.id.tv_go_order).performClick()
        // tv_go_order leads on to the order list.
        assertEquals(ShopOrderActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)

        // Alipay: the stand-in answers unpaid, and the result screen says so
        server.answer("mall/member/order/pay", """{"code":200,"msg":"ok","data":{"payOrderNo":"PAY601","message":"app_id=1&biz_content=PAY601"}}""")
        // A fresh payment screen opened directly from the order extra, as the checkout opens it.
        val alipay = Robolectric.buildActivity(PayForGoodsOrderActivity::class.java, Intent(app, PayForGoodsOrderActivity::class.java).putExtra("info", order)).setup().get()
        alipay.findViewById<View>(R.id.ll_alipay).performClick()
        alipay.findViewById<View>(R.id.btn_pay_to_shop).performClick()
        waitUntil { shadowOf(alipay).peekNextStartedActivity() != null }
        assertTrue(server.requests.last { it.path == "mall/member/order/pay" }.body.contains("payOrderNo=PAY601&payMethod=aliPay"))
        // The intent started after an Alipay payment is read as PayStateActivity, not the shop
        // result screen used for the balance.
        val unpaid = Robolectric.buildActivity(PayStateActivity::class.java, shadowOf(alipay).nextStartedActivity).setup().get()
        assertEquals("支付失败", textOf(unpaid.window.decorView, R.id.tv_state))
    }

    @Test
    fun aWeChatPaymentStaysUnpaidUntilWeChatAnswersAndAShortBalanceCannotBeChosen() {
        // 10.0 is less than the order's 26, so the balance row is disabled and shows the shortfall
        // text.
        balance(10.0)
        // Reset so the wait below sees the value the WeChat pay path writes.
        AppState.draftText = ""
        // The message carries WeChat's pay request as escaped JSON inside the data string.
        server.answer("mall/member/order/pay", """{"code":200,"msg":"ok","data":{"payOrderNo":"PAY601",
            "message":"{\"partnerId\":\"p\",\"prepayId\":\"wx6\",\"packageVal\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timestamp\":\"1700000000\",\"sign\":\"s\"}"}}""")
        payState("PAY601", 1, "wxPay")
        val payment = Robolectric.buildActivity(PayForGoodsOrderActivity::class.java, Intent(app, PayForGoodsOrderActivity::class.java).putExtra("info", order)).setup().get()
        assertEquals("当前余额不足 ¥10.0", textOf(payment.window.decorView, R.id.tv_kyye))
        assertFalse(payment.findViewById<View>(R.id.ll_ye).isEnabled)

        payment.findViewById<View>(R.id.ll_wx).performClick()
        payment.findViewById<View>(R.id.btn_pay_to_shop).performClick()
        // draftText becomes "shop" once the WeChat request is handed off, and no screen is started
        // until WeChat answers.
        waitUntil { AppState.draftText == "shop" }
        idleFor()
        assertNull(shadowOf(payment).nextStartedActivity)

        // the test's own call: WeChat answers that it took the payment
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // A BaseResp reporting the pay command type, with every other field left at its default,
        // goes to onResp the way WeChat's answer would.
        entry.onResp(object : BaseResp() {
            override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX
        })
        // onResp starts the shop result screen, which reads payDetail and shows the wxPay method
        // and the payOrderNo.
        val result = Robolectric.buildActivity(ShopPayStateActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        waitUntil { textOf(result.window.decorView, R.id.tv_type) == "支付方式: 微信" }
        assertEquals("订单编号: PAY601", textOf(result.window.decorView, R.id.tv_order_id))
    }

    @Test
    fun anOrderWithoutAnAddressIsRefused() {
        // An answer without data means there is no default address, so the no-address row shows.
        server.answer("mall/member/address/getDefaltAddress", """{"code":200,"msg":"ok"}""")
        val pay = checkout()
        waitUntil { pay.findViewById<View>(R.id.ll_no_address).visibility == View.VISIBLE }
        // Paying then stops at a toast and never calls order/add.
        pay.findViewById<View>(R.id.btn_pay).performClick()
        assertEquals("请选择收货地址", latestToast())
        assertTrue(server.requests.none { it.path == "mall/member/order/add" })
    }

    @Test
    fun aCouponPickedBeforeAnyAddressIsShown() {
        // With no address the coupon still applies: the selector opens and its first coupon is
        // shown as −¥5.
        server.answer("mall/member/address/getDefaltAddress", """{"code":200,"msg":"ok"}""")
        server.answer("mall/member/order/getCouponSelector", """{"code":200,"msg":"ok","data":[{"id":61,"name":"满20减5","type":1,"amount":5,"fullAmount":20,"validityType":1}]}""")
        val pay = checkout()
        waitUntil { pay.findViewById<View>(R.id.ll_no_address).visibility == View.VISIBLE }
        pay.findViewById<View>(R.id.ll_yhj).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rec_mid) != null }
        clickItemChild(ShadowDialog.getLatestDialog().findViewById(R.id.rec_mid), 0)
        assertEquals("-¥5", textOf(pay.window.decorView, R.id.tv_yhj))
    }
}
