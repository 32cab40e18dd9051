/*
 * Leaves a 1-pixel gap above every item except the first (adapter position 0). It draws nothing,
 * so the gap shows whatever is behind the list.
 */
package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopDividerDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int adapterPosition = parent.getChildAdapterPosition(view);
        //第一项不设置
        if (adapterPosition != 0) {
            outRect.top = 1; //设置一个像素高度
        }
    }
}
