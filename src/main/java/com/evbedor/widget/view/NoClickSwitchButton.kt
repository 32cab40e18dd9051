package com.evbedor.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * A switch that only shows a state: touches don't toggle it, the row's own click does the change.
 */
class NoClickSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchButton(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun performClick(): Boolean = false
}
