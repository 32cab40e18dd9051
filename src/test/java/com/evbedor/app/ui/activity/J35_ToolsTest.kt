/*
 * Covers four things: QR reading from a gallery image on the tools screen, the agreement links,
 * the search and location screens, and three screens that only have to appear. Gallery images are
 * real PNGs written to the cache and served through the content resolver under a content URI. The
 * GalleryImages shadow decodes them with BitmapFactory, and native graphics keeps their pixels, so
 * the scanner reads a code drawn by ZXing. pickInScanner builds the scanner from the caller's
 * pending request, picks the image and returns the scanner, so its result can be passed back.
 */
package com.evbedor.app.ui.activity

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.cotton.control.CopyActivity
import app.cotton.control.CopyActivityVariant
import app.ui.dialog.AgreementDialog
import com.evbedor.app.R
import com.evbedor.app.StandInTest
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import java.io.FileInputStream

/** Native graphics, so the picked PNG holds the code's real pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [J35_ToolsTest.GalleryImages::class])
class J35_ToolsTest : StandInTest() {

    /** The gallery's image as BitmapFactory reads it (Robolectric's ImageDecoder gives a blank 100x100 for a stream). */
    @Implements(MediaStore.Images.Media::class)
    class GalleryImages {
        /**
         * The replaced getBitmap is static, so the shadow method lives in the companion.
         */
        companion object {
            /**
             * JvmStatic makes it a real static method on the shadow class.
             */
            @JvmStatic
            @Implementation
            fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        }
    }

    /** A PNG of [bitmap] in the app's cache, as a gallery would hand it over. */
    private fun picture(name: String, bitmap: Bitmap): Uri {
        // Named by name, so two pictures in one test do not overwrite each other.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A media-style content URI. It only has to be registered below, not point at a real
        // gallery entry.
        val uri = Uri.parse("content://media/external/images/media/$name")
        // The supplier opens a new stream on each read, so the image can be read more than once.
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        return uri
    }

    private fun qrCode(text: String): Bitmap {
        // A 240 by 240 matrix, one pixel per cell.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        return Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply {
            // A set cell becomes black and an unset one white.
            for (x in 0 until 240) for (y in 0 until 240) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }

    /** ScanQRActivity as [caller] opens it, with [image] picked from the gallery; the scanner. */
    private fun pickInScanner(caller: Activity, image: Uri): Activity {
        // The caller must already have asked for the scanner with a result; that intent builds it.
        val scan = Robolectric.buildActivity(ScanQRActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent).setup().get()
        // Permission is granted before the image button opens the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        scan.findViewById<View>(R.id.img_btn).performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        // The picked image returns as the result's data URI.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))
        return scan
    }

    @Test
    fun J35_qrCodeOfAPickedImageIsReadIntoTheToolsLog() {
        val tools = Robolectric.buildActivity(UsefulToolsActivity::class.java).setup().get()
        tools.titleBar!!.rightView.performClick()
        // peek leaves the request in place, so pickInScanner can still take it. The intent is kept
        // to deliver the scanner's result back to the tools screen.
        val scanIntent = shadowOf(tools).peekNextStartedActivityForResult().intent
        val scan = pickInScanner(tools, picture("qr.png", qrCode("device_0009")))
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        // The scanner's own result is forwarded, and the tools log gains the code and a newline.
        shadowOf(tools).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        assertEquals("device_0009\n", tools.findViewById<TextView>(R.id.tv_code).text.toString())

        tools.findViewById<View>(R.id.btn_copy).performClick()
        waitForToast("已经成功复制到剪贴板")
        val clipboard = tools.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy places the whole log text, newline included, on the clipboard.
        assertEquals("device_0009\n", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun imageWithoutACodeIsRefused() {
        val tools = Robolectric.buildActivity(UsefulToolsActivity::class.java).setup().get()
        tools.titleBar!!.rightView.performClick()
        // An all-white image holds no code.
        val blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val scan = pickInScanner(tools, picture("blank.png", blank))
        waitForToast("请选择正确的二维码图片进行扫描")
        // The scanner stays open after the refusal.
        assertTrue(!scan.isFinishing)
    }

    @Test
    fun agreementPagesOpenInTheBrowser() {
        val host = Robolectric.buildActivity(CopyActivity::class.java).setup().get()
        val builder = AgreementDialog.Builder(host)
        // Each span is paired with the URL-encoded page name its link must load.
        for ((link, page) in listOf(AgreementDialog.Builder.UserAgreementSpan(host, builder) to "%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html",
                AgreementDialog.Builder.PrivacyLinkSpan(host, builder) to "%E9%9A%90%E7%A7%81%E5%8D%8F%E8%AE%AE.html")) {
            // The click starts the browser activity from the host; that recorded intent builds the
            // browser below.
            link.onClick(View(host))
            val browser = Robolectric.buildActivity(BrowserActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            // The WebView shadow records the last URL loaded.
            val url = shadowOf(browser.findViewById<WebView>(R.id.wv_browser_view)).lastLoadedUrl
            assertTrue(url, url.endsWith("/xieyi/$page"))
        }
    }

    @Test
    fun searchLocationAndTheEmptyToolScreens() {
        val search = Robolectric.buildActivity(SearchResultActivity::class.java).setup().get()
        // An empty search is refused, and the results area stays hidden.
        search.findViewById<View>(R.id.tv_search).performClick()
        waitForToast("搜索内容为空")
        assertEquals(View.GONE, search.findViewById<View>(R.id.smart).visibility)
        search.findViewById<EditText>(R.id.et_search).setText("番茄")
        search.findViewById<View>(R.id.tv_search).performClick()
        // With text entered, the results area becomes visible.
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.smart).visibility)

        val location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        location.findViewById<View>(R.id.btn_scan).performClick()
        val scan = shadowOf(location).nextStartedActivityForResult.intent
        assertEquals(ScanQRActivity::class.java.name, scan.component!!.className)
        // The scanned text is shown as the location.
        shadowOf(location).receiveResult(scan, Activity.RESULT_OK,
            Intent().putExtra("ScanResult", com.huawei.hms.ml.scan.HmsScan("pole_0001", com.huawei.hms.ml.scan.HmsScan.QRCODE_SCAN_TYPE)))
        assertEquals("pole_0001", location.findViewById<TextView>(R.id.tv_loc).text.toString())

        for (screen in listOf(FactorySettingActivity::class.java, CopyActivity::class.java, CopyActivityVariant::class.java)) {
            // isShown is true only when the decor view and all its ancestors are visible and
            // attached to a window.
            assertTrue(Robolectric.buildActivity(screen).setup().get().window.decorView.isShown)
        }
    }
}
