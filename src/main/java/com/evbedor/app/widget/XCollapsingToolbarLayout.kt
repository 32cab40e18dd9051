/*
 * Turns the parent's scrim show and hide calls into a collapsed flag and a callback; a shown scrim
 * counts as collapsed.
 */
package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * CollapsingToolbarLayout that tells when it collapses (its scrims show) or opens again.
 */
class XCollapsingToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CollapsingToolbarLayout(context, attrs) {

    interface OnCollapseChangedListener {
        fun onCollapseChanged(layout: XCollapsingToolbarLayout?, collapsed: Boolean)
    }

    private var listener: OnCollapseChangedListener? = null
    private var collapsed = false

    fun setOnCollapseChangedListener(listener: OnCollapseChangedListener?) {
        this.listener = listener
    }

    fun isCollapsed(): Boolean = collapsed

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        // Repeated calls with the same value are dropped, so the listener hears only changes; the
        // starting false state is never reported.
        if (collapsed != shown) {
            collapsed = shown
            listener?.onCollapseChanged(this, shown)
        }
    }
}
