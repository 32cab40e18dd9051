/*
 * Builds an arrow-backed popup that lists meal entries, with each row showing an icon and a name
 * from the item_pop_meal_1 layout. The Builder owns a MealAdapter and receives its row clicks. On
 * a click it optionally dismisses the popup, then passes the popup window, the position and the
 * item to an OnMealSelectListener. PopMenu items show their name and icon resource; any other item
 * is shown as text with no icon.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.evbedor.app.http.api.PopMenu;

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
public final class MealPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /** 列表适配器 */
        private final MealAdapter adapter;
        /** 选择监听 */
        @Nullable
        private OnMealSelectListener listener;
        /** 选中后是否自动关闭 */
        private boolean dismissOnSelect = true;

        public Builder(Context context) {
            super(context);
            RecyclerView recyclerView = new RecyclerView(context);
            // -2 is WRAP_CONTENT in both directions, so the popup takes the size of the list.
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            setContentView(recyclerView);

            adapter = new MealAdapter(getContext());
            adapter.setOnItemClickListener(this);
            //< 设置适配器 >//
            recyclerView.setAdapter(adapter);

            // The arrow uses gravity LEFT with an X offset of 0 instead of a centered arrow.
            new ArrowDrawable.Builder(context)
                    .setArrowOrientation(Gravity.TOP)
                    .setArrowGravity(Gravity.LEFT)
                    .setArrowOffsetX(0)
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
            // Only exact Gravity.CENTER or CENTER_VERTICAL values select the scale animation.
            // Combined values such as TOP|CENTER_HORIZONTAL fall to default and keep the current
            // style.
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
         * These are String items, which MealHolder shows as text without an icon.
         */
        public Builder setItemsFromResIds(int... resId) {
            List data = new ArrayList<>(resId.length);
            for (int itemId : resId) {
                data.add(getString(itemId));
            }
            return setItems(data);
        }

        public Builder setMenus(PopMenu... menus) {
            // Each PopMenu becomes one row with its icon; Arrays.asList wraps the array without
            // copying it.
            return setItems(Arrays.asList(menus));
        }

        public Builder setItemsFromStrings(String... resId) {
            // Plain strings take the text-only branch of MealHolder.onBindView.
            return setItems(Arrays.asList(resId));
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // The popup is dismissed before the listener is told. If no listener is set, the click
            // only dismisses.
            if (dismissOnSelect) {
                dismiss();
            }
            if (listener == null) {
                return;
            }
            // adapter.getItem returns a raw Object, so the listener receives a PopMenu or a String
            // depending on which setter supplied the items.
            listener.onMealSelected(getPopupWindow(), position, adapter.getItem(position));
        }

        public Builder setListener(OnMealSelectListener listener) {
            this.listener = listener;
            return this;
        }
        public Builder setItems(List data) {
            // Every item setter above funnels through here, so a later call discards the items set
            // earlier.
            adapter.setData(data);
            return this;
        }
    }

    public static final class MealAdapter extends AppAdapter<Object> {

        /**
         * The constructor is private, so only code inside MealPopup can create the adapter.
         */
        private MealAdapter(Context context) {
            super(context);
        }

        @Override
        @NonNull
        public MealHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All rows share one holder type, whatever the viewType.
            return new MealHolder();
        }

        public final class MealHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final ImageView iconView;
            private final TextView titleView;

            public MealHolder() {
                // Inflates item_pop_meal_1 and looks up the icon and name views once per holder,
                // so binding does no view lookups.
                super(R.layout.item_pop_meal_1);
                iconView = (ImageView) findViewById(R.id.iv_meal);
                titleView = (TextView) findViewById(R.id.tv_name);
            }

            @Override
            public void onBindView(int position) {
                // Items that are not PopMenu are shown as text only.
                Object item = getItem(position);
                if (!(item instanceof PopMenu)) {
                    // String.valueOf turns a null item into the text "null" instead of throwing.
                    titleView.setText(String.valueOf(item));
                    // Clearing the image is needed because holders are recycled. Without it, a
                    // text row could still show the icon of the PopMenu it last displayed.
                    iconView.setImageDrawable(null);
                    return;
                }
                PopMenu menu = (PopMenu) item;
                titleView.setText(menu.getName());
                // getRes() is used as a drawable resource id, so it must name a valid drawable.
                iconView.setImageResource(menu.getRes());
            }
        }
    }

    /**
     * 列表项选择监听
     */
    public interface OnMealSelectListener<T> {

        /**
         * 当某列表项被点击时回调
         *
         * @param dialog   对话框
         * @param position 列表项索引
         * @param data     被选中的数据
         */
        void onMealSelected(BasePopupWindow dialog, int position, T data);
    }
}
