package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount; // 列数
    private final int spacing; // 间距

    /**
     * Argument order is spacing first, then spanCount. A spanCount of 0 makes the modulo throw
     * ArithmeticException.
     */
    public GridSpacingDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // With spanCount 3 and spacing 10, position 4 is column 1, so left = 3 and right = 4;
        // column 2 gives left = 6 and right = 0. Left and right offsets share each gap.
        int column = position % spanCount;

        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
    }

}
