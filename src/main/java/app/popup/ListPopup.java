/*
 * Builds a popup that lists arbitrary objects as text rows in a RecyclerView with an arrow
 * background pointing up. The Builder owns a ListAdapter and registers itself as the adapter's
 * click listener. On each click it optionally dismisses the popup, then passes the popup window,
 * the position and the clicked item to the OnItemSelectListener. Items can be given as a List, as
 * string resource ids or as plain strings, and all three end in adapter.setData.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;

import app.adapter.AppAdapter;
import app.common.ArrowDrawable;
import base.BaseAdapter;
import base.BasePopupWindow;
import base.action.AnimAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   : 列表选择对话框
 */
public final class ListPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /** 列表适配器 */
        private final ListAdapter adapter;
        /** 选择监听 */
        @Nullable
        private OnItemSelectListener listener;
        /** 选中后是否自动关闭 */
        private boolean dismissOnSelect = true;

        public Builder(Context context) {
            super(context);
            RecyclerView recyclerView = new RecyclerView(context);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the popup
            // takes the size of the list.
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            setContentView(recyclerView);

            adapter = new ListAdapter(getContext());
            // Registered before any items are set, so every row click is routed to onItemClick
            // below.
            adapter.setOnItemClickListener(this);
            //< 设置适配器 >//
            recyclerView.setAdapter(adapter);

            new ArrowDrawable.Builder(context)
                    .setArrowOrientation(Gravity.TOP)
                    .setArrowGravity(Gravity.CENTER)
                    .setShadowSize((int) getResources().getDimension(R.dimen.dp_10))
                    .setBackgroundColor(Color.WHITE)
                    .apply(recyclerView);
        }

        public Builder setDismissOnSelect(boolean dismissOnSelect) {
            this.dismissOnSelect = dismissOnSelect;
            return this;
        }

        @Override
        public Builder setGravity(int gravity) {
            // The switch matches exact values only. Gravity.CENTER (17) or CENTER_VERTICAL (16)
            // switch to the scale animation, while CENTER_HORIZONTAL (1) or TOP|CENTER_HORIZONTAL
            // keep whatever animation style was set before.
            switch (gravity) {
                case Gravity.CENTER_VERTICAL:
                case Gravity.CENTER:
                    // 居中显示时更换动画样式
                    setAnimStyle(AnimAction.ANIM_SCALE);
                    break;
                default:
                    break;
            }
            return super.setGravity(gravity);
        }

        /**
         * Hands the raw list straight to the adapter and replaces any earlier items. Any objects
         * may be used, since each row shows its item's toString().
         */
        public Builder setItems(List data) {
            adapter.setData(data);
            return this;
        }

        public Builder setItemsFromResIds(int... resId) {
            // Resource ids are resolved in order, so row i shows getString(resId[i]); passing no
            // ids gives an empty list.
            List data = new ArrayList<>(resId.length);
            for (int itemId : resId) {
                data.add(getString(itemId));
            }
            return setItems(data);
        }

        public Builder setItemsFromStrings(String... resId) {
            // Arrays.asList wraps the given array in a fixed-size list backed by it, without
            // copying.
            return setItems(Arrays.asList(resId));
        }

        public Builder setListener(OnItemSelectListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Dismissal is requested before the listener runs. With no listener set, a click only
            // dismisses; with dismissOnSelect false and no listener, it does nothing.
            if (dismissOnSelect) {
                dismiss();
            }
            if (listener == null) {
                return;
            }
            // The listener is used as a raw type, so the item arrives as whatever object was put
            // in the list, without a cast.
            listener.onItemSelected(getPopupWindow(), position, adapter.getItem(position));
        }
    }

    public static final class ListAdapter extends AppAdapter<Object> {

        /**
         * The constructor is private, so only code inside ListPopup can create the adapter.
         */
        private ListAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, so every row is a TextHolder.
            return new TextHolder();
        }

        public final class TextHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView textView;

            public TextHolder() {
                // The row view is a bare TextView built in code, with no layout file.
                super(new TextView(getContext()));

                textView = (TextView) getItemView();
                textView.setTextColor(getColor(R.color.text_6a));
                // getDimension already returns pixels scaled for the display, so the size is set
                // in COMPLEX_UNIT_PX to avoid scaling it a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
            }

            @Override
            public void onBindView(int position) {
                // toString() is called on the item, so list items must be non-null.
                textView.setText(getItem(position).toString());
                // Padding is set on every bind because holders are recycled. Only position 0 gets
                // a dp_12 top inset, and a reused holder that last showed row 0 gets its top
                // padding reset to 0.
                textView.setPaddingRelative((int) getResources().getDimension(R.dimen.dp_12),
                                            position == 0 ? (int) getResources().getDimension(R.dimen.dp_12) : 0,
                                            (int) getResources().getDimension(R.dimen.dp_12),
                                            (int) getResources().getDimension(R.dimen.dp_10));
            }
        }
    }

    /**
     * 列表项选择监听
     */
    public interface OnItemSelectListener<T> {

        /**
         * 当某列表项被点击时回调
         *
         * @param dialog   对话框
         * @param position 列表项索引
         * @param data     被选中的数据
         */
        void onItemSelected(BasePopupWindow dialog, int position, T data);
    }
}
