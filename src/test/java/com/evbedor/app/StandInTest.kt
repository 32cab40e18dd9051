package com.evbedor.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.adapter.BaseActivity
import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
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

    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() = StandIns.start()
    }
}
