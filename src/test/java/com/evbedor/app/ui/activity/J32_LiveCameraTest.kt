/*
 * Tests the live camera screen and the camera binding screen. The video screen asks the camera
 * host to start the channel, and the player takes the stream URL from the intent. It loads the
 * greenhouse's sensors and cargos by greenhouse id and updates sensor values from MQTT messages.
 * When paused after the first frame, it uploads for the camera's id. A refused play request leaves
 * the player idle. The binding screen fetches the scanned device and then posts a named channel
 * for the user.
 */
package com.evbedor.app.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.mqtt.MqttManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xyz.doikki.videoplayer.player.AbstractPlayer
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class J32_LiveCameraTest : StandInTest() {

    @Before
    fun logIn() {
        AppState.isLogin = true
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7)
    }

    /**
     * Extras for a camera on the local server: the stream URL, the channel name, and the device
     * and channel ids that make up the play path. The camera id is 3. The greenhouse id is -1 when
     * no greenhouse overlay is wanted.
     */
    private fun camera(greenHouseId: Int) = Intent().putExtra("appChannelUrl", server.url + "live/DEV1/CH1.flv")
        .putExtra("channelName", "1号棚东").putExtra("channelId", "CH1").putExtra("deviceId", "DEV1")
        .putExtra("id", 3).putExtra("GreenHouseId", greenHouseId) // an Int id, as the camera lists put it

    @Test
    fun J32_streamOpensOnTheCameraHostAndTheOverlayFollowsTheSensors() {
        server.answer("monitor/app/api/device/play/DEV1/CH1", """{"code":200,"msg":"ok"}""")
        // Greenhouse 31 has two sensors on device SN1, keyed by variable address. It has three
        // cargos, two of them with cargoType 1.
        server.answer("operation/getHouseBindCargoList", """{"code":200,"msg":"ok","data":{"greenhouseName":"1号棚","greenhouseId":31,"deviceNoList":["SN1"],
            "houseBindSensorList":[{"deviceNo":"SN1","variableAddress":"0x 10","variableName":"空气温度","dictLabel":"空气温度","unit":"℃","variableValue":"20"},
                                   {"deviceNo":"SN1","variableAddress":"0x 11","variableName":"空气湿度","dictLabel":"空气湿度","unit":"%","variableValue":"60"}],
            "houseBindCargoList":[{"cargoId":3,"cargoName":"水肥","cargoType":3},{"cargoId":1,"cargoName":"卷被","cargoType":1},{"cargoId":2,"cargoName":"卷被2","cargoType":1}]}}""")
        // The manager is a shared instance. It is connected here so the screen can subscribe, and
        // disconnected in finally so no connection outlives the test, even when an assertion
        // fails.
        val mqtt = MqttManager.getInstance(RuntimeEnvironment.getApplication())
        mqtt.connectServer()
        try {
            val activity = Robolectric.buildActivity(VideoActivity::class.java, camera(31)).setup().get()
            val player = activity.findViewById<VideoView>(R.id.player)
            // Leaving STATE_IDLE shows the player was handed the stream after the play request.
            waitUntilTicking { player.currentPlayState != BaseVideoView.STATE_IDLE }
            assertEquals("GET", server.requests.single { it.path == "monitor/app/api/device/play/DEV1/CH1" }.method)
            // With a successful play reply, the title is the channel name from the intent.
            assertEquals("1号棚东", activity.titleBar!!.title.toString())

            val sensors = activity.findViewById<RecyclerView>(R.id.rec_sensor)
            waitUntilTicking { texts(sensors).containsAll(listOf("空气温度", "20", "空气湿度", "60")) }
            // Counts polls so that a publish goes out on the first poll and then on every
            // twentieth, not on every poll.
            var tries = 0
            waitUntilTicking {
                // the device reports, again until the app's subscription is in place
                if (mqtt.isConnected2() == true && tries++ % 20 == 0) {
                    // Readings are keyed by variable address. The list is expected to show 23.46
                    // as 23.5 and 71 unchanged.
                    broker.publish("client/get/Sensor", """{"deviceNo":"SN1","get":{"0x 10":"23.46","0x 11":"71"}}""")
                }
                texts(sensors).containsAll(listOf("23.5", "71"))
            }

            // controls: the quilts of this greenhouse, with the stream beside them
            val cargo = activity.findViewById<RecyclerView>(R.id.rec_cargo_type)
            // Only the two cargos of type 1 are listed; the cargo of type 3 is left out.
            assertEquals(2, cargo.adapter!!.itemCount)
            // The first row carries this label rather than the cargo's own name.
            assertTrue(texts(cargo.getChildAt(0)).contains("棉被"))
            cargo.getChildAt(0).findViewById<View>(R.id.ll_root).performClick()
            val control = shadowOf(activity).nextStartedActivity
            assertEquals(CottonControlActivity::class.java.name, control.component!!.className)
            assertEquals(31, control.getIntExtra("GreenHouseId", -1))
            // The control screen receives greenhouse 31 and cargo type 1.
            assertEquals(1, control.getIntExtra("CARGO_TYPE", -1))
        } finally {
            disconnectMqtt()
        }
    }

    @Test
    fun streamTheCameraHostRefusesIsNotPlayed() {
        // Code 500 is expected to show the reply's msg as a toast and leave the stream unplayed.
        server.answer("monitor/app/api/device/play/DEV1/CH1", """{"code":500,"msg":"摄像头离线"}""")
        val activity = Robolectric.buildActivity(VideoActivity::class.java, camera(-1)).setup().get()
        waitForToast("摄像头离线")
        assertEquals(BaseVideoView.STATE_IDLE, activity.findViewById<VideoView>(R.id.player).currentPlayState)
        // The title stays the screen's default rather than the channel name.
        assertEquals("实时视频", activity.titleBar!!.title.toString())
    }

    @Test
    fun theLastFrameIsUploadedForTheCameraItWasOpenedWith() {
        server.answer("monitor/app/api/device/play/DEV1/CH1", """{"code":200,"msg":"ok"}""")
        server.answer("api/monitor/channel", """{"code":200,"msg":"ok"}""")
        val screen = Robolectric.buildActivity(VideoActivity::class.java, camera(-1)).setup()
        val player = screen.get().findViewById<VideoView>(R.id.player)
        waitUntilTicking { player.currentPlayState != BaseVideoView.STATE_IDLE }
        // Robolectric decodes no video, so the render-start event is raised on the player by hand.
        player.onInfo(AbstractPlayer.MEDIA_INFO_RENDERING_START, 0) // the stream shows its first frame
        // Pausing the activity is what the upload below waits for.
        screen.pause()
        waitUntilTicking { server.requests.any { it.path == "api/monitor/channel" } }
        val upload = server.requests.single { it.path == "api/monitor/channel" }
        assertEquals("PUT", upload.method)
        // The form-encoded body starts with the camera id from the id extra.
        assertTrue(upload.body, upload.body.startsWith("id=3&"))
    }

    @Test
    fun scannedCameraIsBoundUnderAName() {
        // The scanned code camera/DEV2/CH2 supplies the device and channel in this path. The
        // reply's networkType and ptzType are what the screen shows as the two texts checked
        // below.
        server.answer("monitor-company/app/api/device/play/DEV2/CH2", """{"code":200,"msg":"ok","data":{"deviceId":"DEV2","channelId":"CH2",
            "rtmp":"rtmp://127.0.0.1/live/DEV2_CH2","ws_flv":"ws://127.0.0.1/live/DEV2_CH2.flv","networkType":2,"ptzType":1}}""")
        server.answer("api/monitor/channel", """{"code":200,"msg":"ok"}""")
        // Set false so the last assertion can show that binding changed it.
        AppState.notifyEnabled = false
        val activity = Robolectric.buildActivity(UserBindCameraActivity::class.java, Intent().putExtra("deviceSN", "camera/DEV2/CH2")).setup().get()
        waitUntilTicking { texts(activity.window.decorView).containsAll(listOf("球机", "WIFI连接")) }

        activity.findViewById<View>(R.id.btn_bind_green_house).performClick()
        // Binding without a name is refused with a toast.
        waitForToast("请输入摄像头名称")
        activity.findViewById<EditText>(R.id.et_green_house_name).setText("东门")
        activity.findViewById<View>(R.id.btn_bind_green_house).performClick()
        waitForToast("绑定成功")
        val bound = server.requests.single { it.path == "api/monitor/channel" }
        // The channel carries the typed name, user id 7 as refId with refType 1, and the device
        // id, and no greenhouse field.
        assertTrue(bound.body, bound.body.contains("\"channelName\":\"东门\"") && bound.body.contains("\"refId\":7") &&
            bound.body.contains("\"refType\":1") && bound.body.contains("\"deviceId\":\"DEV2\"") && !bound.body.contains("greenhouseId"))
        assertTrue(activity.isFinishing)
        // Binding leaves notifyEnabled no longer false.
        assertNotEquals(false, AppState.notifyEnabled)
    }
}
