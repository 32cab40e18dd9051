/*
 * Drives the shop order list in Robolectric with a test server. ShopOrderActivity hosts
 * OrderListFragment tabs whose rows pay, cancel or track an order and open its detail, where
 * receipt is confirmed. Each action's request is checked through what was sent to its path, and
 * toasts carry the answer's msg. The companion's JSON builders are shared with the refunds test,
 * which imports shopOrder and line.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import app.ui.mine.OrderListFragment
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class J38_ShopOrdersTest : StandInTest() {

    @Test
    fun J38_shopOrdersListedByStatePaidCancelledTrackedAndConfirmed() {
        // Order 501 has status 0 and order 502 status 2, in that list order, so row 0 is unpaid
        // and row 1 is shipped.
        server.answer("mall/member/order/getList", page(shopOrder(501, 0), shopOrder(502, 2)))
        server.answer("mall/member/order/pay", """{"code":200,"msg":"ok","data":{"payOrderNo":"PAY501",
            "message":"{\"partnerId\":\"p\",\"prepayId\":\"wx5\",\"packageVal\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timestamp\":\"1700000000\",\"sign\":\"s\"}"}}""")
        server.answer("mall/member/order/cancel", """{"code":200,"msg":"订单已取消"}""")
        server.answer("mall/member/order/getFreightList", """{"code":200,"msg":"ok","data":{"orderFreight":{"deliveryName":"顺丰速运","deliveryNo":"SF1234"},
            "freightDetailList":[{"id":1,"detail":"已签收","addTime":0},{"id":2,"detail":"运输中","addTime":0}]}}""")
        server.answer("mall/member/order/get", """{"code":200,"msg":"ok","data":${shopOrder(502, 2)}}""")
        server.answer("mall/member/order/confirm", """{"code":200,"msg":"已确认收货"}""")
        // Reset so the wait below sees the WeChat pay path set it to "shop".
        AppState.draftText = ""
        val controller = Robolectric.buildActivity(ShopOrderActivity::class.java).setup()
        val orders = controller.get()
        idleFor()
        // The first OrderListFragment is the all-orders tab, whose first request carries no status
        // filter.
        val all = orders.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>()[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { all.adapter!!.itemCount == 2 }
        assertTrue(!server.requests.first { it.path == "mall/member/order/getList" }.query.orEmpty().contains("status"))

        // pay the unpaid one by WeChat, the picker's first choice: the payment goes to WeChat, which isn't here
        clickItemChild(all, 0, R.id.tv_pay)
        // tv_pay opens a method picker, and confirming takes its first choice, WeChat.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        waitUntil { AppState.draftText == "shop" }
        // The payOrderNo from the pay answer is left in AppState.errorMessage.
        assertEquals("PAY501", AppState.errorMessage)
        assertTrue(sent("mall/member/order/pay").contains("payOrderNo=PAY501&payMethod=wxPay"))

        // On the unpaid row tv_delete cancels, and the cancel posts the order id.
        clickItemChild(all, 0, R.id.tv_delete)
        waitUntil { ShadowToast.showedToast("订单已取消") }
        assertEquals("orderId=501", sent("mall/member/order/cancel"))

        // the shipped one's logistics
        clickItemChild(all, 1, R.id.tv_delete)
        // On the shipped row the same tv_delete opens the logistics dialog, filled from
        // getFreightList with carrier name, tracking number and the two detail entries.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_desc)?.text == "顺丰速运" }
        val track = ShadowDialog.getLatestDialog()
        assertEquals("SF1234", track.findViewById<TextView>(R.id.tv_no).text)
        assertEquals(2, track.findViewById<RecyclerView>(R.id.rec_mid).adapter!!.itemCount)
        track.dismiss()

        // its detail confirms receipt
        clickItemChild(all, 1, R.id.ll_root)
        // Built from the intent the row tap started; the detail reloads order 502 from order/get.
        val detail = Robolectric.buildActivity(ShopOrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        idleFor()
        waitUntil { detail.findViewById<TextView>(R.id.tv_state).text == "待收货" }
        // payPrice 37.5 is shown as the amount paid; for status 2, tv_pay confirms receipt.
        assertEquals("实付款 : ¥37.5", detail.findViewById<TextView>(R.id.tv_zj).text)
        detail.findViewById<View>(R.id.tv_pay).performClick()
        waitUntil { ShadowToast.showedToast("已确认收货") }
        assertEquals("orderId=502", sent("mall/member/order/confirm"))

        // the to-ship tab lists status 1
        orders.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
        idleFor()
        waitUntil { server.requests.any { it.path == "mall/member/order/getList" && it.query.orEmpty().contains("status=1") } }
        // The controller is kept so the activity can be destroyed once the status=1 request has
        // been seen.
        controller.destroy()
    }

    companion object {
        /**
         * Wraps order JSON objects as one last page whose total is their count.
         */
        fun page(vararg items: String) =
            """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":${items.size},"lastPage":true,"items":[${items.joinToString(",")}]}}"""

        /** A shop order of [status] with one line, or the lines given. */
        fun shopOrder(id: Int, status: Int, lines: String = line(id * 10 + 1, status, 0)) =
            """{"memberId":5,"shopPhone":"13700000000","shopName":"绿源农资","order":{"id":$id,"status":$status,"orderNo":"NO$id","payOrderNo":"PAY$id",
            "shopName":"绿源农资","payPrice":37.5,"totalPrice":37.5,"freightFee":0,"couponAmount":0,"payEndTime":0,"buyTime":1714530000000,
            "receiveName":"王五","receivePhone":"13800000001","receiveAddress":"山东省 潍坊市 寿光市菜园路1号"},"orderDetailList":[$lines]}"""

        /**
         * One line of three at 12.5; status is the line's status, and refundStatus decides what
         * the refund test expects the line's tv_tk tap to open.
         */
        fun line(id: Int, status: Int, refundStatus: Int) =
            """{"id":$id,"goodsName":"番茄种子","goodsParamName":"1袋","goodsMainImg":"","buyPrice":12.5,"buyNum":3,"status":$status,"refundStatus":$refundStatus,"target":0}"""
    }
}
