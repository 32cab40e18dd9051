package com.evbedor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.common.AppState
import com.evbedor.app.push.ThirdManager
import com.evbedor.app.ui.activity.GuideActivity
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): `mvn -B test -Dtest=StartApp`, left out of the default test run.
 * Starts the launcher activity of the manifest, with its Application, against the stand-ins, which
 * answer with the sample data in stubs/data (each file's path is the API path it answers), follows
 * the screens the app opens, and writes what the screen shows to target/start/screen.png (native
 * graphics) and its texts to target/start/screen.txt.
 * Flags: -Dstart.agree=true agrees to the privacy dialog (a first start then goes through the guide
 * to home); -Dstart.login=true starts as a user who agreed and logged in before; -Dstart.tab=N then
 * shows home's tab N (0 home, 1 greenhouses, 2 me).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp : StandInTest() {

    private fun flag(name: String) = System.getProperty(name) == "true"

    /** Lets the app run: its delayed posts come due and the stand-ins' answers arrive. */
    private fun settle() = repeat(40) {
        idleFor(100)
        Thread.sleep(20)
    }

    @Test
    fun start() {
        val data = File("stubs/data")
        data.walk().filter { it.isFile && it.name.endsWith(".json") }.forEach {
            server.answer(it.relativeTo(data).invariantSeparatorsPath.removeSuffix(".json"), it.readText())
        }
        if (flag("start.login")) {
            // what an earlier start left stored: consent, the guide and the location tip seen, the login's token
            AppState.setAgreePrivacy(true)
            AppState.isFirstLogin = false
            AppState.firstLocationReq = true
            AppState.isLogin = true
            AppState.token = "Bearer run-token-1"
            ThirdManager.initAll()
        }
        var screen = launchApp()
        settle()
        if (flag("start.agree")) {
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok)?.performClick()
        }
        while (true) {
            settle()
            val next = startNext() ?: break
            screen = next
            if (next is GuideActivity) {
                // the user pages to the end of the guide and taps its button
                val pager = next.findViewById<ViewPager2>(R.id.vp_guide_pager)
                pager.currentItem = pager.adapter!!.itemCount - 1
                settle()
                next.findViewById<View>(R.id.btn_guide_complete).performClick()
            }
        }
        System.getProperty("start.tab")?.toIntOrNull()?.let { tab ->
            screen.findViewById<RecyclerView>(R.id.rv_home_navigation)?.findViewHolderForAdapterPosition(tab)?.itemView?.performClick()
            settle()
        }
        write(screen)
    }

    private fun write(screen: Activity) {
        val out = File("target/start").apply { mkdirs() }
        val decor = screen.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        val texts = mutableListOf("screen: " + screen.javaClass.simpleName)
        texts(decor, texts)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val view = dialog.window!!.decorView
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
            texts += "dialog: " + dialog.javaClass.simpleName
            texts(view, texts)
        }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("start: " + texts.joinToString(" | "))
    }

    private fun texts(view: View, into: MutableList<String>) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }
}
