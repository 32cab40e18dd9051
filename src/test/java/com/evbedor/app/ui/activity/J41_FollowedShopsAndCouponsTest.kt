/*
 * Tests the followed-shops list. It loads two shops, unfollows the second through a confirm dialog
 * and reloads to one, then checks that the coupon screen opens on its empty view. The unfollow
 * waits for the first refresh to settle. The list answer is replaced before confirming so that the
 * reload returns a single shop.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class J41_FollowedShopsAndCouponsTest : StandInTest() {

    @Test
    fun J41_followedShopsListUnfollowsAShopAndCouponsOpen() {
        server.answer("mall/member/collectShop/getList", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,
            "items":[{"id":11,"shopId":101,"shopName":"绿源农资","memberName":"张三","headImg":""},{"id":12,"shopId":102,"shopName":"丰收种苗","memberName":"李四","headImg":""}]}}""")
        // The toast awaited later is not this answer's msg, so the success text comes from the
        // screen, not the server.
        server.answer("mall/member/collectShop/collectOrNoShop", """{"code":200,"msg":"已取消关注"}""")
        val activity = Robolectric.buildActivity(ShopCollectControllerActivity::class.java).setup().get()
        idleFor()
        val list = activity.findViewById<RecyclerView>(R.id.rec_goods)
        waitUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        assertEquals("丰收种苗", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_name).text)

        // unfollow once the first load's refresh has closed (a refresh still closing takes no new one)
        waitUntil { idleFor(50); activity.findViewById<SmartRefreshLayout>(R.id.smart).state == RefreshState.None }
        // The follow button on row 1 only opens a confirm dialog, and the request goes out on OK.
        clickItemChild(list, 1, R.id.tv_gz)
        // Re-answered before OK is tapped, because confirming triggers the reload that must see
        // one shop.
        server.answer("mall/member/collectShop/getList", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":1,"lastPage":true,
            "items":[{"id":11,"shopId":101,"shopName":"绿源农资","memberName":"张三","headImg":""}]}}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        waitUntil { idleFor(50); ShadowToast.showedToast("删除成功") && list.adapter!!.itemCount == 1 }
        // The unfollow sends the row's shopId (102), not its row id (12).
        assertEquals("shopId=102", server.requests.last { it.path == "mall/member/collectShop/collectOrNoShop" }.body)

        val coupons = Robolectric.buildActivity(MyYHJActivity::class.java).setup().get()
        // No coupon answer is registered in this test, and the screen shows its empty image.
        assertEquals(View.VISIBLE, coupons.findViewById<View>(R.id.iv_empty).visibility)
    }
}
