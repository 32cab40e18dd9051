package com.evbedor.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Play and pause control of the player view.
 */
class PlayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
