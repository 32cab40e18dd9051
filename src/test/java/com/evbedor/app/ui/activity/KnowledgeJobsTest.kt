/*
 * Each test opens a knowledge or info screen with canned answers and drives it through taps, menus
 * and dialogs. It then checks the requests the screen sends by path, query or JSON body, along
 * with the toasts and rows it shows. Answers for later requests are often registered just before
 * the tap that triggers them, since an answer only needs to be in place when its request runs.
 * Screens a tap starts are built from the intent the tapping screen queued.
 */
package com.evbedor.app.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.BaseActivity
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.http.api.QQMapInfo
import com.evbedor.app.http.api.UserInfo
import com.google.gson.JsonParser
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Market prices, technical guidance, pesticides, help, questions and info pages (J48-J53). */
class KnowledgeJobsTest : ScreenJobTest() {

    /**
     * One crop type with a single child. Screens that default to the first leaf end up with id 51.
     */
    private val cropTree = okJson("""[{"id":5,"label":"茄果类","children":[{"id":51,"label":"番茄"}]}]""")

    @Test
    fun J48_marketPricesChart() {
        // The region and quotation answers use a string code of "200" and their own keys in place
        // of the usual data envelope.
        server.answer("pfsc/price_portal/region/selectList", """{"code":"200","content":[{"id":"37","name":"山东省"},{"id":"61","name":"陕西省"}]}""")
        server.answer("cropsType/tree", cropTree)
        server.answer("pfsc/api/priceQuotationController/getMarketByProvinceCode", """{"code":"200","data":[{"id":"m1","enterpriseName":"寿光农产品物流园"},{"id":"m2","enterpriseName":"西安欣桥"}]}""")
        server.answer("pfsc/api/marketQuotationController/getSingleMarketManyVarieties", """{"code":"200","data":{"x":["2024-05-01","2024-05-02","2024-05-03"],"y":[["2.1","2.4","2.2"]]}}""")
        val market = openScreen<MarketInfoActivity>()
        val chart = market.findViewById<LineChart>(R.id.chart)
        // The chart fills once all four requests have answered.
        awaitUi { chart.data != null }
        assertEquals(3, chart.data.dataSets[0].entries.size)
        // The x-axis formatter drops the year from each label.
        assertEquals("05-02", chart.xAxis.valueFormatter.getFormattedValue(1f))
        assertEquals("寿光农产品物流园", market.findViewById<TextView>(R.id.tv_market).text)
        // The defaults are the first crop leaf, a seven-day cycle, the first province and its
        // first market, in ascending order.
        assertEquals("name=番茄&cycle=近7日&provinceCode=37&marketId=m1&order=ASC", queryOf("pfsc/api/marketQuotationController/getSingleMarketManyVarieties"))

        // Menu row 1 sets the cycle to one month.
        pickMenu(1) { market.findViewById<View>(R.id.ll_time).performClick() }
        market.findViewById<View>(R.id.ll_area).performClick()
        tapText(lastDialog().window!!.decorView, "陕西省")
        // Choosing a province reloads the markets by that province's code.
        awaitUi { queryOf("pfsc/api/priceQuotationController/getMarketByProvinceCode") == "code=61" }
        market.findViewById<View>(R.id.btn_search).performClick()
        // The market answer is the same for every province, so m1 stays selected while the
        // province code changes to 61.
        awaitUi { queryOf("pfsc/api/marketQuotationController/getSingleMarketManyVarieties") == "name=番茄&cycle=近一月&provinceCode=61&marketId=m1&order=ASC" }
    }

    @Test
    fun J49_technicalGuidanceRequestHistoryAndRating() {
        // The location comes from AppState.mapInfo, and its adCode is what goes out as cityCode.
        AppState.mapInfo = QQMapInfo(adCode = "610113", city = "西安市", district = "雁塔区", ip = "", lat = "34.2", lng = "108.9", nation = "中国", province = "陕西省")
        val ask = openScreen<AskJSZDActivity>()
        // The screen opens with a dialog that has to be closed first.
        lastDialog().clickIn(R.id.tv_ok)
        ask.findViewById<View>(R.id.btn_save).performClick()
        // The greenhouse name is checked before any other field.
        assertEquals("请输入大棚名称", lastToast())
        ask.findViewById<EditText>(R.id.et_green_house_name).setText("一号棚")
        // Menu row 1 of this list selects value 2.
        server.answer("system/dict/data/select/greenhouse_type", okJson("""[{"labelName":"日光温室","labelValue":"1"},{"labelName":"连栋温室","labelValue":"2"}]"""))
        pickMenu(1) { ask.findViewById<View>(R.id.ll_green_house_type).performClick() }
        server.answer("cropsType/tree", cropTree)
        ask.findViewById<View>(R.id.ll_plant_type).performClick()
        // The crop dialog appears only after the tree loads. Confirming without a choice keeps its
        // first leaf, 51.
        awaitUi { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ui_confirm) != null }
        lastDialog().clickIn(R.id.tv_ui_confirm)
        ask.findViewById<View>(R.id.ll_plant_time).performClick()
        lastDialog().clickIn(R.id.tv_ui_confirm)
        ask.findViewById<View>(R.id.ll_address_area).performClick()
        // The address row fills the location text from the stored map info.
        awaitUi { ask.findViewById<TextView>(R.id.tv_location).text.isNotEmpty() }
        ask.findViewById<EditText>(R.id.et_msg).setText("番茄叶片发黄")
        server.answer("app/technical/guidance/save", okJson("null"))
        ask.findViewById<View>(R.id.btn_save).performClick()
        awaitUi { lastToast() == "提交成功" }
        val sent = sentTo("app/technical/guidance/save").single().body
        // The body holds the chosen type, the crop id, the adCode as city code and the question
        // text.
        listOf("\"greenhouseType\":\"2\"", "\"cropsTypeId\":\"51\"", "\"cityCode\":\"610113\"", "\"question\":\"番茄叶片发黄\"").forEach { assertTrue(it, sent.contains(it)) }

        server.answer("app/technical/guidance/list", pageJson("""{"id":1,"greenhouseName":"一号棚","question":"番茄叶片发黄","replyContent":"补镁","fileList":[]}""",
            """{"id":2,"greenhouseName":"二号棚","question":"黄瓜霜霉","replyContent":"喷药","fileList":[]}"""))
        (ask as BaseActivity).titleBar!!.rightView.performClick()
        val history = openStarted<MyHistoryActivity>(ask)
        val replied = { history.supportFragmentManager.fragments.filterIsInstance<app.ui.mine.ZXHistoryFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        awaitUi { replied().rows == 2 }
        // The replied tab asks with replyState=2.
        assertTrue(sentTo("app/technical/guidance/list").first().query!!.contains("replyState=2"))

        val rating = openScreen<TechnicalGuidanceActivity>()
        rating.findViewById<View>(R.id.tv_ok).performClick()
        // The rating button only shows a thank-you toast, and this test checks no request for it.
        assertEquals("感谢支持,我们会继续努力!!", lastToast())
        rating.findViewById<View>(R.id.btn_save).performClick()
        startedBy<PlantingRecordActivity>(rating)
    }

    @Test
    fun J50_pesticideQueryAndDetail() {
        val query = openScreen<PesticideQueryActivity>()
        // An empty search shows a hint toast and sends nothing, which the single request checked
        // below confirms.
        query.findViewById<View>(R.id.btn_search).performClick()
        assertEquals("请输入农药名称,厂家名或者农药包装上的登记号", lastToast())
        server.answer("app/pesticide/getPesticideList", pageJson("""{"id":1,"pesticideName":"敌敌畏","signNo":"PD20140257"}""", """{"id":2,"pesticideName":"敌敌畏乳油","signNo":"PD20140258"}"""))
        query.findViewById<EditText>(R.id.et_put).setText("敌敌畏")
        query.findViewById<View>(R.id.btn_search).performClick()
        val list = query.findViewById<RecyclerView>(R.id.recycler_view)
        awaitUi { list.rows == 2 }
        // Paging starts at page 1 with 20 rows.
        assertJson("""{"pageSize":20,"pesticideName":"敌敌畏","pageNum":1}""", sentTo("app/pesticide/getPesticideList").single().body)
        list.clickRow(1, R.id.ll_root)
        // The detail is fetched by the row's signNo, not its id. It is answered before the detail
        // screen is built, since that is when the fetch runs.
        server.answer("app/pesticide/getPesticideDetail/PD20140258", okJson("""{"pesticideName":"敌敌畏乳油","signNo":"PD20140258","toxicity":"中等毒"}"""))
        val detail = openStarted<NyDetailActivity>(query)
        // One record spreads over ten detail rows.
        awaitUi { detail.findViewById<RecyclerView>(R.id.rec_detail).rows == 10 }
        // Camera permission is granted first so that the scan button opens the scanner.
        shadowOf(query.application).grantPermissions(android.Manifest.permission.CAMERA)
        (query as BaseActivity).titleBar!!.rightView.performClick() // 扫一扫
        startedBy<ScanQRActivity>(query)

        server.answer("goods/api/cloud.jsp", """{"success":true,"data":[{"name":"敌敌畏乳油","code":"PD20140258","fac_name":"绿色农华"}]}""")
        val goods = openScreen<PesticideDetailActivity>(android.content.Intent().putExtra("curType", "ny_show").putExtra("id", "88"))
        // One matching record fills sixteen rows.
        awaitUi { goods.findViewById<RecyclerView>(R.id.recycler_view).rows == 16 }
        // curType goes out as the t query parameter and id goes in the body.
        assertEquals("t=ny_show id=88", sentTo("goods/api/cloud.jsp").single().let { it.query + " " + it.body })
    }

    @Test
    fun J51_helpKnowledgeAndFeedback() {
        // The contact fields in the feedback body come from this user.
        AppState.userInfo = UserInfo(userId = 7, userName = "王五", phonenumber = "13800000000")
        server.answer("api/encyclopedia/help/list", okJson("""[{"id":7,"title":"如何添加大棚"},{"id":8,"title":"如何绑定设备"}]"""))
        val help = openScreen<HelpAndFeedBackActivity>()
        // The hot-questions list is the first PlantingKnowledgeFragment.
        val hot = { help.supportFragmentManager.fragments.filterIsInstance<app.ui.mine.PlantingKnowledgeFragment>().first().requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        awaitUi { hot().rows == 2 }
        hot().clickRow(0, R.id.ll_root)
        // Row 0's article is fetched by its id, 7.
        server.answer("api/encyclopedia/help/7", okJson("""{"id":7,"title":"如何添加大棚","content":"<p>点右上角</p>"}"""))
        val article = openStarted<PlantingKnowledgeDetailActivity>(help)
        awaitUi { article.findViewById<TextView>(R.id.tv_name).text == "如何添加大棚" }

        help.findViewById<View>(R.id.ll_fb_1).performClick()
        val feedback = openStarted<FeedBackActivity>(help)
        feedback.findViewById<View>(R.id.btn_save).performClick()
        // The type is checked before the text.
        assertEquals("请选择反馈类型", lastToast())
        server.answer("system/dict/data/select/feedback_type", okJson("""[{"labelName":"功能建议","labelValue":"1"},{"labelName":"程序错误","labelValue":"2"}]"""))
        // Menu row 0 gives feedbackType 1.
        pickMenu(0) { feedback.findViewById<View>(R.id.ll_type).performClick() }
        feedback.findViewById<EditText>(R.id.et_msg).setText("希望增加夜间模式")
        server.answer("app/feedback/add", okJson("null"))
        feedback.findViewById<View>(R.id.btn_save).performClick()
        awaitUi { feedback.isFinishing }
        // userId and both names come from AppState.userInfo, not from the form.
        assertJson("""{"feedbackType":"1","contactName":"王五","contactPhone":"13800000000","feedbackContent":"希望增加夜间模式","userId":7,"feedbackName":"王五"}""",
            sentTo("app/feedback/add").single().body)
    }

    @Test
    fun J52_questionsToExperts() {
        // One answer serves both tabs, so each tab shows the same two rows.
        server.answer("api/encyclopedia/consulting/consultingUserList", okJson("""[{"userId":3,"userName":"张三","sendUserId":3,"sendUserNickName":"张三","msg":"番茄裂果"},{"userId":4,"userName":"李四","sendUserId":4,"sendUserNickName":"李四","msg":"黄瓜弯瓜"}]"""))
        val qa = openScreen<QaActivity>()
        val list = { type: Class<*> -> qa.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        awaitUi { list(app.ui.mine.OrderFragment2::class.java).rows == 2 }
        qa.findViewById<ViewPager>(R.id.viewpager).currentItem = 1 // the tab of the answered ones
        awaitUi { list(app.ui.mine.MyQuestionFragment::class.java).rows == 2 }
        // The two tabs ask with userContactFlag 0 and then 1.
        assertEquals(listOf(0, 1), sentTo("api/encyclopedia/consulting/consultingUserList").map { JsonParser.parseString(it.body).asJsonObject["userContactFlag"].asInt })
        val waiting = list(app.ui.mine.OrderFragment2::class.java)
        waiting.clickRow(1, R.id.ll_root)
        // Row 1 passes that entry's userName to the chat.
        val chat = startedBy<ChatActivity>(qa)
        assertEquals("李四", chat.getStringExtra("userName"))

        val ask = openScreen<AskZRGActivity>()
        ask.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请输入内容", lastToast())
        ask.findViewById<EditText>(R.id.et_msg).setText("番茄叶子卷曲怎么办")
        ask.findViewById<View>(R.id.btn_save).performClick()
        // A sent question shows a dialog in place of a toast, and its OK button finishes the
        // screen.
        awaitUi { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_info)?.text?.startsWith("青禾已收您提交信息") == true }
        lastDialog().clickIn(R.id.tv_ok)
        assertTrue(ask.isFinishing)
    }

    @Test
    fun J53_infoPages() {
        val village = openScreen<DigitalVillageActivity>()
        // The news list has three rows with no answer registered in this test.
        assertEquals(3, village.findViewById<RecyclerView>(R.id.rec_news).rows)
        village.findViewById<View>(R.id.ll_ll).performClick()
        // That entry only shows a toast.
        assertEquals("此功能只对特定区域开放", lastToast())
        openScreen<PlantSuggestActivity>()

        val about = openScreen<AboutActivity>()
        assertEquals("V1.1.228", about.findViewById<TextView>(R.id.tv_version).text)
        // A server version of "1" leads the update check to end in the up-to-date toast.
        server.answer("app/mine/version", okJson("""{"version":"1","forceUpdateFlag":0,"url":""}"""))
        about.findViewById<View>(R.id.sb_update).performClick()
        awaitUi { lastToast() == "当前已是最新版本" }
        about.findViewById<View>(R.id.sb_xy).performClick()
        // The agreement row opens the in-app browser.
        startedBy<BrowserActivity>(about)
    }
}
