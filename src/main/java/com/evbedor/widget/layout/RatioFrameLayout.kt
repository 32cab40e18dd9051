package com.evbedor.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of list cells (images, weather and sensor tiles).
 */
class RatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
