/*
 * Draws a divider of height pixels below each RecyclerView row except the last: getItemOffsets
 * reserves the gap, and onDraw paints it across the list's width inside its padding.
 */
package app.ui.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A thin grey line under every row except the last.
 */
class LineDividerDecoration(private val height: Int = 1, color: Int = Color.parseColor("#EEEEEE")) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Rows with no adapter position (-1) and the last row get no offset, and an empty list
        // gets none.
        if (position >= 0 && position < state.itemCount - 1) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // This uses the same test as getItemOffsets, so lines are drawn only in reserved gaps,
            // starting at the child's bottom edge.
            if (position < 0 || position >= state.itemCount - 1) continue
            val top = child.bottom.toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
