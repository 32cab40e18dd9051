package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView of the browser pages.
 */
class BrowserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
