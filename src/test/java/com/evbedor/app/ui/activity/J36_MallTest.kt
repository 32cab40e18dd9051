/*
 * Drives the mall screens in Robolectric against a test server whose paths are given fixed JSON
 * answers before each screen loads. The screens are ShopFragment's category tabs and new-goods
 * list, the goods detail with its coupon and SKU dialogs, the storefront and the category goods
 * grid. Each step registers answers with server.answer, acts through views or dialog rows, and
 * polls with waitUntil until the asynchronous result lands. It then checks rendered text, a
 * request's path, query or body, or the extras of the next started activity. Screens reached by
 * intent are rebuilt from that captured intent, so data passes between them only as extras.
 * AppState.shopPoint is set by one test and cleared after each.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import app.ui.adapter.ShopGoodsGridAdapter
import app.ui.mine.ShopFragment
import app.ui.mine.ShopTypeFragment2
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.Sku
import com.evbedor.app.http.api.ShopPointVO
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A tall screen, so that the mall's flat page shows all its lists at once. */
@Config(qualifiers = "h1600dp")
class J36_MallTest : StandInTest() {

    /**
     * Two goods of shop 101, both with cateIds "1,11"; the same list fills all three home lists,
     * the storefront page and the category grid, so each of those holds 2 items, with 901 at
     * position 0 and 902 at position 1.
     */
    private val goods = """[{"id":901,"title":"番茄种子","price":12.5,"sellNum":10,"description":"早熟","mainImg":"","shopId":101,"cateIds":"1,11"},
        {"id":902,"title":"黄瓜种子","price":8.0,"sellNum":3,"description":"高产","mainImg":"","shopId":101,"cateIds":"1,11"}]"""

    /**
     * The goods/get answer for goods 901: freight type 2, two coupons of shop 101, one attribute
     * key with two values, and two SKUs whose attrSymbolPath 1 and 2 match those value ids; SKU
     * 7001 costs 12.5 with no points, SKU 7002 costs 55.0 plus 20 points with stock 20.
     */
    private val detail = """{"code":200,"msg":"ok","data":{"isCollectGoods":false,"isCollectShop":false,"freight":{"type":2},
        "goods":{"id":901,"title":"番茄种子","price":12.5,"goodPoint":0,"goodsImg":"a.jpg|b.jpg","detail":"<p>好种子</p>","shopId":101,"cateIds":"1,11"},
        "goodsParams":[{"id":1,"name":"产地","value":"山东"}],
        "couponList":[{"id":61,"name":"满20减5","type":1,"amount":5,"fullAmount":20,"validityType":1,"shopId":101},
                      {"id":62,"name":"满50打9折","type":2,"amount":9,"fullAmount":50,"validityType":1,"shopId":101}],
        "goodsSku":{"attrKeyResultList":[{"attrKey":"规格","valList":[{"id":1,"attrKeyId":1,"value":"1袋"},{"id":2,"attrKeyId":1,"value":"5袋"}]}],
            "skuList":[{"id":7001,"goodsId":901,"attrSymbolName":"1袋","attrSymbolPath":"1","price":12.5,"point":0,"stock":100,"img":""},
                       {"id":7002,"goodsId":901,"attrSymbolName":"5袋","attrSymbolPath":"2","price":55.0,"point":20,"stock":20,"img":""}]},
        "shop":{"id":101,"name":"绿源农资","phone":"13700000000","province":"山东省","city":"潍坊市","area":"寿光市"}}}"""

    /**
     * Shop 101's shop/get answer; followed fills isCollectShop, which decides the follow label on
     * the storefront.
     */
    private fun shop(followed: Boolean) = """{"code":200,"msg":"ok","data":{"id":101,"name":"绿源农资","memberName":"张三","logo":"","produce":"种子","likeNum":12,"isCollectShop":$followed}}"""

    /**
     * Wraps a JSON array as a single last page; total is fixed at 2, which matches the goods list
     * passed in here.
     */
    private fun page(items: String) = """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":20,"total":2,"lastPage":true,"items":$items}}"""

    private fun openDetail(): ShopGoodsDetailActivity {
        // Registered before the activity is built, so the detail request made during setup finds
        // its answer.
        server.answer("mall/common/goods/get", detail)
        val activity = Robolectric.buildActivity(ShopGoodsDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShopGoodsDetailActivity::class.java).putExtra("id", 901)).setup().get()
        // The title only matches once the detail answer has been parsed and bound, so the page is
        // ready for clicks when this returns.
        waitUntil { textOf(activity.window.decorView, R.id.tv_name) == "番茄种子" }
        return activity
    }

    /** Taps the [index]th value of the SKU dialog's first attribute. */
    private fun chooseSku(index: Int) {
        // rec_mid in the latest dialog lists the attribute keys; row 0 is the first key, whose
        // nested rec_sku lists that key's values.
        val keys = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rec_mid)
        // A row's view holder exists only after the list has laid out, so the wait comes before
        // reading it.
        waitUntil { keys.findViewHolderForAdapterPosition(0) != null }
        clickItemChild(keys.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rec_sku), index, R.id.iv_img)
    }

    @Test
    fun J36_mallCategoriesGoodsCouponSkuAndStorefront() {
        // Two top types: type 1 with one child (11) and type 2 with none; type 1 is shown first,
        // so rec_type_in starts with one child.
        server.answer("mall/common/goodsCate/getList", """{"code":200,"msg":"ok","data":[{"id":1,"name":"种子","children":[{"id":11,"name":"蔬菜种子"}]},
            {"id":2,"name":"农药","children":[]}]}""")
        // newGoodsist is the key the screen reads for new goods; all three lists get the same two
        // goods.
        server.answer("mall/common/homePage/allGoods", """{"code":200,"msg":"ok","data":{"newGoodsist":$goods,"suggestGoodsList":$goods,"hotGoodsList":$goods}}""")
        val mall = hostFragment(ShopFragment.newInstance())
        val root = mall.requireView()
        val types = root.findViewById<RecyclerView>(R.id.rec_type_tab)
        val news = root.findViewById<RecyclerView>(R.id.rec_news)
        waitUntil { types.adapter!!.itemCount == 2 }
        assertEquals(1, root.findViewById<RecyclerView>(R.id.rec_type_in).adapter!!.itemCount)
        idleFor()
        waitUntil { news.adapter!!.itemCount == 2 }
        clickItemChild(types, 1, R.id.tv_tab)
        // Tapping the second type, id 2, reloads the home goods with catePid=2 in the query; type
        // 2 has no children, so the children list is hidden.
        waitUntil { server.requests.any { it.path == "mall/common/homePage/allGoods" && it.query!!.contains("catePid=2") } }
        assertEquals(View.GONE, root.findViewById<View>(R.id.rec_type_in).visibility)
        clickItemChild(news, 0, R.id.ll_root)
        // A tap on the first new-goods row starts the detail screen with goods 901 as the "id"
        // extra.
        assertEquals(901, shadowOf(mall.requireActivity()).nextStartedActivity.getIntExtra("id", -1))

        // the goods: a coupon drawn, a SKU and count chosen for the checkout
        val goodsPage = openDetail()
        // The price 12.5 is shown as "¥12.5", and freight type 2 as the text asserted on tv_by.
        assertEquals("¥12.5", textOf(goodsPage.window.decorView, R.id.tv_price))
        assertEquals("卖家包邮", textOf(goodsPage.window.decorView, R.id.tv_by))
        server.answer("mall/member/memberCoupon/draw", """{"code":200,"msg":"领取成功"}""")
        // tv_yhj opens the coupon dialog; tapping its first row draws coupon 61, sent as
        // shopCouponId=61, and the answer's msg comes back as a toast.
        goodsPage.findViewById<View>(R.id.tv_yhj).performClick()
        clickItemChild(ShadowDialog.getLatestDialog().findViewById(R.id.rec_mid), 0)
        waitUntil { ShadowToast.showedToast("领取成功") }
        assertEquals("shopCouponId=61", server.requests.last { it.path == "mall/member/memberCoupon/draw" }.body)
        // Closed before tv_gm opens the SKU dialog, which chooseSku then reads as the latest
        // dialog.
        ShadowDialog.getLatestDialog().dismiss()
        goodsPage.findViewById<View>(R.id.tv_gm).performClick()
        chooseSku(0)
        val sku = ShadowDialog.getLatestDialog()
        // With the first value chosen (SKU 7001), one tap on iv_add brings the count to 2.
        sku.findViewById<View>(R.id.iv_add).performClick()
        assertEquals("2", sku.findViewById<TextView>(R.id.tv_count).text)
        sku.findViewById<View>(R.id.tv_buy).performClick()
        // tv_buy starts the checkout with the chosen Sku as a serializable extra, the count, and
        // the goods' cateIds passed on as "cargo".
        val checkout = shadowOf(goodsPage).nextStartedActivity
        assertEquals(PayForShopGoodsActivity::class.java.name, checkout.component!!.className)
        assertEquals(7001, (checkout.getSerializableExtra("sku") as Sku).id)
        assertEquals(2, checkout.getIntExtra("count", 0))
        assertEquals("1,11", checkout.getStringExtra("cargo"))

        // the storefront, followed
        server.answer("mall/common/shop/get", shop(false))
        server.answer("mall/common/goods/search", page(goods))
        goodsPage.findViewById<View>(R.id.ll_shop).performClick()
        // The storefront is built from the intent ll_shop started, so it learns the shop only
        // through those extras.
        val store = Robolectric.buildActivity(ShopFaceActivity::class.java, shadowOf(goodsPage).nextStartedActivity).setup().get()
        idleFor()
        waitUntil { textOf(store.window.decorView, R.id.tv_name) == "绿源农资" }
        // isCollectShop false gives the not-followed label, and tv_ts shows the shop's produce
        // field.
        assertEquals("未关注", textOf(store.window.decorView, R.id.tv_gz))
        assertEquals("种子", textOf(store.window.decorView, R.id.tv_ts))
        // rec_bottom or its adapter may not exist right after setup, hence the null-safe chain; it
        // fills from the two-goods goods/search page.
        waitUntil { store.findViewById<RecyclerView>(R.id.rec_bottom)?.adapter?.itemCount == 2 }
        server.answer("mall/member/collectShop/collectOrNoShop", """{"code":200,"msg":"关注成功"}""")
        // Answered again before the tap, so any shop/get made after the follow returns
        // isCollectShop true and the label can switch to the followed text.
        server.answer("mall/common/shop/get", shop(true))
        store.findViewById<View>(R.id.tv_gz).performClick()
        waitUntil { textOf(store.window.decorView, R.id.tv_gz) == "已关注" }
        // The follow call posts only the shop id.
        assertEquals("shopId=101", server.requests.last { it.path == "mall/member/collectShop/collectOrNoShop" }.body)

        // the goods grid of the chosen category
        val grid = hostFragment(ShopTypeFragment2.newInstance(2))
        // The fragment is hosted with argument 2, and its grid loads from goods/search.
        idleFor()
        val list = grid.requireView().findViewById<RecyclerView>(R.id.rec_bottom)
        waitUntil { list.adapter!!.itemCount == 2 }
        // The query must carry the category held in AppState.currentShopCargoId, which is read
        // when the assertion runs.
        assertTrue(server.requests.last { it.path == "mall/common/goods/search" }.query!!.contains("catePid=${AppState.currentShopCargoId.value}"))
        clickItemChild(list, 1, R.id.ll_root)
        // Position 1 of the grid is goods 902, which the tap passes on as the id extra.
        assertEquals(902, shadowOf(grid.requireActivity()).nextStartedActivity.getIntExtra("id", -1))
    }

    @Test
    fun aTypeTappedShowsItsOwnChildrenAndNewGoods() {
        server.answer("mall/common/goodsCate/getList", """{"code":200,"msg":"ok","data":[{"id":1,"name":"种子","children":[{"id":11,"name":"蔬菜种子"}]},
            {"id":2,"name":"农药","children":[]}]}""")
        // Only new goods are answered here; the other two home lists get no data.
        server.answer("mall/common/homePage/allGoods", """{"code":200,"msg":"ok","data":{"newGoodsist":$goods}}""")
        val root = hostFragment(ShopFragment.newInstance()).requireView()
        val types = root.findViewById<RecyclerView>(R.id.rec_type_tab)
        val news = root.findViewById<RecyclerView>(R.id.rec_news)
        waitUntil { types.adapter!!.itemCount == 2 }
        idleFor()
        waitUntil { news.adapter!!.itemCount == 2 }

        // a type without children or new goods hides the children and shows none of the first type's goods
        server.answer("mall/common/homePage/allGoods", """{"code":200,"msg":"ok","data":{"newGoodsist":[]}}""")
        // The empty answer is registered before the tap so the reload for type 2 finds it.
        clickItemChild(types, 1, R.id.tv_tab)
        assertEquals(View.GONE, root.findViewById<View>(R.id.rec_type_in).visibility)
        // Reads the adapter's own data, for up to 3000 ms, until the first type's two goods are
        // gone.
        waitUntil(3_000) { (news.adapter as ShopGoodsGridAdapter).data.isEmpty() }
        // a type with children shows them again, and its goods
        server.answer("mall/common/homePage/allGoods", """{"code":200,"msg":"ok","data":{"newGoodsist":$goods}}""")
        // Type 1 has a child, so its tap shows rec_type_in again at once, while its goods arrive
        // later.
        clickItemChild(types, 0, R.id.tv_tab)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rec_type_in).visibility)
        waitUntil { news.adapter!!.itemCount == 2 }
    }

    @Test
    fun aSkuIsBoughtOnlyWithEveryAttributeChosenAndEnoughPoints() {
        // Five bonus points, fewer than the 20 that SKU 7002 needs.
        AppState.shopPoint = Gson().fromJson("""{"bonusPoint":5}""", ShopPointVO::class.java)
        val goodsPage = openDetail()
        goodsPage.findViewById<View>(R.id.ll_sku).performClick()
        val sku = ShadowDialog.getLatestDialog()
        // Nothing is chosen yet, so buying stops at a toast.
        sku.findViewById<View>(R.id.tv_buy).performClick()
        assertEquals("请选择完整规格", latestToast())

        chooseSku(1)
        // Choosing value 2 selects SKU 7002: 55.0 is shown as "¥55" with its 20 points, and its
        // stock of 20.
        assertEquals("¥55+20积分", sku.findViewById<TextView>(R.id.tv_price).text)
        assertEquals("库存20", sku.findViewById<TextView>(R.id.tv_kc).text)
        sku.findViewById<View>(R.id.tv_buy).performClick()
        // 5 points against 20 needed refuses the buy, and no activity is started.
        assertEquals("积分不足,无法购买该商品", latestToast())
        assertNull(shadowOf(goodsPage).nextStartedActivity)
    }

    @After
    fun forgetPoints() {
        // Cleared after each test so the 5 points set above don't reach another test.
        AppState.shopPoint = null
    }
}
