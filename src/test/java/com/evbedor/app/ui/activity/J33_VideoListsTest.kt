/*
 * Checks that the video lists play a video inside the row that was tapped, across the category
 * activity, the type activity and two fragments. Every list is served the same page of two videos.
 * playFirst waits for both rows, taps the first, and then waits until a player view sits in that
 * row and the server has seen a request for the first video's file. The category screen must send
 * its type as the videoType query and refuse to load when it has no type.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import app.ui.mine.OrderVideoFragment
import app.ui.mine.VideoListFragment
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import xyz.doikki.videoplayer.player.VideoView

class J33_VideoListsTest : StandInTest() {

    /**
     * Read on each use, so it is always the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun answerVideos() {
        AppState.isLogin = true
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7)
        // The first video's url has a leading slash and a space. The path checked in playFirst is
        // that url without the slash and with the space kept.
        server.answer("app/index/video/page", """{"code":200,"msg":"ok","data":{"pageNum":1,"pageSize":30,"total":2,"lastPage":true,"items":[
            {"id":1,"videoName":"番茄打杈","url":"/video/tomato pruning.mp4","coverImg":"","remark":"打杈要点","updateTime":"2024-05-01"},
            {"id":2,"videoName":"黄瓜嫁接","url":"/video/cucumber.mp4","coverImg":"","remark":"","updateTime":"2024-05-02"}]}}""")
    }

    /** Waits for both videos in [list], plays the first by a tap and returns the player now in its row. */
    private fun playFirst(list: RecyclerView): VideoView {
        waitUntilTicking { list.childCount == 2 }
        assertTrue(texts(list).containsAll(listOf("番茄打杈", "黄瓜嫁接")))
        list.getChildAt(0).performClick()
        val row = list.getChildAt(0).findViewById<FrameLayout>(R.id.player_container)
        // Two conditions: a view was placed in the row's container, and the player requested the
        // file from the server.
        waitUntilTicking { row.childCount > 0 && server.requests.any { it.path == "video/tomato pruning.mp4" } }
        return row.getChildAt(0) as VideoView
    }

    @Test
    fun J33_videosOfACategoryPlayInTheirRow() {
        // The type extra is passed as a String.
        val activity = launch(Intent(app, VideoListActivity::class.java).putExtra("type", "3").putExtra("name", "种植技术"))
        assertEquals("种植技术", activity.findViewById<TextView>(R.id.tv_home_hint).text.toString())
        playFirst(activity.findViewById(R.id.rec_list))
        // The first page request carries the category's type.
        assertTrue(server.requests.first { it.path == "app/index/video/page" }.query!!.contains("videoType=3"))
    }

    @Test
    fun videoTypeScreenAndVideoPagesPlayTheirVideos() {
        val typed = launch(Intent(app, VideoTypeListActivity::class.java).putExtra("type", "4").putExtra("name", "病虫害")) as VideoTypeListActivity
        assertEquals("病虫害", typed.titleBar!!.title.toString())
        playFirst(typed.findViewById(R.id.rec_list))
        // Each fragment is hosted in turn with the log cleared, so the file request playFirst
        // waits for comes from this fragment.
        for (page in listOf(OrderVideoFragment.newInstance("5"), VideoListFragment.newInstance("6"))) {
            server.requests.clear()
            val fragment = hostFragment(page)
            playFirst(fragment.requireView().findViewById(R.id.recycler_view))
        }
    }

    @Test
    fun missingCategoryIsRefused() {
        // Without the type extra, the screen shows the refusal toast.
        Robolectric.buildActivity(VideoListActivity::class.java, Intent().putExtra("name", "种植技术")).setup()
        waitForToast("类型错误或者视频列表展示失败")
    }
}
