package com.evbedor.app.widget

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evbedor.base.BaseDialog

/**
 * The WebView of the browser pages.
 */
class BrowserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    /** Page client of the browser pages */
    open class BrowserClient : WebViewClient() {

        companion object {
            /** The user agreed to leave the page for the app that handles url: close the dialog and open it there */
            @JvmStatic
            fun onDialogConfirm(url: String, context: Context, dialog: BaseDialog?) {
                dialog?.dismiss()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                    // no app handles the link: the page stays as it is
                }
            }
        }
    }
}
