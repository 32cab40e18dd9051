/*
 * The row opens by scrolling its own content: scrollX 0 is closed, and scrollX equal to the menu
 * width is fully open. onInterceptTouchEvent takes the gesture from the children once the finger
 * passes the touch slop sideways. onTouchEvent then drags scrollX inside that range and snaps it
 * open or shut on release.
 */
package com.evbedor.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A list row whose first child fills the row and whose other children (the menu, e.g. delete)
 * sit to its right and show when the row is swiped left.
 */
class SwipeMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var swipeEnabled = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false

    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        if (!enabled) scrollTo(0, 0)
    }

    /**
     * Sum of the widths of every child after the first. With a single child it is 0, so the row
     * cannot scroll at all.
     */
    private fun menuWidth(): Int = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The first child is forced to the row's width; menu children measure at their own
            // width with no limit.
            val childWidth = if (i == 0) MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, child.layoutParams.height))
            height = maxOf(height, child.measuredHeight)
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children sit side by side from x 0, so the menu lies past the right edge until
            // scrolled in. For example, a 1080-wide row with a 200-wide button places the button
            // at 1080..1280.
            child.layout(left, 0, left + child.measuredWidth, measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x; dragging = false }
            // Once past the slop, dragging stays true until the next down; vertical movement alone
            // never sets it.
            MotionEvent.ACTION_MOVE -> dragging = dragging || abs(ev.x - downX) > touchSlop
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnabled) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> { downX = ev.x; lastX = ev.x }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left makes lastX - x positive and raises scrollX. For example,
                // with a 200 menu and scrollX 150, moving 80 left gives 230, clamped to 200.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth()), 0)
                lastX = ev.x
            }
            // Released past half the menu it stays open, else it closes.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                scrollTo(if (scrollX > menuWidth() / 2) menuWidth() else 0, 0)
        }
        // Claiming every event, down included, keeps the later moves coming when no child takes
        // the touch.
        return true
    }
}
