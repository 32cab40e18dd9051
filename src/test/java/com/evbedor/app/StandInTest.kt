package com.evbedor.app

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
            // the looper's clock keeps pace, so delayed posts and animations run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The showing dialog that holds the view [id] (waits for it to be laid out). */
    fun dialogWith(id: Int): Dialog {
        var found: Dialog? = null
        waitUntil {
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

    /** The texts shown under [view], depth first. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The innermost list row under [root] that shows [text] (waits for it). */
    fun rowWith(root: View, text: String): View {
        fun find(view: View): View? =
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
                ?: view.takeIf { it.parent is RecyclerView && texts(it).contains(text) }
        runCatching { waitUntil(3_000) { find(root) != null } }
        return checkNotNull(find(root)) { "no row with \"$text\" in ${texts(root)}" }
    }

    /** Taps the view under [root] that shows [text] (waits for it): a list row through its list, else the view or its first clickable parent. */
    fun clickText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        runCatching { waitUntil(3_000) { find(root) != null } }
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
