/*
 * Gives the TitleBar library a new white ColorDrawable as background on each call, and a #333333
 * title colour parsed on each call.
 */
package app.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.hjq.bar.ITitleBarStyle

/**
 * 标题栏全局样式：白底、深色标题
 */
class TitleBarStyle : ITitleBarStyle {

    override fun getTitleBarBackground(context: Context): Drawable = ColorDrawable(Color.WHITE)

    override fun getTitleColor(context: Context): Int = Color.parseColor("#333333")
}
