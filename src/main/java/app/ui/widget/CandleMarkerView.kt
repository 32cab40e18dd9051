/*
 * Fills the chart marker's tvContent with the highlighted entry's data and value on two lines, or
 * with the value alone when there is no data, before the base MarkerView refreshes.
 */
package app.ui.widget

import android.content.Context
import android.widget.TextView
import com.evbedor.app.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * 行情图的标记：选中点的日期（条目携带的数据）与价格
 */
class CandleMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        tvContent.text = if (e.data != null) "${e.data}\n${e.y}" else e.y.toString()
        super.refreshContent(e, highlight)
    }
}
