package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame around a page's content (browser pages, status lists).
 */
class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
