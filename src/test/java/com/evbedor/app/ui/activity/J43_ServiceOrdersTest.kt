/*
 * Tests the service-order list. The all tab loads without a state filter, and an unpaid order is
 * paid again. Its detail screen shows the price and a pay button and deletes the order, after
 * which the list reloads to one order. The unpaid tab then asks for state 1. The list answer is
 * replaced before the delete so the reload sees one order, and the delete waits for the first
 * refresh to settle.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class J43_ServiceOrdersTest : StandInTest() {

    @Test
    fun J43_serviceOrdersListByStatePayAgainOpenTheDetailAndDeleteIt() {
        server.answer("app/order/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":[
            {"id":77,"orderNo":"SO77","orderState":1,"orderType":6,"orderTypeName":"云控服务","payChannel":1,"actualExpense":140.0,"createTime":"2024-05-01 10:00:00"},
            {"id":78,"orderNo":"SO78","orderState":9,"orderType":7,"orderTypeName":"流量服务","payChannel":1,"actualExpense":25.0,"createTime":"2024-04-01 10:00:00"}]}}""")
        server.answer("app/order/toPay/77", """{"code":200,"msg":"ok","data":{"id":77,"orderNo":"SO77","partnerid":"p","prepayid":"wx2",
            "package":"Sign=WXPay","noncestr":"n","timestamp":"1700000000","sign":"s","orderInfo":""}}""")
        server.answer("app/order/77", """{"code":200,"msg":"ok","data":{"id":77,"orderNo":"SO77","orderState":1,"orderType":6,"orderTypeName":"云控服务",
            "totalExpense":144.0,"actualExpense":140.0,"createTime":"2024-05-01 10:00:00","orderDetailsList":[]}}""")
        // Reset so that the wait for order id 77 passes only after the pay-again call.
        AppState.retryCount = -1
        val controller = Robolectric.buildActivity(OrderActivity::class.java).setup()
        val orders = controller.get()
        idleFor()
        // The first OrderListFragment2 in the manager holds the all tab, whose list the test
        // follows.
        val all = orders.supportFragmentManager.fragments.filterIsInstance<app.ui.mine.OrderListFragment2>()[0].requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { all.adapter!!.itemCount == 2 }
        // The all tab sends no orderState parameter at all.
        assertTrue(!server.requests.first { it.path == "app/order/list" }.query.orEmpty().contains("orderState"))
        // Order state 1 shows as unpaid.
        assertEquals("未支付", all.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_state).text)

        // pay again: the order's channel (WeChat) gets a fresh payment; nothing pays it here
        clickItemChild(all, 0, R.id.tv_pay)
        waitUntil { AppState.retryCount == 77 }

        // A row tap opens the detail screen for that order.
        clickItemChild(all, 0, R.id.ll_root)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_order).text == "订单编号: SO77" }
        // The real-price text has a leading space before the currency sign.
        assertEquals(" ¥ 140.0", detail.findViewById<TextView>(R.id.tv_real_price).text)
        // The pay button shows while the order is still in state 1.
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_pay).visibility)
        // Re-answered before the delete, so the reload that follows returns only order 78.
        server.answer("app/order/list", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":1,"lastPage":true,"items":[
            {"id":78,"orderNo":"SO78","orderState":9,"orderType":7,"orderTypeName":"流量服务","payChannel":1,"actualExpense":25.0,"createTime":"2024-04-01 10:00:00"}]}}""")
        // delete once the list's first refresh has closed (a refresh still closing takes no new one)
        waitUntil { idleFor(50); (all.parent as View).findViewById<SmartRefreshLayout>(R.id.smart).state == RefreshState.None }
        detail.findViewById<View>(R.id.tv_delete).performClick()
        waitUntil { detail.isFinishing }
        latestToast()
        assertTrue(ShadowToast.showedToast("删除成功"))
        // The delete uses the same path as the detail fetch, told apart by the DELETE method.
        assertEquals("DELETE", server.requests.last { it.path == "app/order/77" }.method)
        idleFor()
        // After the detail finishes the list reloads, and idle time lets that request run.
        waitUntil { all.adapter!!.itemCount == 1 }

        // the unpaid tab asks for state 1
        orders.findViewById<TabLayout>(R.id.tab).getTabAt(2)!!.select()
        idleFor()
        waitUntil { server.requests.any { it.path == "app/order/list" && it.query!!.contains("orderState=1") } }
        controller.destroy()
    }
}
