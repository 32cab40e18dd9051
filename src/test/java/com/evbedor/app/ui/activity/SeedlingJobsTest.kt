/*
 * Walks the seedling market screens: browsing, search and filter, a merchant's own listings and
 * publishing, merchant registration, and the help-sell forms. Each screen is reached the way a
 * user would reach it: openStarted follows the intent that a click started, and each server path
 * is answered before the request that needs it. awaitUi advances the main looper until the
 * condition holds; lastDialog, tapText and pickMenu confirm pickers, and pickPhoto returns an
 * image file. Tests set AppState.userInfo, merchantState or mapInfo first, because the screens
 * read ids and location from them. The requests are checked through sentTo, queryOf and
 * assertJson.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.http.api.QQMapInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The seedling market (J44-J47), each from the screen that opens it, against the stand-in server. */
class SeedlingJobsTest : ScreenJobTest() {

    /**
     * The id is built into priceRange and the phone, so good(2, …) has priceRange "1.2", which the
     * detail screen shows as "¥1.2". shelfStatus is 1, and J45 rewrites it to 2 for its second
     * listing.
     */
    private fun good(id: Int, title: String) =
        """{"id":$id,"title":"$title","priceRange":"1.$id","profile":"p$id","score":4.5,"shelfStatus":1,"contactPhone":"1390000000$id"}"""

    @Test
    fun J44_browseSearchFilterAndDetail() {
        AppState.userInfo = UserInfo(userId = 7)
        // Both answers are registered before the market opens, and the wait then needs 2 rows in
        // each list.
        server.answer("api/encyclopedia/purchase/list", pageJson(good(1, "番茄苗"), good(2, "黄瓜苗")))
        server.answer("cropsType/listSelect", okJson("""[{"id":3,"typeName":"茄果类"},{"id":4,"typeName":"瓜类"}]"""))
        val market = openScreen<PurchaseSeedlingActivity>()
        val hot = market.findViewById<RecyclerView>(R.id.rec_hot)
        val types = market.findViewById<RecyclerView>(R.id.rec_type)
        awaitUi { hot.rows == 2 && types.rows == 2 }

        hot.clickRow(1, R.id.ll_root)
        // This answer is registered after the click but before openStarted builds the detail
        // screen, which then requests listing 2, the one in row 1.
        server.answer("api/encyclopedia/purchase/2", okJson(good(2, "黄瓜苗")))
        val detail = openStarted<SeedlingDetailActivity>(market)
        awaitUi { detail.findViewById<TextView>(R.id.tv_name).text == "黄瓜苗" }
        assertEquals("¥1.2", detail.findViewById<TextView>(R.id.tv_price).text.toString())

        types.clickRow(1, R.id.ll_root)
        // Type row 1 is the second crop type, so the filter screen shows its name and filters by
        // id 4.
        val filter = openStarted<SearchFilterPurchaseSeedlingActivity>(market)
        awaitUi { filter.findViewById<RecyclerView>(R.id.rec_hot).rows == 2 }
        assertEquals("瓜类", filter.findViewById<TextView>(R.id.tv_type).text.toString())
        filter.findViewById<View>(R.id.tv_hot).performClick()
        // This is a raw substring check on the body, so it needs hotSellFlag to be followed
        // directly by type 4.
        awaitUi { sentTo("api/encyclopedia/purchase/list").last().body.contains("\"hotSellFlag\":1,\"type\":4") }

        market.findViewById<View>(R.id.ll_search).performClick()
        val search = openStarted<SearchPurchaseSeedlingActivity>(market)
        awaitUi { search.findViewById<RecyclerView>(R.id.rec_hot).rows == 2 }
        // The list answer is swapped for a one-item page, so the search result is told apart from
        // the 2-row start.
        server.answer("api/encyclopedia/purchase/list", pageJson(good(1, "番茄苗")))
        search.findViewById<EditText>(R.id.et_search).setText("番茄")
        search.findViewById<View>(R.id.btn_search).performClick()
        awaitUi { search.findViewById<RecyclerView>(R.id.rec_hot).rows == 1 }
        // The raw query is not decoded here, unlike queryOf, so its second parameter is the
        // percent-encoded UTF-8 of the typed text.
        assertEquals("title=%E7%95%AA%E8%8C%84", sentTo("api/encyclopedia/purchase/list").last().query!!.split("&")[1])

        // the buy side, by crop type tabs (nothing opens it yet)
        val buy = openScreen<BuySeedlingActivity>()
        // The buy screen shows this dialog as soon as it opens, and the test dismisses it before
        // reaching the list.
        assertEquals("当前区域种苗信息搜集中，我们会竭力为您匹配最合适的。", lastDialog().findViewById<TextView>(R.id.tv_msg).text)
        lastDialog().clickIn(R.id.tv_ok)
        // The list is looked up again on each call, because the pager page may not exist yet. The
        // ?. in the wait handles a null result.
        val typeList = { buy.findViewById<ViewPager>(R.id.view_pager).findViewById<RecyclerView>(R.id.recycler_view) }
        awaitUi { typeList()?.rows == 1 }
        // type=3 is the first crop type from the listSelect answer. The list still shows 1 row,
        // from the one-item page answered earlier.
        assertEquals("type=3", sentTo("api/encyclopedia/purchase/list").last().query)
        typeList().clickRow(0, R.id.ll_root)
        server.answer("api/encyclopedia/purchase/1", okJson("""{"id":1,"title":"辣椒苗","priceRange":"2-3元","remark":"壮苗，无病"}"""))
        val sell = openStarted<SellDetailActivity>(buy)
        awaitUi { sell.findViewById<TextView>(R.id.tv_name).text == "辣椒苗" }
        // The sell detail is expected to show 2 tag rows from this answer.
        assertEquals(2, sell.findViewById<RecyclerView>(R.id.rec_tag).rows)

        openScreen<app.cotton.control.BuySeedlingActivity2>()
        // The second buy screen shows its info dialog on open, so only the dialog text is checked.
        assertTrue(lastDialog().findViewById<TextView>(R.id.tv_info).text.startsWith("绿野已收到您的种苗信息"))
    }

    @Test
    fun J45_ownListingsPublishUpDownDelete() {
        AppState.userInfo = UserInfo(userId = 7)
        // The replace puts listing 2 at shelfStatus 2 while listing 1 stays at 1. That is why
        // takeOffShelf/1 and putOnShelf/2 are the paths answered.
        server.answer("api/encyclopedia/purchase/pageForMerchant", pageJson(good(1, "番茄苗"), good(2, "黄瓜苗").replace("\"shelfStatus\":1", "\"shelfStatus\":2")))
        server.answer("api/encyclopedia/purchase/takeOffShelf/1", okJson("null"))
        server.answer("api/encyclopedia/purchase/putOnShelf/2", okJson("null"))
        server.answer("api/encyclopedia/purchase/remove/2", okJson("null"))
        // The controller is kept, so the screen can be paused and resumed at the end.
        val ownScreen = Robolectric.buildActivity(SellSeedlingActivity::class.java).setup()
        val own = ownScreen.get()
        val list = own.findViewById<RecyclerView>(R.id.rec_goods)
        awaitUi { list.rows == 2 }
        list.clickRow(0, R.id.ll_down)
        awaitUi { sentTo("api/encyclopedia/purchase/takeOffShelf/1").isNotEmpty() && ShadowToast.showedToast("修改成功") }
        // The toast is reset, so the next wait cannot pass on the first change's toast.
        ShadowToast.reset()
        list.clickRow(1, R.id.ll_down)
        // a shelf change reloads the list: let that reload land before the delete
        awaitUi { ShadowToast.showedToast("修改成功") }
        // The clock runs 2 seconds, and then the refresh layout must be back at None. This way the
        // reload's rows cannot replace the list after the delete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        awaitUi { own.findViewById<SmartRefreshLayout>(R.id.smart).state == RefreshState.None }
        list.clickRow(1, R.id.ll_delete)
        lastDialog().clickIn(R.id.tv_ok)
        // Confirming the dialog deletes listing 2, and the list drops to 1 row.
        awaitUi { list.rows == 1 }
        assertEquals("删除成功", lastToast())

        own.findViewById<View>(R.id.btn_publish).performClick()
        val edit = openStarted<EditSeedlingInfoActivity>(own)
        edit.findViewById<View>(R.id.btn_save).performClick()
        // On an empty form, the crop type is checked first.
        assertEquals("请选择种苗大类", lastToast())
        // The crop tree and the spec dictionary are answered before their pickers are tapped.
        server.answer("cropsType/tree", okJson("""[{"id":5,"label":"茄果类","children":[{"id":51,"label":"番茄"}]}]"""))
        server.answer("system/dict/data/select/seeding_specification", okJson("""[{"labelName":"72穴","labelValue":"1"},{"labelName":"105穴","labelValue":"2"}]"""))
        edit.findViewById<View>(R.id.tv_cargo_type).performClick()
        awaitUi { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ui_confirm) != null }
        lastDialog().clickIn(R.id.tv_ui_confirm)
        // Confirming the picker's default selects the first leaf, shown as category/crop. Its id
        // 51 becomes the body's type.
        assertEquals("茄果类/番茄", edit.findViewById<TextView>(R.id.tv_cargo_type).text)
        // Menu row 1 is the second spec entry, whose labelValue "2" becomes the body's
        // specification.
        pickMenu(1) { edit.findViewById<View>(R.id.tv_cargo).performClick() }
        edit.findViewById<View>(R.id.tv_age).performClick()
        // The age picker is confirmed with its default, which gives the body's seedingAge "1".
        lastDialog().clickIn(R.id.tv_ui_confirm)
        edit.findViewById<EditText>(R.id.et_m_name).setText("番茄苗")
        edit.findViewById<EditText>(R.id.et_seedling_price).setText("0.5")
        edit.findViewById<EditText>(R.id.et_jj).setText("壮苗")
        edit.findViewById<EditText>(R.id.et_ggms).setText("72穴盘")
        // The first tap with no photo opens the picker, which pickPhoto answers. The second tap,
        // once a photo is set, opens the preview instead.
        edit.findViewById<View>(R.id.ll_root).performClick()
        pickPhoto(edit, "face.jpg")
        edit.findViewById<View>(R.id.ll_root).performClick()
        openStarted<ImagePreviewActivity>(edit)
        // The uploaded file's id 31 becomes masterImgId in the publish body.
        server.answer("file/uploads/multiSaveType", okJson("""[{"id":31,"fileOriginName":"face.jpg"}]"""))
        server.answer("api/encyclopedia/purchase/publish", okJson("null"))
        edit.findViewById<View>(R.id.btn_save).performClick()
        awaitUi { edit.isFinishing }
        assertJson("""{"seedingAge":"1","specs":"72穴盘","masterImgId":31,"profile":"壮苗","specification":"2","type":51,"title":"番茄苗","priceRange":"0.5"}""",
            sentTo("api/encyclopedia/purchase/publish").single().body)
        assertTrue(sentTo("file/uploads/multiSaveType").single().body.contains("filename=\"face.jpg\""))
        // The requests are cleared, so the pageForMerchant request found next can only come from
        // the reload on resume.
        server.requests.clear()
        ownScreen.pause().resume() // back on the own listings, which reload
        awaitUi { sentTo("api/encyclopedia/purchase/pageForMerchant").isNotEmpty() }
    }

    @Test
    fun J46_merchantRegistersWithLicencePhotoAndSeesItsState() {
        AppState.userInfo = UserInfo(userId = 7)
        server.answer("api/encyclopedia/purchase/list", pageJson())
        // With merchant/7 answering null, the sell button leads to the registration form.
        // merchantState is cleared just before that form is built.
        server.answer("api/seedling/purchase/merchant/7", okJson("null"))
        val market = openScreen<PurchaseSeedlingActivity>()
        market.findViewById<View>(R.id.tv_sell).performClick()
        AppState.merchantState = null
        val form = openStarted<MerchantInActivity>(market)
        lastDialog().clickIn(R.id.tv_ok)
        form.findViewById<View>(R.id.btn_save).performClick()
        // The phone is the first field checked.
        assertEquals("请输入正确的手机号", lastToast())

        form.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        // The second province has no children, so the picker offers only the first province's
        // city.
        server.answer("city/tree", okJson("""[{"id":1,"label":"山东省","children":[{"id":2,"label":"潍坊市","locationId":"101120601"}]},{"id":3,"label":"陕西省"}]"""))
        form.findViewById<View>(R.id.tv_area).performClick()
        // tapText waits for each label and clicks its nearest clickable parent. The province has
        // to be tapped before its city appears.
        awaitUi { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.vp_address_pager) != null }
        tapText(lastDialog().window!!.decorView, "山东省")
        tapText(lastDialog().window!!.decorView, "潍坊市")
        // Province and city are joined with a space into locationName. The body's cityId is the
        // city's locationId.
        assertEquals("山东省 潍坊市", form.findViewById<TextView>(R.id.tv_area).text)
        form.findViewById<EditText>(R.id.et_address_detail).setText("寿光市大棚路1号")
        form.findViewById<View>(R.id.tv_gm).performClick()
        // The scale picker is confirmed with its default, which gives the body's scale "10".
        lastDialog().clickIn(R.id.tv_ui_confirm)
        form.findViewById<EditText>(R.id.et_user_name).setText("王苗")
        form.findViewById<View>(R.id.iv_zz).performClick()
        lastDialog().clickIn(R.id.tv_ok) // the storage permission explained
        pickPhoto(form, "licence.jpg")
        server.answer("file/uploads/multiSaveType", okJson("""[{"id":41,"fileOriginName":"licence.jpg"}]"""))
        server.answer("api/seedling/purchase/merchant/enter", okJson("null"))
        form.findViewById<View>(R.id.btn_save).performClick()
        awaitUi { sentTo("api/seedling/purchase/merchant/enter").isNotEmpty() }
        // licenseFileId 41 is the id from the upload answer.
        assertJson("""{"cityId":"101120601","licenseFileId":41,"userId":7,"contactName":"王苗","locationName":"山东省 潍坊市","scale":"10","contactPhone":"13800000000","locationInfo":"寿光市大棚路1号"}""",
            sentTo("api/seedling/purchase/merchant/enter").single().body)
        awaitUi { lastDialog().findViewById<TextView>(R.id.tv_msg).text.startsWith("绿禾已收到您的种苗申请信息") }
        lastDialog().clickIn(R.id.tv_ok)
        // The state screen is opened from the form, and its button finishes it at once.
        openStarted<MerchantStateActivity>(form).run { findViewById<View>(R.id.tv_go_sure).performClick(); assertTrue(isFinishing) }

        // once approved, the sell button opens the own listings, whose title bar shows the merchant's data
        server.answer("api/seedling/purchase/merchant/7", okJson("""{"merchantAuditStatus":2,"contactName":"王苗","contactPhone":"13800000000","scale":10,"licenseFile":{"url":"/a.jpg"}}"""))
        // merchant/7 now answers audit status 2, and with that the sell button opens the own
        // listings instead of the form.
        market.findViewById<View>(R.id.tv_sell).performClick()
        val own = openStarted<SellSeedlingActivity>(market)
        (own as app.adapter.BaseActivity).titleBar!!.rightView.performClick()
        val info = openStarted<MerchantInActivity>(own)
        assertEquals("13800000000", info.findViewById<EditText>(R.id.et_phone).text.toString())
        // The phone is filled from the merchant answer, and the field is disabled.
        assertFalse(info.findViewById<View>(R.id.et_phone).isEnabled)
    }

    /** Fills the help-sell form's name and phone, and picks its crop (番茄) and both dates. */
    private fun fillSellerCropAndDates(form: HelpSellActivity) {
        form.findViewById<EditText>(R.id.et_name).setText("李农")
        form.findViewById<EditText>(R.id.et_phone).setText("13900000000")
        server.answer("cropsType/tree", okJson("""[{"id":5,"label":"茄果类","children":[{"id":51,"label":"番茄"}]}]"""))
        // The crop tree is answered before this tap. Confirming the first leaf picks id 51, which
        // is the body's cropsId.
        form.findViewById<View>(R.id.smart).performClick()
        awaitUi { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ui_confirm) != null }
        lastDialog().clickIn(R.id.tv_ui_confirm)
        form.findViewById<View>(R.id.ll_zz).performClick()
        // Both date pickers are confirmed with their defaults.
        lastDialog().clickIn(R.id.tv_ui_confirm)
        form.findViewById<View>(R.id.ll_pick_time).performClick()
        lastDialog().clickIn(R.id.tv_ui_confirm)
    }

    @Test
    fun J47_helpSellWithoutACachedLocationSendsTheFallbackLocationId() {
        // With no cached map info, the form has no location from the map. The check below expects
        // the body's locationId to be 101110113.
        AppState.mapInfo = null
        val info = openScreen<BuySellInfoActivity>()
        info.findViewById<View>(R.id.tv_sell).performClick()
        val form = openStarted<HelpSellActivity>(info)
        lastDialog().clickIn(R.id.tv_ok)
        fillSellerCropAndDates(form)
        form.findViewById<EditText>(R.id.et_address).setText("寿光市菜园路")
        form.findViewById<EditText>(R.id.et_seedling_price).setText("2.5")
        form.findViewById<EditText>(R.id.et_count).setText("1000")
        server.answer("purchaseSale/addOrEdit", okJson("null"))
        form.findViewById<View>(R.id.btn_save).performClick()
        awaitUi { lastToast() == "提交成功" }
        // A substring check, because the rest of this body is not fixed here.
        assertTrue(sentTo("purchaseSale/addOrEdit").single().body.contains("\"locationId\":\"101110113\""))
    }

    @Test
    fun J47_helpSellFormAndSeedlingSellChat() {
        // This map info yields the prefilled address (province, city and district joined with no
        // spaces) and the location sent in the body.
        AppState.mapInfo = QQMapInfo(adCode = "370783", city = "潍坊市", district = "寿光市", ip = "", lat = "", lng = "", nation = "中国", province = "山东省")
        val info = openScreen<BuySellInfoActivity>()
        info.findViewById<View>(R.id.tv_sell).performClick()
        val form = openStarted<HelpSellActivity>(info)
        lastDialog().clickIn(R.id.tv_ok)
        form.findViewById<View>(R.id.btn_save).performClick()
        // On an empty form, the name is checked first.
        assertEquals("请输入姓名", lastToast())
        fillSellerCropAndDates(form)
        assertEquals("山东省潍坊市寿光市", form.findViewById<EditText>(R.id.et_address).text.toString())
        form.findViewById<EditText>(R.id.et_seedling_price).setText("2.5")
        form.findViewById<EditText>(R.id.et_count).setText("1000")
        // The permission is granted ahead of time, so the first image slot opens the picker with
        // no dialog to confirm.
        shadowOf(form.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        form.findViewById<RecyclerView>(R.id.rec_img).clickRow(0, R.id.iv_img)
        pickPhoto(form, "tomato.jpg")
        // The upload's url, not its id, goes into cropsImg.
        server.answer("file/uploads/multiSaveType", okJson("""[{"id":51,"url":"/up/tomato.jpg"}]"""))
        server.answer("purchaseSale/addOrEdit", okJson("null"))
        form.findViewById<View>(R.id.btn_save).performClick()
        awaitUi { lastToast() == "提交成功" }
        // unit and purchaseSaleType 2 come from the form itself, and descrip is empty because no
        // description was typed.
        assertJson("""{"unitPrice":"2.5","unit":"公斤","locationName":"山东省潍坊市寿光市","descrip":"","cropsImg":["/up/tomato.jpg"],"locationId":"101120603","num":"1000","phonenumber":"13900000000","purchaseSaleType":2,"cropsId":"51","username":"李农"}""",
            sentTo("purchaseSale/addOrEdit").single().body)

        // the buy side's sell button opens the seedling sell chat
        server.answer("cropsType/listSelect", okJson("[]"))
        val buy = openScreen<BuySeedlingActivity>()
        buy.findViewById<View>(R.id.tv_sell).performClick()
        val chat = openStarted<AskExpertActivity1>(buy)
        server.answer("api/encyclopedia/consulting/onlineConsulting", okJson("\"ok\""))
        chat.findViewById<EditText>(R.id.et_input).setText("番茄苗5000株")
        chat.findViewById<View>(R.id.btnSend).performClick()
        val list = chat.findViewById<RecyclerView>(R.id.rec_ask)
        // After a single send, the chat list is expected to reach 3 rows.
        awaitUi { list.rows == 3 }
        assertJson("""{"question":"番茄苗5000株"}""", sentTo("api/encyclopedia/consulting/onlineConsulting").single().body)

        // the seedling help-sell screen (nothing opens it yet): its title bar's right text submits
        val seedling = openScreen<HelpSellSeedlingActivity>()
        (seedling as app.adapter.BaseActivity).titleBar!!.rightView.performClick()
        // The title bar's right text submits straight away and shows this dialog.
        assertTrue(lastDialog().findViewById<TextView>(R.id.tv_info).text.startsWith("绿禾已收到您的种苗信息"))
    }
}
