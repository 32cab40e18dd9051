/*
 * Draws text with a synthetic bold stroke on the text view's own Paint, which the isFakeBold flag
 * turns on or off.
 */
package com.evbedor.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class BoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet ? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is the same Paint object the text view draws with, so the flags set on it change the
     * rendering.
     */
    private val textPaint: Paint = paint

    var isFakeBold: Boolean = true
        set(value) {
            field = value
            // invalidate schedules onDraw, which copies the new value onto the paint before
            // drawing.
            invalidate()
        }

    init {
        textPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        textPaint.isFakeBoldText = isFakeBold
        super.onDraw(canvas)
    }
}
