package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Frame of the video play page.
 */
class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Events of the player, each with an empty default. */
    interface PlayerListener
}
