package com.evbedor.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button of a request: [setLoading] locks it while the request runs, [restore] gives it back.
 */
class SubmitButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    private var idleText: CharSequence? = null

    fun setLoading() {
        if (idleText == null) idleText = text
        isEnabled = false
        text = "提交中…"
    }

    fun restore() {
        idleText?.let { text = it }
        idleText = null
        isEnabled = true
    }
}
