/*
 * Draws a divider after each RecyclerView child, either from a Drawable (the theme's listDivider
 * or a given resource) or as a rectangle filled with a Paint of a given size and color.
 * Orientation is that of a LinearLayoutManager: vertical lists get a horizontal line under each
 * item, and horizontal lists get a vertical line to its right. getItemOffsets reserves dividerSize
 * pixels after every item, and onDraw paints the divider into that gap.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecycleView 分隔线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute for the platform's default list divider drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Paint dividerPaint;
    private int dividerSize = 1;
    private Drawable divider;    // 分隔线图片
    private int orientation;     //判断是横向还是竖向,0表示横向，1表示竖向

    /**
     * 使用系统样式，有细线
     */
    public DividerItemDecoration(Context context, int i) {
        // Any value other than LinearLayoutManager.HORIZONTAL or VERTICAL is rejected with
        // IllegalArgumentException before any field is set.
        if (i != LinearLayoutManager.VERTICAL && i != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u53c2\u6570\uff01");
        }
        orientation = i;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        // Thickness is taken from the intrinsic height even for horizontal lists, where it becomes
        // the width of the vertical line.
        dividerSize = divider.getIntrinsicHeight();
    }

    /**
     * 使用自定义分隔线 Drawable
     *
     * @param drawableId drawable图片
     */
    public DividerItemDecoration(Context context, int i, int drawableId) {
        if (i != LinearLayoutManager.VERTICAL && i != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u53c2\u6570\uff01");
        }
        orientation = i;
        divider = ContextCompat.getDrawable(context, drawableId);
        // As in the theme constructor, dividerSize is the drawable's intrinsic height in either
        // orientation.
        dividerSize = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int i, int dividerSize, int dividerColor) {
        if (i != LinearLayoutManager.VERTICAL && i != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u53c2\u6570\uff01");
        }
        orientation = i;
        // No drawable is used in this mode, so divider stays null and only dividerPaint draws.
        this.dividerSize = dividerSize;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制垂直分隔线
     *
     * @param parent 父布局
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just past the child's right margin and runs the parent's full padded
            // height. For example, right 300, rightMargin 0 and dividerSize 2 give x from 300 to
            // 302.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            // The drawable and the paint each draw only when set, and each constructor sets just
            // one of them.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null){
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制水平分隔线
     *
     * @param parent 父布局
     */
    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Every attached child gets a divider, the last one included.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line sits in the gap below the child, inside the parent's horizontal padding.
            // For example, child bottom 200 with bottomMargin 4 and dividerSize 2 draws from y 204
            // to 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null){
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 每次RecyclerView调用子view的layout方法之前调用
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 使用画笔绘制时没有分隔线图片
        if (divider != null) {
            // This result is always overwritten by the unconditional set below, so the reserved
            // gap equals dividerSize in every mode.
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, 0, 0, divider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            }
        }
        // Vertical lists reserve space under the item and horizontal lists reserve it to the
        // right, matching where onDraw paints.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    /**
     * 每次RecyclerView调用绘制方法时，都会调用onDraw方法
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Orientation is the list's direction, so a vertical list needs horizontal lines and a
        // horizontal list needs vertical ones.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }
}
