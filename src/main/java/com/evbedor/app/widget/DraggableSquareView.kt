/*
 * A text view the user can drag around the screen. A gesture turns into a drag after a 300 ms hold
 * or a move of 50 px from the touch-down point. A touch released without dragging counts as a
 * click. All state lives in the down coordinates, the dragging flag and one delayed runnable on
 * the main-thread handler.
 */
package com.evbedor.app.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.abs
import kotlin.math.sqrt

class DraggableSquareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false
    /**
     * These are display sizes read once at construction and used as the limits when the view is
     * moved.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    private val longPressDelay = 300L   // 长按判定
    private val touchSlop = 50f          // 拖拽触发阈值

    private val handler = Handler(Looper.getMainLooper())
    /**
     * It is posted on touch-down and removed on up, cancel or slop, so it only fires after an
     * unbroken 300 ms hold.
     */
    private val longPressRunnable = Runnable {
        dragging = true
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    private var downX = 0f
    private var downY = 0f

    init {
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                lastX = x
                lastY = y
                dragging = false
                handler.postDelayed(longPressRunnable, longPressDelay)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val dx = x - downX
                    val dy = y - downY
                    // The distance is the straight line from the down point, so a move of dx=30
                    // and dy=40 (50 px) starts a drag.
                    if (sqrt((dx * dx + dy * dy).toDouble()) >= touchSlop) {
                        handler.removeCallbacks(longPressRunnable)
                        dragging = true
                    }
                }

                if (dragging) {
                    // Event coordinates are relative to the view itself. With the view at x=100, a
                    // down at 20 and a move to 35 put it at 115, which brings the finger back near
                    // 20.
                    val dx = x - downX
                    val dy = y - downY

                    val newX = (this.x + dx).coerceIn(0f, (screenWidth - this.width).toFloat())
                    val newY = (this.y + dy).coerceIn(0f, (screenHeight - this.height).toFloat())

                    this.x = newX
                    this.y = newY
                    lastX = x
                    lastY = y
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
                // A tap must stay under 50 px on each axis and never have become a drag.
                if (!dragging && abs(x - downX) < touchSlop && abs(y - downY) < touchSlop) {
                    performClick()
                }
                dragging = false
            }
        }
        // The view consumes every event so it keeps receiving the whole gesture.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
