/*
 * Shows the highlighted entry's data and y value on two lines in a chart marker; a null entry
 * clears the text, and null data leaves the first line empty.
 */
package app.ui.widget

import android.content.Context
import android.widget.TextView
import com.evbedor.app.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * 折线图选中点的提示：显示该点的时间（Entry 的 data）和数值
 */
class TimeMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val contentView: TextView? = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        contentView?.text = if (e == null) "" else "${e.data ?: ""}\n${e.y}"
        super.refreshContent(e, highlight)
    }
}
