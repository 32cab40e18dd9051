package com.evbedor.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapter.BaseActivity
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLDecoder
import java.time.Duration
import standin.StandIns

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

    /** [waitUntil] with the main looper's clock moving on 10 ms a step, so posted delays and animations (a refresh) run too. */
    fun waitUntilTicking(timeoutMs: Long = 10_000, done: () -> Boolean) =
        waitUntil(timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); done() }

    /** Waits until a toast has said [text] (ToastUtils posts its toasts). */
    fun waitForToast(text: String) = waitUntilTicking { ShadowToast.showedToast(text) }

    /** Waits until a DialogX PopTip says [text]. */
    fun waitForPopTip(text: String) =
        waitUntilTicking { BaseDialog.getRunningDialogList().any { it is PopTip && it.message?.toString() == text } }

    /** Shows [fragment], which no screen hosts yet, in a plain screen of its own. */
    fun <F : Fragment> hostFragment(fragment: F): F {
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Every text that [view] and the views inside it show (a PopTip's too, in its activity's window). */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    class FragmentHostActivity : BaseActivity() {
        override fun initView() = Unit
        override fun initData() = Unit
    }

    /** Runs the main looper with the clock moved on by [ms] (the app's delayed posts come due). */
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
        runCatching { mqtt.token?.waitForCompletion(5_000) } // a client still connecting would stay connected
        listOfNotNull(mqtt.userClient, mqtt.visitMqttClient).filter { it.isConnected }
            .forEach { runCatching { it.disconnect().waitForCompletion(5_000) } }
        mqtt.userClient = null
    }

    /** Whether every SmartRefreshLayout in [view] is at rest (one still finishing a refresh ignores autoRefresh()). */
    fun refreshAtRest(view: View): Boolean = when (view) {
        is SmartRefreshLayout -> view.state == RefreshState.None
        is ViewGroup -> (0 until view.childCount).all { refreshAtRest(view.getChildAt(it)) }
        else -> true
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

    /** The next screen [activity] started of [screen] (others started before it are passed over). */
    fun started(activity: Activity, screen: Class<*>): Intent {
        var intent: Intent? = null
        runUntil {
            intent = shadowOf(activity).nextStartedActivity
            intent?.component?.className == screen.name
        }
        return intent!!
    }

    /** The body of the last request the app sent to [path], form-decoded. */
    fun sent(path: String): String = URLDecoder.decode(server.requests.last { it.path == path }.body, "UTF-8")

    /** The showing dialog that holds the view [id] (waits for it to be laid out). */
    fun dialogWith(id: Int): Dialog {
        var found: Dialog? = null
        runUntil {
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
            found?.findViewById<View>(id)?.isLaidOut == true
        }
        return found!!
    }

    /** Whether a toast showed [text] (toasts are posted: the looper runs first). */
    fun toasted(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.showedToast(text)
    }

    /** The innermost list row under [root] that shows [text] (waits for it). */
    fun rowWith(root: View, text: String): View {
        fun find(view: View): View? =
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
                ?: view.takeIf { it.parent is RecyclerView && texts(it).contains(text) }
        runCatching { runUntil(3_000) { find(root) != null } }
        return checkNotNull(find(root)) { "no row with \"$text\" in ${texts(root)}" }
    }

    /** Taps the view under [root] that shows [text] (waits for it): a list row through its list, else the view or its first clickable parent. */
    fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        runCatching { runUntil(3_000) { find(root) != null } }
        var view: View = checkNotNull(find(root)) { "no \"$text\" in ${texts(root)}" }
        while (true) {
            val parent = view.parent
            if (parent is AdapterView<*>) {
                parent.performItemClick(view, parent.getPositionForView(view), 0)
                return
            }
            if (view.hasOnClickListeners() || view.isClickable || parent !is View) break
            view = parent
        }
        view.performClick()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandIns.start()
    }
}
