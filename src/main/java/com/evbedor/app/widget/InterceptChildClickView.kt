/*
 * A LinearLayout that claims every touch event in onInterceptTouchEvent, so child views never get
 * touches and the layout's own onTouchEvent gets them instead.
 */
package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptChildClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true // 拦截所有触摸事件，阻断子控件
    }
}
