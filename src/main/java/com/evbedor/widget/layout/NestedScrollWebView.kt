package com.evbedor.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView placed inside scrolling parents (goods and knowledge details).
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
