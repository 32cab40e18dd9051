package com.evbedor.app.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.StandInTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.gson.JsonParser
import com.kongzue.dialogx.dialogs.PopMenu
import com.kongzue.dialogx.interfaces.BaseDialog as DialogXDialog
import java.io.File
import java.net.URLDecoder
import java.time.Duration

/** What the job tests of the seedling, knowledge, chat and points screens share. */
abstract class ScreenJobTest : StandInTest() {

    fun okJson(data: String) = """{"code":200,"msg":"ok","data":$data}"""

    fun pageJson(vararg items: String) =
        okJson("""{"pageNum":1,"pageSize":20,"total":${items.size},"lastPage":true,"items":[${items.joinToString(",")}]}""")

    /** Starts [T] with [intent]'s extras, up to resumed. */
    inline fun <reified T : Activity> openScreen(intent: Intent = Intent()): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup().get()

    /** The intent by which [from] asks to start [T] (once it does; other screens it started are passed over). */
    inline fun <reified T : Activity> startedBy(from: Activity): Intent {
        var next: Intent? = null
        awaitUi {
            next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == T::class.java.name }
            next != null
        }
        return next!!
    }

    /** Opens the [T] that [from] asks to start. */
    inline fun <reified T : Activity> openStarted(from: Activity): T = openScreen(startedBy<T>(from))

    /** Like [waitUntil], with the clock moving on, so that delayed posts and animations run. */
    fun awaitUi(done: () -> Boolean) = try {
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }
    } catch (e: IllegalStateException) {
        throw AssertionError("timed out; requests: " + server.requests.map { "${it.method} ${it.path}" }, e)
    }

    /** Row [position] of the list, laid out. */
    fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 8000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks view [id] of row [position]. */
    fun RecyclerView.clickRow(position: Int, id: Int) = row(position).findViewById<View>(id).performClick()

    val RecyclerView.rows get() = adapter?.itemCount ?: 0

    /** The dialog shown last, and a click on its view [id]. */
    fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()

    fun Dialog.clickIn(id: Int) = findViewById<View>(id).performClick()

    /** The text of the toast shown last, once the main looper has run. */
    fun lastToast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Taps the view under [root] that shows [text] (once it shows), or its first clickable parent. */
    fun tapText(root: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        awaitUi { find(root) != null }
        var view = find(root)!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
    }

    /** Answers the image picker that [screen] opens (once it does) with a small photo file named [name]. */
    fun pickPhoto(screen: Activity, name: String) {
        val photo = File(screen.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var picker: Intent? = null
        awaitUi {
            picker = generateSequence { shadowOf(screen).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == ImageSelectActivity::class.java.name }
            picker != null
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, Intent().putStringArrayListExtra("picture", arrayListOf(photo.path)))
    }

    /** Picks row [index] of the DialogX menu that [open] shows, as a tap on that row does. */
    fun pickMenu(index: Int, open: () -> Unit) {
        val before = DialogXDialog.getRunningDialogList().toSet()
        open()
        awaitUi { DialogXDialog.getRunningDialogList().any { it is PopMenu && it !in before } }
        val menu = DialogXDialog.getRunningDialogList().filterIsInstance<PopMenu>().last { it !in before }
        menu.onMenuItemClickListener.onClick(menu, menu.menuList[index], index)
    }

    /** Checks that [actual] holds the JSON of [expected], in any key order. */
    fun assertJson(expected: String, actual: String) =
        org.junit.Assert.assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual))

    /** The decoded query of the request to [path] sent last. */
    fun queryOf(path: String): String = URLDecoder.decode(sentTo(path).last().query ?: "", "UTF-8")

    fun sentTo(path: String) = server.requests.filter { it.path == path }
}
