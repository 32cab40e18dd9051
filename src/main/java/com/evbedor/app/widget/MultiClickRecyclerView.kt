/*
 * A RecyclerView that neither intercepts nor handles touches, so touches reach the item views
 * while the list does not scroll or consume them.
 */
package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class MultiClickRecyclerView : RecyclerView{

    /**
     * Each constructor asserts that the context is non-null, so a null context throws a
     * NullPointerException.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {

        // Because this returns false, the list rejects the gesture and any touch not taken by a
        // child goes back to the parent.
        return false
    }
}
