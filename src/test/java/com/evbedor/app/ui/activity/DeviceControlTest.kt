package com.evbedor.app.ui.activity

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppState
import com.evbedor.app.StandInTest
import com.evbedor.app.http.api.UserInfo
import com.evbedor.app.mqtt.DeviceManager
import com.evbedor.app.mqtt.MqttManager
import com.evbedor.app.util.FastClickChecker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the device-control tests: a logged-in user whose MQTT client is connected to the
 * stand-in broker, as the home screen leaves it; the test publishes what the devices report and
 * reads the commands the app puts on `client/put/operate`.
 */
abstract class DeviceControlTest : StandInTest() {

    val user = UserInfo(userId = 7, userName = "tester", phonenumber = "13800000021")

    val mqtt: MqttManager get() = MqttManager.getInstance(RuntimeEnvironment.getApplication())

    /** Logs [user] in, as the login screen leaves the app state. */
    fun login() {
        AppState.isLogin = true
        AppState.userInfo = user
    }

    /**
     * Logs [user] in and connects the app's MQTT client (subscribed to the device topics): a new
     * client under this user's id, which no other test class uses (a client that a home screen of
     * another test left behind under the same id would push it off the broker).
     */
    fun connect() {
        login()
        broker.published.clear()
        if (mqtt.isConnected2 != true) {
            disconnectMqtt()
            mqtt.connectServer()
        }
        waitUntil { mqtt.isConnected2 == true }
    }

    @After
    fun disconnect() {
        if (mqtt.isConnected2 == true) mqtt.disconnect2()
        waitUntil { mqtt.isConnected2 != true }
        DeviceManager.removeAllDevice()
    }

    /** A device sends [payload] on [topic], again every 200 ms until [done] holds (the app subscribes after connecting). */
    fun deviceSends(topic: String, payload: String, done: () -> Boolean) {
        var tries = 0
        waitUntil {
            if (tries++ % 20 == 0) broker.publish(topic, payload)
            done()
        }
    }

    /** The commands the app put on `client/put/operate`, oldest first. */
    fun commands() = broker.published.filter { it.first == "client/put/operate" }.map { it.second }

    /** Taps [view] and checks that the app refused it with the toast [message] and sent no command. */
    fun assertTapRefused(view: View, message: String) {
        view.performClick()
        idleFor(100)
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertTrue(commands().isEmpty())
    }

    /** The view [id] in row [position] of [list]. */
    fun RecyclerView.rowView(position: Int, id: Int): View {
        idleFor(100)
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /** The fast-click guard remembers a click of an earlier test, on a clock that starts again with each test. */
    fun forgetLastClick() =
        FastClickChecker::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)

    /** The first view under this one that shows [text]. */
    fun View.withText(text: String): TextView? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the item that shows [text] under [root]: its row when it sits in a list (a menu), else the view. */
    fun tapItem(root: View, text: String) {
        val view = root.withText(text) ?: error("no \"$text\" shown")
        var row: View = view
        var parent = view.parent
        while (parent is View && parent !is AdapterView<*> && parent !is RecyclerView) {
            row = parent
            parent = parent.parent
        }
        when (parent) {
            is AdapterView<*> -> parent.getPositionForView(row).let { parent.performItemClick(row, it, parent.getItemIdAtPosition(it)) }
            is RecyclerView -> row.performClick()
            else -> view.performClick()
        }
        idleFor(500)
    }

    /** Starts the activity the app asked for last, with its intent, as Android would. */
    fun openNext(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Turns the picker wheel [id] of the latest dialog on by [rows] rows; returns the dialog. */
    fun turnWheel(id: Int, rows: Int): Dialog {
        idleFor(300)
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<RecyclerView>(id)
        wheel.scrollBy(0, wheel.getChildAt(0).height * rows)
        idleFor(300)
        return dialog
    }
}
