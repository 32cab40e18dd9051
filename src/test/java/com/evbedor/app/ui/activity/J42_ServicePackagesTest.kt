/*
 * Tests service-package purchase: the cloud-control and traffic device lists, the package screen
 * that prices the chosen devices, the payment screen for WeChat and Alipay, and the result screen.
 * Each screen is built from the intent the one before it started. WeChat's success is simulated by
 * calling the pay entry activity's onResp directly. AppState.retryCount signals that an order was
 * created: a test sets it to -1 and waits until the pay step leaves the order id there.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.BuyServiceInfo
import com.evbedor.app.http.api.TrafficServiceInfo
import com.evbedor.app.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@Config(qualifiers = "h1600dp") // a tall screen: the lists sit below the labelled rows and tiles
class J42_ServicePackagesTest : StandInTest() {

    /** WeChat's answer to a payment, as WeChat would bring it to the app. */
    private fun weChatPaid(errCode: Int) = object : BaseResp() {
        // The pay command type marks this response as a payment answer.
        override fun getType() = ConstantsAPI.COMMAND_PAY_BY_WX
    }.apply { this.errCode = errCode }

    /**
     * Two devices priced 5.0 and 7.0, and d2 has no residue left. Both the cloud and traffic tests
     * list them.
     */
    private val devices = """{"code":200,"msg":"ok","data":[
        {"id":"d1","refName":"1号棚控制器","cloudControlPrice":5.0,"totalVal":30,"usedVal":20,"residueVal":10,"status":1,"type":1},
        {"id":"d2","refName":"2号棚控制器","cloudControlPrice":7.0,"totalVal":30,"usedVal":30,"residueVal":0,"status":1,"type":1}]}"""

    private fun text(view: View, id: Int) = textOf(view, id)

    @Test
    fun J42_renewTwoDevicesWithAPackageSeeThePriceDetailAndPayByWeChat() {
        server.answer("app/servicePackage/listDevice/1", devices)
        server.answer("app/servicePackage/listSelect/1", """{"code":200,"msg":"ok","data":[
            {"id":"p1","name":"1个月","packageNum":1,"price":0,"deductionAmount":0,"type":1},
            {"id":"p12","name":"12个月","packageNum":12,"price":0,"deductionAmount":2.0,"type":1}]}""")
        // Creating the order answers id 77, which the pay step leaves in AppState.retryCount.
        server.answer("app/order/addServiceOrder", """{"code":200,"msg":"ok","data":{"id":77,"orderNo":"SO77","partnerid":"p","prepayid":"wx1",
            "package":"Sign=WXPay","noncestr":"n","timestamp":"1700000000","sign":"s","orderInfo":""}}""")
        // Order details the result screen loads: the order number, an actual expense of 140.0 and
        // the channel.
        server.answer("app/order/77", """{"code":200,"msg":"ok","data":{"id":77,"orderNo":"SO77","actualExpense":140.0,"createTime":"2024-05-01 10:00:00",
            "payChannelName":"微信支付","orderDetailsList":[{"productName":"云控服务","remark":"12个月"}]}}""")
        // Reset so that the wait for 77 cannot pass on a value left by an earlier test.
        AppState.retryCount = -1
        val cloud = Robolectric.buildActivity(CloudServicesActivity::class.java).setup().get()
        idleFor()
        waitUntil { text(cloud.window.decorView, R.id.tv_count) == "2台设备" }
        // Selecting all puts both devices into the purchase.
        cloud.findViewById<View>(R.id.tv_all).performClick()
        cloud.findViewById<View>(R.id.btn_buy).performClick()

        val buy = Robolectric.buildActivity(BuyCloudServicesActivity::class.java, shadowOf(cloud).nextStartedActivity).setup().get()
        idleFor()
        // The first package is preselected: 1 month × (5.0 + 7.0) with no deduction gives 12.0.
        waitUntil { text(buy.window.decorView, R.id.tv_price) == "¥ 12.0" }
        clickItemChild(buy.findViewById(R.id.recycler_view), 1, R.id.ll_root)
        // For the 12-month package, 12 × 12.0 = 144, and the asserted 140.0 fits the 2.0 deduction
        // taken once for each of the two devices.
        assertEquals("¥ 140.0", text(buy.window.decorView, R.id.tv_price))
        buy.findViewById<View>(R.id.tv_detail).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rec_view)
        // The price-detail dialog lists six rows. Its last row holds the total without the space
        // the screen's price text has.
        assertEquals(6, rows.adapter!!.itemCount)
        waitUntil { rows.findViewHolderForAdapterPosition(5) != null }
        assertEquals("¥140.0", rows.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.tv_price).text)
        ShadowDialog.getLatestDialog().dismiss()
        buy.findViewById<View>(R.id.tv_buy).performClick()

        val pay = Robolectric.buildActivity(PayForServicesActivity::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        assertEquals("¥ 140.0", text(pay.window.decorView, R.id.tv_price))
        // The description joins the chosen device names with commas ahead of the service name.
        assertEquals("设备: 1号棚控制器, 2号棚控制器.   购买云控服务", text(pay.window.decorView, R.id.tv_desc))
        pay.findViewById<View>(R.id.btn_pay).performClick()
        // retryCount turning 77 shows that the create-order call has answered and the payment has
        // started.
        waitUntil { AppState.retryCount == 77 }
        val order = server.requests.last { it.path == "app/order/addServiceOrder" }.body
        // The order carries the chosen package id and both device ids, in list order.
        assertTrue(order, order.contains("\"serviceConfigId\":\"p12\"") && order.contains("\"serviceOrderDetailReqs\":[\"d1\",\"d2\"]"))
        // WeChat isn't here: nothing answers, the order stays unpaid
        idleFor()
        // While the payment has no answer, the pay screen starts nothing.
        assertNull(shadowOf(pay).nextStartedActivity)

        // the test's own call: WeChat comes back with the payment made
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // ERR_OK makes the entry activity start the result screen.
        entry.onResp(weChatPaid(BaseResp.ErrCode.ERR_OK))
        val state = Robolectric.buildActivity(PayStateActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        // The result screen loads order 77 and shows its number, a success state and the actual
        // expense without a currency sign.
        waitUntil { text(state.window.decorView, R.id.tv_order_id) == "订单编号: SO77" }
        assertEquals("支付成功", text(state.window.decorView, R.id.tv_state))
        assertEquals("140.0", text(state.window.decorView, R.id.tv_price))
    }

    @Test
    fun anAlipayPaymentAnswersUnpaidAndShowsTheFailedResult() {
        // Only orderInfo is set. There are no WeChat prepay fields in this answer.
        server.answer("app/order/addServiceOrder", """{"code":200,"msg":"ok","data":{"id":79,"orderNo":"SO79","orderInfo":"app_id=1&biz_content=x"}}""")
        server.answer("app/order/79", """{"code":200,"msg":"ok","data":{"id":79,"orderNo":"SO79","actualExpense":25.0,"orderDetailsList":[]}}""")
        // Built directly with a traffic-type intent: type 7, price 25.0, an empty device list and
        // one package.
        val pay = Robolectric.buildActivity(PayForServicesActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PayForServicesActivity::class.java)
            .putExtra("type", 7).putExtra("price", 25.0).putExtra("list", arrayListOf<TrafficServiceInfo>())
            .putExtra("goods", BuyServiceInfo("", "", 5.0, 0, null, "t1", "10G", 1, 30.0, 2, "", ""))).setup().get()
        // Choosing Alipay before paying makes the order carry payChannel 2.
        pay.findViewById<View>(R.id.ll_alipay).performClick()
        pay.findViewById<View>(R.id.btn_pay).performClick()
        // The Alipay payment ends unpaid here. The pay screen still opens the result page, which
        // reads order id 79 and shows the failed state.
        waitUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val state = Robolectric.buildActivity(PayStateActivity::class.java, shadowOf(pay).nextStartedActivity).setup().get()
        assertEquals(79, state.intent.getIntExtra("id", -1))
        assertEquals("支付失败", text(state.window.decorView, R.id.tv_state))
        assertTrue(server.requests.last { it.path == "app/order/addServiceOrder" }.body.contains("\"payChannel\":2"))
    }

    @Test
    fun trafficRenewalWithNoDeviceChosenIsRefusedAndAChosenOnePaysThePackageLessItsDeduction() {
        // The same two devices under type 2, with two traffic packages: 30.0 less 5.0, and 100.0
        // less 10.0.
        server.answer("app/servicePackage/listDevice/2", devices)
        server.answer("app/servicePackage/listSelect/2", """{"code":200,"msg":"ok","data":[
            {"id":"t1","name":"10G","packageNum":1,"price":30.0,"deductionAmount":5.0,"type":2},
            {"id":"t2","name":"50G","packageNum":1,"price":100.0,"deductionAmount":10.0,"type":2}]}""")
        val traffic = Robolectric.buildActivity(TrafficServicesActivity::class.java).setup().get()
        idleFor()
        waitUntil { text(traffic.window.decorView, R.id.tv_count) == "2台设备" }
        traffic.findViewById<View>(R.id.btn_buy).performClick()
        // With no device checked, buy only shows a toast and starts nothing.
        assertEquals("没有选择需要续费的设备", latestToast())
        assertNull(shadowOf(traffic).nextStartedActivity)

        // Checking row 1 selects d2 alone.
        clickItemChild(traffic.findViewById(R.id.recycler_view), 1, R.id.fl_cb)
        traffic.findViewById<View>(R.id.btn_buy).performClick()
        val intent: Intent = shadowOf(traffic).nextStartedActivity
        // Traffic purchases are passed on as type 7.
        assertEquals(7, intent.getIntExtra("type", -1))
        val buy = Robolectric.buildActivity(BuyCloudServicesActivity::class.java, intent).setup().get()
        // The device-name field carries a fixed prefix before the name, so the prefix is removed
        // before comparing.
        assertEquals("2号棚控制器", text(buy.window.decorView, R.id.tv_device_name)!!.removePrefix("设备"))
        idleFor()
        // One device on the first package: 30.0 − 5.0 = 25.0.
        waitUntil { text(buy.window.decorView, R.id.tv_price) == "¥ 25.0" }
        clickItemChild(buy.findViewById(R.id.recycler_view), 1, R.id.ll_root)
        // One device on the second package: 100.0 − 10.0 = 90.0.
        assertEquals("¥ 90.0", text(buy.window.decorView, R.id.tv_price))
    }

    @Test
    fun cloudControlDevicesChosenInTheBottomDialogOpenTheServicePurchase() {
        // Type 1 decides the buy button's label.
        val control = Robolectric.buildActivity(CloudControlActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CloudControlActivity::class.java).putExtra("type", 1)).setup().get()
        assertEquals("延长使用", text(control.window.decorView, R.id.btn_buy))
        // The device list fills after a delay, so two seconds of idle time pass before its 20 rows
        // are counted.
        idleFor(2_000)
        assertEquals(20, control.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        control.findViewById<View>(R.id.btn_buy).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The bottom dialog's first child is the device list, and row 0 is chosen.
        clickItemChild(dialog.findViewById<ViewGroup>(R.id.ll_ui_container).getChildAt(0) as RecyclerView, 0)
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        // The toast echoes the chosen index-to-name map.
        assertEquals("确定了：{0=设备1}", latestToast())
        // The purchase screen starts only after a delay, so idle time passes before its intent is
        // read.
        idleFor(1_500)
        val buyServer = Robolectric.buildActivity(BuyServerActivity::class.java, shadowOf(control).nextStartedActivity).setup().get()
        idleFor(2_500)
        // The purchase screen's package list shows four rows after its own delay.
        assertEquals(4, buyServer.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
