/*
 * The view schedules itself as the Runnable. Each run shows the seconds left, from 60 down to 1,
 * and reposts one second later. At zero it restores the saved text and re-enables the button.
 */
package com.evbedor.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * "Get code" button: [start] locks it and counts the seconds down before a new code can be asked.
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Runnable {

    private var idleText: CharSequence? = null
    private var secondsLeft = 0

    fun start() {
        // The text is saved only when idle, so restarting mid-count keeps the original label
        // rather than a "12 秒" one.
        if (secondsLeft == 0) idleText = text
        secondsLeft = TOTAL_SECONDS
        isEnabled = false
        removeCallbacks(this)
        run()
    }

    override fun run() {
        if (secondsLeft == 0) {
            text = idleText
            isEnabled = true
            return
        }
        text = "${secondsLeft--} 秒"
        postDelayed(this, 1000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(this)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TOTAL_SECONDS = 60
    }
}
