package com.evbedor.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evbedor.app.mqtt.MqttManager
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import java.time.Duration

/**
 * Base of tests that run the app against its stand-ins: the server and the broker start on
 * 127.0.0.1 before the test class's first Application, with the app.* settings pointed at them;
 * the server forgets its answers and records after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class StandInTest {

    val server get() = StandIns.server

    val broker get() = StandIns.broker

    @After
    fun resetServer() = server.reset()

    /** Runs the main looper, where the app's callbacks arrive, until [done] holds (at most [timeoutMs]). */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets [ms] of main-looper time pass, so delayed work and animations (a list's auto refresh) run. */
    fun idleFor(ms: Long = 1_000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Clicks the child view [id] (or, by default, the whole row) of the list's row at [position], as a finger would. */
    fun clickItemChild(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        waitUntil { idleFor(20); list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
    }

    /** The latest toast's text, once the main looper has run the posts that show toasts. */
    fun latestToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** The text of the screen's own view [id] under [root], leaving out list rows (which reuse ids). */
    fun textOf(root: View, id: Int): String? {
        if (root.id == id && root is TextView) return root.text.toString()
        if (root !is ViewGroup || root is RecyclerView) return null
        return (0 until root.childCount).firstNotNullOfOrNull { textOf(root.getChildAt(it), id) }
    }

    /** An empty screen of the app's kind, for a fragment that no screen of the app hosts. */
    class HostActivity : BaseActivity() {
        override fun initView() {}
        override fun initData() {}
    }

    /** Shows [fragment] in a [HostActivity], resumed. */
    fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
    private val launched = mutableListOf<ActivityController<out Activity>>()

    /**
     * Starts the activity that [intent] names, as Android would, up to resumed and visible; the
     * activity it covers stops, as on a device. Every activity started so is destroyed after the test.
     */
    fun launch(intent: Intent): Activity {
        val component = intent.component ?: intent.resolveActivity(RuntimeEnvironment.getApplication().packageManager)
        val type = Class.forName(component.className).asSubclass(Activity::class.java)
        launched.lastOrNull()?.let { if (it.state().isAtLeast(Lifecycle.State.RESUMED)) it.pause().stop() }
        return Robolectric.buildActivity(type, intent).also { launched += it }.setup().get()
    }

    private fun ActivityController<*>.state() = (get() as LifecycleOwner).lifecycle.currentState

    @After
    fun destroyLaunched() {
        launched.asReversed().forEach {
            if (it.state().isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (it.state().isAtLeast(Lifecycle.State.STARTED)) it.stop()
            if (it.state() != Lifecycle.State.DESTROYED) it.destroy()
        }
        launched.clear()
    }

    /**
     * Disconnects the app's MQTT clients (singletons that outlive a test), waiting until they are,
     * and forgets the user's client, as logging out does.
     */
    fun disconnectMqtt() {
        val mqtt = MqttManager.getInstance(RuntimeEnvironment.getApplication())
        listOfNotNull(mqtt.userClient, mqtt.visitMqttClient).filter { it.isConnected }
            .forEach { runCatching { it.disconnect().waitForCompletion(5_000) } }
        mqtt.userClient = null
    }

    /** Starts the app as the launcher does: the activity of the manifest's MAIN/LAUNCHER filter. */
    fun launchApp(): Activity = RuntimeEnvironment.getApplication().let {
        launch(it.packageManager.getLaunchIntentForPackage(it.packageName)!!)
    }

    /** As [waitUntil], with the clock moved on 100 ms each round: delayed posts and animations run too. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean) = waitUntil(timeoutMs) { idleFor(100); done() }

    /** The next intent the app started an activity with (oldest first), taken off the list; null if none. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The next activity the app asked to start, started by [launch]; null if none. */
    fun startNext(): Activity? = nextStarted()?.let { launch(it) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandIns.start()
    }
}
