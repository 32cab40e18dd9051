/*
 * Builds the toast view as a centred 14sp white TextView with dp-based padding on a rounded dark
 * background, using the platform message id for the text view.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.hjq.toast.IToastStyle

/**
 * Toast 全局样式：半透明深色圆角底、白字，居中显示
 */
class ToastStyle : IToastStyle<TextView> {

    override fun createView(context: Context): TextView = TextView(context).apply {
        id = android.R.id.message
        gravity = Gravity.CENTER
        textSize = 14f
        setTextColor(Color.WHITE)
        setPadding(context.dpToPx(24f), context.dpToPx(12f), context.dpToPx(24f), context.dpToPx(12f))
        background = GradientDrawable().apply {
            // ARGB string: alpha B3 out of FF, about 70 % opaque black behind the white text.
            setColor(Color.parseColor("#B3000000"))
            cornerRadius = context.dpToPx(8f).toFloat()
        }
    }
}
