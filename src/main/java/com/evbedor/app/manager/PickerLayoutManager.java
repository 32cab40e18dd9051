/*
 * A vertical LinearLayoutManager for wheel pickers. While the RecyclerView is attached, a
 * LinearSnapHelper snaps the nearest item to the center. onMeasure sizes the view to maxItem rows
 * and pads the top and bottom, so the first and last items can also reach the center. After each
 * layout and scroll, every child is scaled down by its distance from the center. When scrolling
 * goes idle, the listener receives the snapped position.
 */
package com.evbedor.app.manager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    desc   : 滚轮选择布局管理器：停下时吸附到中间的条目，并回调中间条目的位置
 */
public final class PickerLayoutManager extends LinearLayoutManager {

    /**
     * Attached and detached together with the window; getPickedPosition relies on it to find the
     * centered child.
     */
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /** 同时显示的条目数 */
    private final int maxItem;
    /** 离中间最远的条目缩放到的比例 */
    private final float scale;

    /**
     * Set only while attached; onMeasure and onScrollStateChanged skip their extra work when it is
     * null.
     */
    @Nullable
    private RecyclerView recyclerView;
    @Nullable
    private OnItemSelectedListener listener;

    private PickerLayoutManager(Context context, int maxItem, float scale) {
        super(context, VERTICAL, false);
        this.maxItem = maxItem;
        this.scale = scale;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Items must draw into the padding that onMeasure adds, or the first and last items would
        // be clipped when they sit at the center.
        view.setClipToPadding(false);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With a positive maxItem, onMeasure computes the size itself, so automatic measuring is
        // turned off.
        return maxItem <= 0;
    }

    /** 高度为 maxItem 个条目，上下留出空白，让首尾条目也能停在中间 */
    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        if (maxItem <= 0 || state.getItemCount() == 0 || recyclerView == null) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        // Only position 0 is measured, and every row is taken to have its height.
        View child = recycler.getViewForPosition(0);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        // Width is bounded by the parent (AT_MOST unless unspecified). Height is left unbounded to
        // get the item's natural height.
        child.measure(View.MeasureSpec.makeMeasureSpec(widthSize, widthMode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int itemHeight = child.getMeasuredHeight();
        int width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // The measured child goes back to the recycler so layout can reuse it.
        recycler.recycleView(child);
        int height = itemHeight * maxItem;
        // For example, item height 100 and maxItem 3 give a height of 300 and padding of 100 above
        // and below, so item 0 starts in the middle slot.
        int space = (height - itemHeight) / 2;
        // This replaces any top and bottom padding set on the RecyclerView elsewhere.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), space, recyclerView.getPaddingRight(), space);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The listener hears state changes only while it is set and the view is attached. On IDLE
        // it also gets the snapped position.
        if (listener == null || recyclerView == null) {
            return;
        }
        listener.onScrollStateChanged(recyclerView, state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            listener.onItemSelected(recyclerView, getPickedPosition());
        }
    }

    private void scaleChildren() {
        // The height is zero before the first layout, so scaling is skipped until then.
        float middle = getHeight() / 2f;
        if (middle <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMiddle = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // The distance is capped at middle, so a child never shrinks below the configured
            // scale.
            float distance = Math.min(Math.abs(middle - childMiddle), middle);
            // For example, with scale 0.6 and middle 150, a child 75 px off center gets 1 - 0.4 *
            // 75 / 150 = 0.8, and a centered child gets 1.
            float childScale = 1 - (1 - scale) * distance / middle;
            child.setScaleX(childScale);
            child.setScaleY(childScale);
        }
    }

    /** 当前停在中间的条目位置（还没有条目时为 0） */
    public int getPickedPosition() {
        // findSnapView gives the child closest to the center, or null when there are no children,
        // which is why the result falls back to 0.
        View view = snapHelper.findSnapView(this);
        return view == null ? 0 : getPosition(view);
    }

    /** -1 when the list is empty (nothing to pick) */
    public int getCurrentPosition() {
        return getItemCount() == 0 ? -1 : getPickedPosition();
    }

    /**
     * getSelectedPosition, getCurrentItem and currentPosition all return exactly what
     * getPickedPosition returns.
     */
    public int getSelectedPosition() {
        return getPickedPosition();
    }

    public int getCurrentItem() {
        return getPickedPosition();
    }

    public int currentPosition() {
        return getPickedPosition();
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier listener rather than adding one; only one is ever held.
     */
    public void addOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener);
    }

    public static final class Builder {

        private final Context context;
        /**
         * The defaults show three rows, with the edge rows scaled to 60 percent.
         */
        private int maxItem = 3;
        private float scale = 0.6f;

        public Builder(Context context) {
            this.context = context;
        }

        /** 同时显示的条目数（建议奇数） */
        public Builder setMaxItem(int maxItem) {
            this.maxItem = maxItem;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(context, maxItem, scale);
        }
    }

    /** 滚动与选中监听 */
    public interface OnItemSelectedListener {

        /** 滚动停下时回调停在中间的条目 */
        default void onItemSelected(RecyclerView recyclerView, int position) {
            // Forwards to onSelected by default, so an implementer may override either method.
            onSelected(recyclerView, position);
        }

        default void onSelected(RecyclerView recyclerView, int position) {
        }

        default void onScrollStateChanged(RecyclerView recyclerView, int state) {
        }
    }
}
