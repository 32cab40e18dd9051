/*
 * Builds its two text views in code, one pinned to the start and one to the end, both centred
 * vertically. The setters return the bar so calls can chain.
 */
package com.evbedor.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A settings row: a label on the left and its current value on the right.
 */
class SettingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val leftView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }
    private val rightView = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        // 15 dp of padding on every side, converted by screen density; at density 3 that is 45 px.
        val padding = (resources.displayMetrics.density * 15).toInt()
        setPadding(padding, padding, padding, padding)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setLeftText(text: CharSequence?): SettingBar {
        leftView.text = text
        return this
    }

    fun setRightText(text: CharSequence?): SettingBar {
        rightView.text = text
        return this
    }
}
