/*
 * Shows a popup listing greenhouse groups that the user can reorder by dragging, tap to select,
 * swipe open to delete, or extend through an add row. The Builder inflates the layout and wires a
 * draggable adapter to the RecyclerView through an ItemTouchHelper. It forwards each user action
 * to a GreenHouseListener set by the caller. setGreenHouseTabs fills the list. The listener gets
 * the list when a drag ends, is asked to delete or add, and gets the tapped item before the popup
 * may dismiss itself. The first row is pinned: it cannot be dragged and no other row can be moved
 * onto its position.
 */
package app.popup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import timber.log.Timber;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evbedor.app.R;
import com.evbedor.app.http.api.GreenHouseTab;
import com.evbedor.app.widget.SwipeMenuView;

import base.BasePopupWindow;
import base.action.AnimAction;

import java.util.List;

public final class GreenHousePopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder>
            implements OnItemChildClickListener {

        private final RecyclerView recyclerView;
        private final LinearLayout addGroupView;
        @Nullable
        private GreenHouseListener<GreenHouseTab> listener;
        /**
         * Checked after each row tap; when true the popup closes once the listener has been told
         * about the selection.
         */
        private boolean autoDismiss = true;
        /**
         * Created in the constructor before the drag module and the touch helper wrap it, so
         * reordering and getData work on this one instance.
         */
        private GroupAdapter adapter;

        public Builder(Context context) {
            super(context);

            setLayoutRes(R.layout.green_house_popup);
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

            addGroupView = (LinearLayout) findViewById(R.id.tv_add_group);
            addGroupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the add row does nothing; the popup is passed along so
                    // the listener can dismiss or reuse it.
                    if (listener != null) {
                        listener.onAddGroup(getPopup());
                    }
                }
            });

            // Dims the content behind the popup lightly, by a factor of 0.15.
            setDimAmount(0.15f);

            adapter = new GroupAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            OnItemDragListener onItemDragListener = new OnItemDragListener() {
                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    Timber.e("drag end");
                    // Hands the caller the adapter's current list once the drop finishes, so it
                    // can keep the order the user left.
                    if (listener != null) {
                        listener.onDataLoaded(adapter.getData());
                    }
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder target, int to) {
                    // Logs the positions and nothing more; moving the item is left to the drag
                    // module and the callback below.
                    Timber.e("move from: "
                            + viewHolder.getAdapterPosition()
                            + " to: "
                            + target.getAdapterPosition());
                }

                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    Timber.e("drag start");
                }
            };
            // The module holds drag state for the adapter. Swipe is off here because deletion
            // comes from the SwipeMenuView inside each row, not from an ItemTouchHelper swipe.
            BaseDraggableModule itemDragAndSwipeCallback = new BaseDraggableModule(adapter);
            itemDragAndSwipeCallback.setDragEnabled(true);
            itemDragAndSwipeCallback.setOnItemDragListener(onItemDragListener);
            itemDragAndSwipeCallback.setSwipeEnabled(false);
            itemDragAndSwipeCallback.getItemTouchHelperCallback().setDragMoveFlags(3);
            // The subclassed callback adds the pinned-first-row rule on top of the module's own
            // drag handling.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragAndSwipeCallback(itemDragAndSwipeCallback) {
                @Override
                public boolean onMove(@NonNull RecyclerView recycler, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {

                    // Refusing any move whose target is row 0 keeps other rows out of the first
                    // place. For example, dragging row 3 upward stops at row 1.
                    if (target.getAdapterPosition() == 0) {
                        return false;
                    }

                    return super.onMove(recycler, viewHolder, target);
                }

                @Override
                public int getMovementFlags(@NonNull RecyclerView recycler, @NonNull RecyclerView.ViewHolder viewHolder) {
                    // 判断：我当前的位置
                    if (viewHolder.getAdapterPosition() == 0) {
                        // makeMovementFlags：控制拖动的方向
                        // 0：代表不能拖动
                        return makeMovementFlags(0, 0);
                    }

                    // Every row except the first keeps the module's drag flags.
                    return super.getMovementFlags(recycler, viewHolder);
                }

            });
            // Without attaching, the callback never receives touch gestures from this list and
            // dragging does nothing.
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);

            // Both ids must be registered before the adapter reports taps on them. The listener
            // set last dispatches those taps by view id.
            adapter.addChildClickViewIds(R.id.ll_menu_item);
            adapter.setOnItemChildClickListener(this);
            adapter.addChildClickViewIds(R.id.tv_delete);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter recyclerAdapter, @NonNull View view, int position) {
                    // This listener replaces the one above: a tap on the row itself still goes there
                    if (view.getId() != R.id.tv_delete) {
                        Builder.this.onItemChildClick(recyclerAdapter, view, position);
                        return;
                    }
                    // Only the listener is told about the delete. The adapter's list is not
                    // changed here, so the caller has to refresh it, for example through
                    // setGreenHouseTabs.
                    if (listener != null) {
                        listener.onItemDelete(getPopup(), adapter.getData().get(position));
                    }
                }
            });
        }

        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter recyclerAdapter, @NonNull View view, int position) {
            // The listener hears the selection first, and only then does the popup close when
            // autoDismiss is set.
            if (listener != null) {
                listener.onItemClick(position, adapter.getItem(position));
            }

            if (autoDismiss) {
                dismiss();
            }
        }

        /**
         * 设置当前大棚
         */
        public Builder setGreenHouseTabs(List<GreenHouseTab> checkedPosition) {
            // setList replaces any earlier rows with checkedPosition. Whatever lands at index 0
            // becomes the pinned row that cannot be dragged.
            adapter.setList(checkedPosition);
            return this;
        }

        @Override
        public Builder onKeyDown(int keyCode) {
            // Key codes 16 and 17 switch the popup to the ANIM_IOS style before the base builder
            // handles the key; other codes go straight to the base.
            if (keyCode == 16 || keyCode == 17) {
                applyStyle(AnimAction.ANIM_IOS);
            }
            return super.onKeyDown(keyCode);
        }

        public Builder setListener(GreenHouseListener<GreenHouseTab> listener) {
            this.listener = listener;
            return this;
        }

        /**
         * 大棚适配器
         * **/
        public static class GroupAdapter extends BaseQuickAdapter<GreenHouseTab, BaseViewHolder> {

            /**
             * Private, so only the Builder creates it; each row inflates green_house_item.
             */
            private GroupAdapter() {
                super(R.layout.green_house_item);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, GreenHouseTab item) {
                // Row text is the group name followed by its count in parentheses. For example, a
                // group named A with 4 greenhouses shows "A (4)".
                helper.setText(R.id.tv_menu_text, item.getGreenhouseGroupName() + " (" + item.getGreenhouseCount() + ")");
                SwipeMenuView swipeMenuView = (SwipeMenuView) helper.getView(R.id.bg_swipe_menu);
                // Rows are recycled, so both branches set swipe and drag-handle visibility.
                // Otherwise a reused view would keep the previous group's state. The 我的大棚 group
                // gets no swipe menu and a hidden drag handle.
                if (item.getGreenhouseGroupName().equals("我的大棚")) {
                    // 如果是用户的默认大棚，则不能删除
                    swipeMenuView.setSwipeEnabled(false);
                    helper.setGone(R.id.iv_drag, true);
                } else {
                    swipeMenuView.setSwipeEnabled(true);
                    helper.setGone(R.id.iv_drag, false);
                }
            }
        }

    }

    /**
     * The Builder calls these from taps and drags. Only onItemClick uses the type parameter; the
     * other methods take GreenHouseTab directly.
     */
    public interface GreenHouseListener<T> {
        // 删除Item被回调
        void onItemDelete(BasePopupWindow popup, GreenHouseTab tab);
        // 添加大棚
        void onAddGroup(BasePopupWindow popup);
        // 选中item回调
        void onItemClick(int position, T item);
        // 拖动结束后回调当前列表
        void onDataLoaded(List<GreenHouseTab> data);
    }

}
