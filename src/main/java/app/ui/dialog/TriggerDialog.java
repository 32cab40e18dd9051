/*
 * Builds a full-width dialog where the user picks a trigger rule from three wheel pickers: a
 * sensor reading, a comparison (greater or less) and a threshold from 0 to 80. Each picker is a
 * RecyclerView with its own PickerLayoutManager and PickerAdapter over PickerItem rows. Picking a
 * reading rewrites the unit on every threshold item, ℃ for temperature readings and % otherwise,
 * then refreshes that list. On confirm, the picked position of each manager is mapped back to its
 * item and the strings go to the OnTriggerListener; cancel dismisses first, then notifies.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.app.R;
import com.evbedor.app.manager.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AppAdapter;
import app.aop.SingleClick;
import base.BaseAdapter;
import com.evbedor.base.BaseDialog;

/**
 * @desc   触发条件选择对话框
 */
public final class TriggerDialog {

    /**
     * Also serves as the selection listener of the first picker, so unit updates run inside the
     * builder with direct access to the adapters.
     */
    public static final class Builder
            extends CommonDialog.Builder<Builder>
            implements PickerLayoutManager.OnItemSelectedListener {

        /**
         * The hour, minute and second names come from the layout ids; the three views hold
         * condition, comparison and threshold.
         */
        private final RecyclerView hourView;
        private final RecyclerView minuteView;
        private final RecyclerView secondView;

        private final PickerAdapter conditionAdapter;
        private final PickerAdapter rangeAdapter;
        private final PickerAdapter valueAdapter;

        /**
         * Each manager tracks its own picked position, which onClick reads to find the chosen item
         * in the matching adapter.
         */
        private final PickerLayoutManager hourLayoutManager;
        private final PickerLayoutManager minuteLayoutManager;
        private final PickerLayoutManager secondLayoutManager;

        @Nullable
        private OnTriggerListener listener;

        /**
         * All views, data and managers are wired here, so the builder is usable right after
         * construction.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.trigger_dialog);
            setWidth(getResources().getDisplayMetrics().widthPixels);
            setTitle("请选择触发条件");

            hourView = findViewById(R.id.rv_time_hour);
            minuteView = findViewById(R.id.rv_time_minute);
            secondView = findViewById(R.id.rv_time_second);

            conditionAdapter = new PickerAdapter(context);
            rangeAdapter = new PickerAdapter(context);
            valueAdapter = new PickerAdapter(context);

            List<PickerItem> conditions = new ArrayList<>(24);
            conditions.add(new PickerItem("室内温度"));
            conditions.add(new PickerItem("室内湿度"));
            conditions.add(new PickerItem("一组温湿光温度"));
            conditions.add(new PickerItem("一组温湿光湿度"));
            conditions.add(new PickerItem("二组温湿光温度"));
            conditions.add(new PickerItem("二组温湿光湿度"));

            List<PickerItem> labels = new ArrayList<>(2);
            labels.add(new PickerItem("大于"));
            labels.add(new PickerItem("小于"));

            // Bounds 0 and 80 are inclusive, giving 81 items, all starting with ℃ to match the
            // first condition, 室内温度.
            List<PickerItem> values = new ArrayList<>(60);
            for (int i = 0; i <= 80; i++) {
                values.add(new PickerItem(String.valueOf(i), "℃"));
            }

            conditionAdapter.setData(conditions);
            rangeAdapter.setData(labels);
            valueAdapter.setData(values);

            hourLayoutManager = new PickerLayoutManager.Builder(context).build();
            minuteLayoutManager = new PickerLayoutManager.Builder(context).build();
            secondLayoutManager = new PickerLayoutManager.Builder(context).build();

            hourView.setLayoutManager(hourLayoutManager);
            minuteView.setLayoutManager(minuteLayoutManager);
            secondView.setLayoutManager(secondLayoutManager);
            hourView.setAdapter(conditionAdapter);
            minuteView.setAdapter(rangeAdapter);
            secondView.setAdapter(valueAdapter);

            // Only the condition picker is observed; changing the comparison or the threshold
            // never touches the units.
            hourLayoutManager.setOnItemSelectedListener(this);
        }

        /**
         * The position indexes conditionAdapter because only hourLayoutManager reports here. For
         * example, position 1 (室内湿度) lacks 温度, so every threshold item becomes %; position 2
         * (一组温湿光温度) gives ℃.
         */
        @Override
        public void onItemSelected(RecyclerView recyclerView, int position) {
            // 温度类条件的数值单位为 ℃，其余为 %
            if (conditionAdapter.getItem(position).name.contains("温度")) {
                for (int i = 0; i < valueAdapter.getData().size(); i++) {
                    valueAdapter.getData().get(i).setUnit("℃");
                }
            } else {
                for (int i = 0; i < valueAdapter.getData().size(); i++) {
                    valueAdapter.getData().get(i).setUnit("%");
                }
            }
            // The items are changed in place, so the same list is set again to make the adapter
            // redraw the new units.
            valueAdapter.setData(valueAdapter.getData());
        }


        @SingleClick
        @Override
        public void onClick(View v) {
            // Reacts only to the confirm and cancel ids; clicks from any other view fall through
            // and do nothing.
            final int id = v.getId();
            if (id == R.id.tv_ui_confirm) {
                // With no listener, confirm returns early and the dialog stays open.
                if (listener == null) {
                    return;
                }
                // Positions come from the layout managers, not the adapters, so each one must stay
                // in range of its adapter's data.
                PickerItem hour = conditionAdapter.getItem(hourLayoutManager.getPickedPosition());
                PickerItem minute = rangeAdapter.getItem(minuteLayoutManager.getPickedPosition());
                PickerItem second = valueAdapter.getItem(secondLayoutManager.getPickedPosition());
                listener.onConfirm(getDialog(), hour.name, minute.name,
                        second.name, second.unit);
            } else if (id == R.id.tv_ui_cancel) {
                // Dismissal happens before the null check, so cancel closes the dialog even when
                // no listener is set.
                autoDismiss();
                if (listener == null) {
                    return;
                }
                listener.onCancel(getDialog());
            }
        }

        public Builder setListener(OnTriggerListener listener) {
            this.listener = listener;
            return this;
        }

    }

    /**
     * The constructor is private, so only the enclosing dialog code can create adapters.
     */
    public static final class PickerAdapter extends AppAdapter<PickerItem> {

        private PickerAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder();
        }

        public final class ItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

            private final TextView nameView;

            public ItemHolder() {
                super(R.layout.picker_item);
                nameView = findViewById(R.id.tv_picker_name);
            }

            @Override
            public void onBindView(int position) {
                // Text is name plus unit, for example 25 and ℃ show as 25℃; condition and
                // comparison items keep the empty unit and show their name alone.
                nameView.setText(getItem(position).name + getItem(position).unit);
            }
        }
    }

    /**
     * The name is fixed, while the unit is mutable so one threshold list can switch between ℃ and
     * %.
     */
    public static class PickerItem {

        private final String name;

        /**
         * Defaults to empty so the one-argument constructor yields an item whose label is just its
         * name.
         */
        private String unit = "";

        public PickerItem(String name, String unit) {
            this.name = name;
            this.unit = unit;
        }

        public PickerItem(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

 /**
  * Receives the labels of the three picked items plus the threshold's unit, as read in
  * Builder.onClick.
  */
 public interface OnTriggerListener {

    /**
     * 点击确定时回调
     *
     * @param dialog  对话框对象
     * @param hour    当前选择的触发条件
     * @param minute  当前选择的比较方式
     * @param second  当前选择的数值
     * @param second1 当前数值的单位
     */
    void onConfirm(BaseDialog dialog, String hour, String minute, String second, String second1);

    /**
     * 点击取消时回调
     *
     * @param dialog 对话框对象
     */
    void onCancel(BaseDialog dialog);
}
}
