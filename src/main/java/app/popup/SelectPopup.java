/*
 * Shows a popup whose background has an arrow on its top edge and lists items built from strings,
 * string resources or PopMenu entries. The Builder creates a RecyclerView as the popup content,
 * backs it with MealAdapter and handles row taps itself. Each tap can close the popup, then passes
 * the position and the raw item to an ItemSelectListener. MealAdapter draws PopMenu items with
 * their icon and name, and anything else by its string form.
 */
package app.popup;

import android.content.Context;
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

public final class SelectPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        /**
         * Holds Object items, so strings and PopMenu values can share one list.
         */
        private final MealAdapter adapter;
        @Nullable
        private ItemSelectListener itemSelectListener;
        /**
         * Defaults to true; setAutoDismiss can keep the popup open after a selection.
         */
        private boolean autoDismiss = true;

        public Builder(Context context) {
            super(context);

            // Created in code rather than inflated, with WRAP_CONTENT on both axes so the popup
            // takes its size from the rows.
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setContentView(recyclerView);
            adapter = new MealAdapter(getContext());
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);

            // The arrow drawable is applied to the list itself, with the arrow on the top edge,
            // corners of dp_10, no shadow and an opaque white fill.
            new ArrowDrawable.Builder(context)
                    .setArrowOrientation(Gravity.TOP)
                    .setArrowGravity(3)
                    .setShadowSize(0)
                    .setRadius((int) getResources().getDimension(R.dimen.dp_10))
                    .setBackgroundColor(0XFFFFFFFF)
                    .apply(recyclerView);
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        @Override
        public Builder onKeyDown(int keyCode) {
            // Key codes 16 and 17 switch to the ANIM_SCALE style before the base builder handles
            // the key.
            if (keyCode == 16 || keyCode == 17) {
                applyStyle(AnimAction.ANIM_SCALE);
            }
            return super.onKeyDown(keyCode);
        }

        /**
         * Takes a raw List so any element type is accepted; MealAdapter decides per item how to
         * draw it.
         */
        public Builder setItems(List items) {
            adapter.setData(items);
            return this;
        }

        public Builder setItemsByRes(int... itemsId) {
            // Each resource id is resolved to its string now, so the list holds text rather than
            // ids. No arguments give an empty list.
            List<String> items = new ArrayList<>(itemsId.length);
            for (int residueId : itemsId) {
                items.add(getString(residueId));
            }
            return setItems(items);
        }

        public Builder setMenus(PopMenu... itemMenu) {
            return setItems(Arrays.asList(itemMenu));
        }

        public Builder setItemNames(String... itemNames) {
            return setItems(Arrays.asList(itemNames));
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // The popup is dismissed before the listener runs, so anything the listener does
            // happens after the popup has closed.
            if (autoDismiss) {
                dismiss();
            }
            if (itemSelectListener == null) {
                return;
            }
            // The item is passed as stored, a String or a PopMenu depending on which setter filled
            // the list. The listener is used as a raw type, so its type parameter is not checked.
            itemSelectListener.onItemSelected(getPopup(), position, adapter.getItem(position));
        }

        public Builder setOnItemSelectListener(ItemSelectListener listener) {
            this.itemSelectListener = listener;
            return this;
        }
    }

    public static final class MealAdapter
            extends AppAdapter<Object> {

        private MealAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public MealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored; every row inflates the same item_pop_meal layout.
            return new MealViewHolder();
        }

        public final class MealViewHolder
                extends ViewHolder {

            private final ImageView mealImage;
            private final TextView mealName;

            public MealViewHolder() {
                super(R.layout.item_pop_meal);

                mealImage = (ImageView) findViewById(R.id.iv_meal);
                mealName = (TextView) findViewById(R.id.tv_name);
            }

            @Override
            public void onBind(int position) {
                Object item = MealAdapter.this.getItem(position);
                // PopMenu rows show their name and icon. Any other item shows String.valueOf, for
                // example "null" for a null entry, and its image is cleared so a recycled row
                // keeps no old icon.
                if (item instanceof PopMenu) {
                    PopMenu mealInfo = (PopMenu) item;
                    mealName.setText(mealInfo.getName());
                    mealImage.setImageResource(mealInfo.getRes());
                } else {
                    mealName.setText(String.valueOf(item));
                    mealImage.setImageDrawable(null);
                }
            }
        }
    }

    public interface ItemSelectListener<T> {

        /**
         * 当条目被选择时回调
         */
        void onItemSelected(BasePopupWindow popup, int position, T item);
    }
}
