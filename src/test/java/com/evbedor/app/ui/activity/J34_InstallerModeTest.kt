/*
 * Follows installer mode from the tools screen to the screens a scanned code opens: device
 * teaching, weather pole binding and camera preview. scanFromInstallerMode drives the tools and
 * pre-setting activities, feeds back a scan result and returns the intent that follows. Each test
 * builds its screen from that intent. The weather pole test also needs the MQTT broker and a phone
 * location, which the PlaceGeocoder shadow turns into a place through its shared field. After
 * every test the connection is closed and DeviceManager is emptied, so devices added here do not
 * reach later tests.
 */
package com.evbedor.app.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import app.common.AppState
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.huawei.hms.ml.scan.HmsScan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.location.Geocoder
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import java.util.Locale

/**
 * Installs the Geocoder shadow for every test in this class.
 */
@Config(shadows = [J34_InstallerModeTest.PlaceGeocoder::class])
class J34_InstallerModeTest : StandInTest() {

    /** The place every Geocoder finds (Robolectric's own answers only the instance it is given). */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)

        companion object {
            // Null until the weather pole test sets it, so any lookup before then finds nothing.
            var place: Address? = null
        }
    }

    private val ok = """{"code":200,"msg":"ok"}"""

    /**
     * Fetched on each use, for the running test's application.
     */
    private val mqtt get() = MqttManager.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun logIn() {
        AppState.isLogin = true
        // userName is the text the pre-setting screen must show.
        AppState.userInfo = UserInfo(phonenumber = "13800000000", userId = 7, userName = "张师傅")
    }

    /** The broker, and the devices the teaching screen added (DeviceManager outlives the test class). */
    @After
    fun disconnect() {
        disconnectMqtt()
        DeviceManager.removeAllDevice()
    }

    /** Installer mode from the tools screen: taps [entry] there and hands back [code] as scanned; the screen it opens. */
    private fun scanFromInstallerMode(entry: Int, code: String): Intent {
        // The tools screen's button opens installer mode; its started intent then builds the
        // pre-setting activity.
        val tools = Robolectric.buildActivity(UsefulToolsActivity::class.java).setup().get()
        tools.findViewById<android.view.View>(R.id.btn_go_to_init).performClick()
        val pre = Robolectric.buildActivity(WorkPreSettingActivity::class.java, shadowOf(tools).nextStartedActivity).setup().get()
        // Entering installer mode must have turned AppState.trialActive on.
        assertTrue(AppState.trialActive)
        assertEquals("张师傅", pre.findViewById<TextView>(R.id.tv_user_name).text.toString())
        pre.findViewById<android.view.View>(entry).performClick()
        // The entry opens the scanner for a result. Its intent is kept so receiveResult can match
        // the pending request.
        val scan = shadowOf(pre).nextStartedActivityForResult.intent
        assertEquals(ScanQRActivity::class.java.name, scan.component!!.className)
        // The code comes back as an HmsScan in the ScanResult extra, in the form the scanner
        // returns it.
        shadowOf(pre).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("ScanResult", HmsScan(code, HmsScan.QRCODE_SCAN_TYPE)))
        // The screen started after the scan must carry the code as deviceSN.
        return shadowOf(pre).nextStartedActivity.also { assertEquals(code, it.getStringExtra("deviceSN")) }
    }

    @Test
    fun J34_scannedDeviceIsBoundForTeachingAndItsGreenhouseOpens() {
        // The scanned device_0001 is the first of two devices in greenhouse 31.
        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{"greenhouseId":31,"greenhouseName":"1号棚","deptId":2,
            "deviceList":[{"deviceId":1,"deviceNo":"device_0001","deviceName":"卷被机","deviceTypeName":"卷被机","generation":2,"cargoList":[]},
                          {"deviceId":2,"deviceNo":"device_0002","deviceName":"水肥机","deviceTypeName":"水肥机","generation":2,"cargoList":[]}]}}""")
        server.answer("app/deviceBus/worker/bindDevice", ok)
        server.answer("app/deviceBus/worker/unbindDevice", ok)
        val opened = scanFromInstallerMode(R.id.sb_setting_green_house, "device_0001")
        val device = Robolectric.buildActivity(WorkerDeviceSettingActivity::class.java, opened).setup().get()
        // On opening, the screen fetches the greenhouse by device number and binds for teaching.
        // The checks below require device_0002, the other listed device, in the bind request.
        waitForPopTip("工人示教绑定成功")
        assertEquals("1号棚", device.findViewById<TextView>(R.id.tv_green_house_name).text.toString())
        assertEquals("退出工人连接", device.titleBar!!.rightView.text.toString())
        assertTrue(server.requests.single { it.path == "app/deviceBus/greenhouse/detail" }.query!!.contains("deviceNo=device_0001"))
        // The device number may travel in the query or the body, so both are joined before the
        // search.
        assertTrue(server.requests.single { it.path == "app/deviceBus/worker/bindDevice" }.query.orEmpty()
            .plus(server.requests.single { it.path == "app/deviceBus/worker/bindDevice" }.body).contains("device_0002"))

        device.findViewById<android.view.View>(R.id.ll_temp_warning_setting).performClick()
        val warnings = shadowOf(device).nextStartedActivity
        assertEquals(SmartWarningPlanActivity::class.java.name, warnings.component!!.className)
        // The warning plan screen opens for greenhouse 31 from the detail.
        assertEquals(31, warnings.getIntExtra("GreenHouseId", -1))

        // The right view is the exit action; it must unbind and close the screen.
        device.titleBar!!.rightView.performClick()
        waitUntilTicking { device.isFinishing }
        assertTrue(server.requests.any { it.path == "app/deviceBus/worker/unbindDevice" })
    }

    @Test
    fun aGreenhouseWithoutADeviceListBindsTheScannedDevice() {
        // The reply has no deviceList, so the bind is expected to use the scanned number.
        server.answer("app/deviceBus/greenhouse/detail", """{"code":200,"msg":"ok","data":{"greenhouseId":32,"greenhouseName":"2号棚","deptId":2}}""")
        server.answer("app/deviceBus/worker/bindDevice", ok)
        val device = Robolectric.buildActivity(WorkerDeviceSettingActivity::class.java,
            scanFromInstallerMode(R.id.sb_setting_green_house, "device_0003")).setup().get()
        waitUntilTicking { server.requests.any { it.path == "app/deviceBus/worker/bindDevice" } }
        assertEquals("2号棚", device.findViewById<TextView>(R.id.tv_green_house_name).text.toString())
        assertTrue(server.requests.single { it.path == "app/deviceBus/worker/bindDevice" }.let { it.query.orEmpty() + it.body }.contains("device_0003"))
    }

    @Test
    fun weatherPoleShowsItsReadingsByMqttAndIsBoundToTheLocatedPlace() {
        server.answer("weatherPole/workBindWeatherPole", ok)
        server.answer("weatherPole/locationBind", ok)
        val pole = Robolectric.buildActivity(WorkerAddWeatherPoleActivity::class.java,
            scanFromInstallerMode(R.id.sb_pole, "device_pole01")).setup().get() as BaseActivity
        // Binding the pole to the worker succeeds when the screen opens.
        waitForToast("操作成功")
        // A publish goes out on the first poll after connecting and then every twentieth, until
        // the screen shows the pole number from the message.
        var tries = 0
        waitUntilTicking {
            if (mqtt.isConnected2() == true && tries++ % 20 == 0) {
                broker.publish("device/weather/get", """{"weatherPoleNo":"device_pole01","weatherPoleSn":"P-1","Temperature":"25.1","Humidity":"61"}""")
            }
            pole.findViewById<TextView>(R.id.tv_sn).text.toString() == "气象杆ID : device_pole01"
        }
        // The same message fills the readings list.
        assertTrue(texts(pole.findViewById<RecyclerView>(R.id.rec_pole)).containsAll(listOf("25.1", "61")))

        pole.findViewById<android.view.View>(R.id.btn_save).performClick()
        // Saving with no address is refused before any location bind.
        waitForPopTip("地址为空,请输入或者重新定位")

        // the phone's location, and the place it is in
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // The last known GPS fix is set on Robolectric's location manager, with the permission
        // already granted above.
        val locations = pole.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { longitude = 108.94; latitude = 34.15; time = System.currentTimeMillis() })
        // The place must be set before the right view is tapped. The checks below build the area
        // from admin area, locality and sub-locality, and take locationInfo from the first address
        // line.
        PlaceGeocoder.place = Address(Locale.CHINA).apply {
            adminArea = "陕西省"; locality = "西安市"; subLocality = "长安区"; setAddressLine(0, "韦曲街道"); extras = Bundle().apply { putString("citycode", "610116") }
        }
        pole.titleBar!!.rightView.performClick()
        // The area field holds province, city and district joined without separators.
        waitUntilTicking { pole.findViewById<EditText>(R.id.et_location_area).text.toString() == "陕西省西安市长安区" }
        pole.findViewById<android.view.View>(R.id.btn_save).performClick()
        waitForToast("位置绑定成功")
        val bound = server.requests.single { it.path == "weatherPole/locationBind" }.body
        // The body carries longitude then latitude, the location id expected for this place, and
        // the first address line.
        assertTrue(bound, bound.contains("\"weatherPoleNo\":\"device_pole01\"") && bound.contains("\"lonAndLat\":\"108.94,34.15\"") &&
            bound.contains("\"locationId\":\"101110102\"") && bound.contains("\"locationInfo\":\"韦曲街道\""))
    }

    @Test
    fun cameraOfAScannedCodeIsPreviewed() {
        // The stream address points at the local server, so the player's fetch gets recorded.
        server.answer("monitor-company/app/api/device/play/DEV3/CH3", """{"code":200,"msg":"ok","data":{"deviceId":"DEV3","channelId":"CH3",
            "rtmp":"${server.url}live/DEV3/CH3.flv","networkType":3,"ptzType":3}}""")
        // The scanned code camera_/DEV3/CH3 names the device and channel used in the play path.
        val look = Robolectric.buildActivity(WorkerVideoLookActivity::class.java,
            scanFromInstallerMode(R.id.sb_setting_green_house_camera, "camera_/DEV3/CH3")).setup().get()
        look.findViewById<android.view.View>(R.id.btn_save).performClick()
        // the player fetches the stream from the camera host (the success PopTip's 2 s of real time may pass while it starts)
        waitUntilTicking { server.requests.any { it.path == "live/DEV3/CH3.flv" } }
        val player = look.findViewById<VideoView>(R.id.player)
        waitUntilTicking { player.currentPlayState != BaseVideoView.STATE_IDLE }
        assertNotEquals(BaseVideoView.STATE_IDLE, player.currentPlayState)
    }
}
