package app.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Half of space on every side of each item, so neighbouring items end up space apart, in lists
 * and grids alike.
 */
class SpaceItemDecoration @JvmOverloads constructor(private val space: Int = 10) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = space / 2
        outRect.set(half, half, space - half, space - half)
    }
}
