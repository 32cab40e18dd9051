/*
 * Bottom-anchored multi-select dialog. The Builder puts a RecyclerView of SelectAdapter rows into
 * the dialog body and toggles positions in the adapter's selected set on row clicks, within
 * maxSelect. On confirm it checks minSelect and hands the chosen items, keyed by position, to an
 * OnListener. The set lives in the adapter so holders can read it while binding.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.evbedor.base.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.adapter.AppAdapter;
import base.BaseAdapter;

/**
 *    desc   : 底部多选对话框（确定后按位置回调选中的条目）
 */
public final class BottomDialogBuilder {

    /**
     * Acts as the adapter's item-click listener; its onClick answers only the tv_ui_confirm and
     * tv_ui_cancel ids and ignores other views.
     */
    public static final class Builder extends CommonDialog.Builder<Builder>
            implements BaseAdapter.OnItemClickListener {

        private final SelectAdapter adapter;
        private int minSelect = 1;
        private int maxSelect = Integer.MAX_VALUE;
        @Nullable
        private OnListener<Object> listener;

        public Builder(Context context) {
            super(context, R.layout.bottom_ui_dialog);
            adapter = new SelectAdapter(context);
            // The FrameLayout parent only supplies layout params for inflation; attach is false,
            // and setContentView places the list in the dialog body.
            RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context)
                    .inflate(R.layout.bottem_select_dialog, new FrameLayout(context), false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            setContentView(recyclerView);
            setGravity(Gravity.BOTTOM);
        }

        /** 选项，显示各自的 toString() */
        public Builder setList(@Nullable List<?> list) {
            // The caller's list is copied and null becomes empty; the selected set is not cleared,
            // so earlier positions stay checked against the new items.
            adapter.setData(list == null ? new ArrayList<>() : new ArrayList<>(list));
            return this;
        }

        /** 至少要选的条目数 */
        public Builder setMinSelect(int count) {
            // No bound check here: a minimum above the item count makes every confirm show the
            // toast.
            minSelect = count;
            return this;
        }

        /** 最多能选的条目数 */
        public Builder setMaxSelect(int count) {
            // A value of 1 turns clicks into single choice, each new pick replacing the old one; 0
            // or less refuses every new pick.
            maxSelect = count;
            return this;
        }

        /** 默认选中的位置 */
        public Builder setSelect(int... positions) {
            // Adds to the current selection instead of replacing it and skips the maxSelect check,
            // so more than maxSelect positions can start checked.
            for (int position : positions) {
                adapter.selected.add(position);
            }
            adapter.notifyDataSetChanged();
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setListener(@Nullable OnListener<?> listener) {
            this.listener = (OnListener<Object>) listener;
            return this;
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
            // Example with maxSelect 3 and rows 0 and 2 checked: clicking 2 unchecks it and
            // clicking 5 adds it; once three rows are checked, a click on a new row only shows the
            // toast.
            if (adapter.selected.contains(position)) {
                // Set has only remove(Object), so the int is boxed and the position itself is
                // removed, not an index.
                adapter.selected.remove(position);
            } else if (maxSelect == 1) {
                adapter.selected.clear();
                adapter.selected.add(position);
            } else if (adapter.selected.size() < maxSelect) {
                adapter.selected.add(position);
            } else {
                Toast.makeText(getContext(), "最多只能选择 " + maxSelect + " 项", Toast.LENGTH_SHORT).show();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View view) {
            BaseDialog dialog = getDialog();
            // Without a dialog from getDialog nothing happens, so listeners never receive a null
            // dialog.
            if (dialog == null) {
                return;
            }
            if (view.getId() == R.id.tv_ui_confirm) {
                if (adapter.selected.size() < minSelect) {
                    Toast.makeText(getContext(), "请至少选择 " + minSelect + " 项", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<Integer, Object> data = new HashMap<>();
                // TreeSet walks the positions in ascending order, but HashMap keeps no order, so
                // callers that need order must sort the keys.
                for (int position : new TreeSet<>(adapter.selected)) {
                    data.put(position, adapter.getItem(position));
                }
                // autoDismiss runs before the listener, on both confirm and cancel.
                autoDismiss();
                if (listener != null) {
                    listener.onSelected(dialog, data);
                }
            } else if (view.getId() == R.id.tv_ui_cancel) {
                autoDismiss();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        }
    }

    /** 一行文字加一个勾选框 */
    public static final class SelectAdapter extends AppAdapter<Object> {

        /** 选中的位置 */
        public final Set<Integer> selected = new HashSet<>();

        public SelectAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public SelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SelectHolder();
        }

        public final class SelectHolder extends AppViewHolder {

            private final TextView textView;
            private final CheckBox checkBox;

            SelectHolder() {
                super(R.layout.select_item);
                textView = findViewById(R.id.tv_select_text);
                checkBox = findViewById(R.id.tv_select_checkbox);
            }

            @Override
            public void onBindView(int position) {
                // String.valueOf renders a null item as the text null instead of throwing.
                textView.setText(String.valueOf(getItem(position)));
                // The checked state comes only from the set, so a recycled holder never keeps
                // another row's check.
                checkBox.setChecked(selected.contains(position));
            }
        }
    }

    /** 选择监听：重写 onSelected、onSelect 或 onConfirm 之一 */
    public interface OnListener<T> {

        /** 确定后回调选中的条目（位置 → 数据） */
        default void onSelected(BaseDialog dialog, HashMap<Integer, T> data) {
            // Overriding any one of the three ends the chain there; overriding none leaves confirm
            // with no callback effect.
            onSelect(dialog, data);
        }

        default void onSelect(BaseDialog dialog, HashMap<Integer, T> data) {
            onConfirm(dialog, data);
        }

        default void onConfirm(BaseDialog dialog, HashMap<Integer, T> data) {
        }

        default void onCancel(BaseDialog dialog) {
        }
    }

    public interface OnSelectListener<T> extends OnListener<T> {
    }

    public interface SelectCallback<T> extends OnListener<T> {
    }

    public interface SelectListener<T> extends OnListener<T> {
    }
}
