package com.evbedor.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Dots of the entered pay password.
 */
class PasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
