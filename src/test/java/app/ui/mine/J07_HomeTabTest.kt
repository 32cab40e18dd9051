/*
 * End-to-end test of the home tab for a logged-in user, run against the HTTP server and MQTT
 * broker that StandInTest provides. Canned JSON answers cover IP location, market prices, current
 * weather, weather pole data, video types and a video page. The test then launches HomeActivity,
 * binds HomeFragment2's view and waits until the price banner, the weather text and the pole list
 * are filled. It checks what was shown and which query parameters were sent, publishes pole
 * readings over MQTT until the list shows them, and finally taps three shortcuts and checks which
 * activity each one starts.
 */
package app.ui.mine

import android.content.Intent
import app.common.AppState
import app.ui.adapter.VideoTabAdapter
import app.ui.adapter.WeatherDetailAdapter
import app.ui.binding.FirstFragmentBinding
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.BannerInfo
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.ui.activity.HelpSellActivity
import com.evbedor.app.ui.activity.HomeActivity
import com.evbedor.app.ui.activity.PesticideQueryActivity
import com.evbedor.app.ui.activity.VideoListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class J07_HomeTabTest : StandInTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun loggedIn() {
        // AppState is shared by all tests, so each test starts from a known logged-in user, with
        // loginState set last so that its observers see a complete state.
        AppState.isLogin = true
        AppState.token = "Bearer abc"
        AppState.userInfo = UserInfo(nickName = "王建国", phonenumber = "13800000000", userId = 7)
        AppState.loginState.value = true
    }

    /**
     * The MQTT clients are singletons that outlive a test, so they are disconnected after each
     * one.
     */
    @After
    fun disconnect() = disconnectMqtt()

    @Test
    fun J07_homeTabShowsPricesWeatherPoleAndVideosAndItsShortcutsOpenTheirScreens() {
        server.answer("ip/app/index/ipLocation", """{"code":200,"msg":"ok","data":{"adCode":"370700","city":"潍坊市","district":"",
            "ip":"127.0.0.1","lat":"36.7","lng":"119.1","nation":"中国","province":"山东省"}}""")
        server.answer("pfsc/api/marketQuotationController/getSingleMarketManyVarieties", """{"code":"200","message":"ok","data":{
            "x":["05-01","05-02","05-03"],"y":[["2.10","2.30","2.40"],["1.00","1.20","1.10"],["3.50","3.60","3.60"]]}}""")
        server.answer("qweather/v7/weather/now", """{"code":"200","now":{"temp":"24","icon":"101","text":"多云"},"updateTime":"2024-05-03T10:05+08:00"}""")
        server.answer("app/index/weatherPoleData", """{"code":200,"msg":"ok","data":{"weatherPoleLocation":"1号气象杆",
            "Temperature":"23.5","Humidity":"61","CO2":"420","Voltage":"12"}}""")
        server.answer("system/dict/data/select/video_type", """{"code":200,"msg":"ok","data":[{"labelName":"种植技术","labelValue":"1"},{"labelName":"病虫防治","labelValue":"2"}]}""")
        server.answer("app/index/video/page", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":30,"total":2,"lastPage":true,"items":[
            {"id":11,"url":"video/a.mp4","videoName":"番茄整枝","coverImg":"video/a.jpg"},{"id":12,"url":"video/b.mp4","videoName":"黄瓜水肥","coverImg":"video/b.jpg"}]}}""")
        val home = launch(Intent(app, HomeActivity::class.java)) as HomeActivity
        val tab = FirstFragmentBinding.bind(home.supportFragmentManager.fragments.single { it is HomeFragment2 }.requireView())
        val pole = tab.recWeather.adapter as WeatherDetailAdapter

        // The answers arrive asynchronously; runUntil moves the looper clock on 100 ms each round
        // until all three views are filled.
        runUntil { tab.banner.adapter != null && tab.tvWeather.text == "多云" && pole.data.size == 3 }

        val prices = tab.banner.adapter!!
        // Each row pairs a variety with the last date label and the last two values of its series:
        // for 2.10, 2.30, 2.40 it shows 2.40 and then 2.30.
        assertEquals(listOf("胡萝卜 05-03 2.40 2.30", "大白菜 05-03 1.10 1.20", "西红柿 05-03 3.60 3.60"), (0 until prices.realCount).map {
            (prices.getData(it) as BannerInfo).run { "$title $time $price1 $price2" }
        })
        // the market of the province the IP lookup gave
        assertTrue(server.requests.single { it.path.startsWith("pfsc/") }.query!!.contains("provinceCode=370000"))
        // the weather of the located city's own location id
        assertTrue(server.requests.last { it.path == "qweather/v7/weather/now" }.query!!.contains("location=101120601"))
        assertEquals("24°", tab.tvWeatherInfo.text.toString())
        assertEquals(setOf("Temperature" to "23.5", "Humidity" to "61", "CO2" to "420"), pole.data.toSet())
        assertEquals(2, (tab.recTabView.adapter as VideoTabAdapter).data.size)
        // The video page is asked for the first type in the dictionary list, value 1.
        assertTrue(server.requests.single { it.path == "app/index/video/page" }.query!!.contains("videoType=1"))

        // the pole's readings as they come by MQTT
        var tries = 0
        runUntil {
            // tries++ % 10 == 0 publishes on the first round and then on every tenth, about once a
            // second at 100 ms a round, so a message sent before the app subscribed is repeated.
            if (tries++ % 10 == 0) broker.publish("device/weather/get", """{"Temperature":"19.0","Humidity":"70"}""")
            // Exactly the two published pairs are expected, so the earlier three readings must be
            // replaced, not merged.
            pole.data.toSet() == setOf("Temperature" to "19.0", "Humidity" to "70")
        }

        tab.ll2.performClick()
        // nextStarted takes intents off the started list oldest first, so each click is checked
        // against the intent that it has just produced.
        assertEquals(PesticideQueryActivity::class.java.name, nextStarted()!!.component!!.className)
        tab.ll1.performClick()
        assertEquals(HelpSellActivity::class.java.name, nextStarted()!!.component!!.className)
        tab.llMore.performClick()
        val videos = nextStarted()!!
        // The more link is expected to open the video list with the first tab's type value and
        // label as extras.
        assertEquals(VideoListActivity::class.java.name + " 1 种植技术",
            videos.component!!.className + " " + videos.getStringExtra("type") + " " + videos.getStringExtra("name"))
    }
}
