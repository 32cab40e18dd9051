/*
 * Builds a popup with three switches that mirror and edit three boolean flags on the AppState
 * singleton. Each switch starts at the flag's stored value. Every toggle writes straight back to
 * AppState through a static handler, with no confirm step.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.evbedor.app.R;

import app.common.AppState;
import base.BasePopupWindow;

/**
 * desc   : 开关控制对话框
 */
public final class SwitchPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder> {

        /** 选择监听 */
        @Nullable
        private OnSwitchItemListener listener;

        public Builder(Context context) {
            super(context);
            setContentLayout(R.layout.pop_tz_msg_popup);
            SwitchCompat sw1 = findViewById(R.id.sw_1);
            SwitchCompat sw2 = findViewById(R.id.sw_2);
            SwitchCompat sw3 = findViewById(R.id.sw_3);
            AppState appState = AppState.INSTANCE;
            // Checked states are set before the listeners are attached, so restoring them does not
            // fire the handlers and write the same values back.
            sw1.setChecked(appState.getShowXXTZ());
            sw2.setChecked(appState.getShowBJXT());
            sw3.setChecked(appState.getShowLT());
            sw1.setOnCheckedChangeListener(Builder::onShowXxtzChanged);
            sw2.setOnCheckedChangeListener(Builder::onShowBjxtChanged);
            sw3.setOnCheckedChangeListener(Builder::onShowLtChanged);

            setBackgroundDimAmount(0.1f);
        }

        /**
         * Static so it can serve as a method reference matching
         * CompoundButton.OnCheckedChangeListener. The button argument is not used, and the new
         * state goes directly to AppState.
         */
        public static void onShowXxtzChanged(CompoundButton button, boolean isChecked) {
            AppState.INSTANCE.setShowXXTZ(isChecked);
        }

        public static void onShowBjxtChanged(CompoundButton button, boolean isChecked) {
            AppState.INSTANCE.setShowBJXT(isChecked);
        }

        public static void onShowLtChanged(CompoundButton button, boolean isChecked) {
            AppState.INSTANCE.setShowLT(isChecked);
        }

        @Override
        public void onClick(View v) { }

        public Builder setListener(OnSwitchItemListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * 列表项选择监听
     */
    public interface OnSwitchItemListener {

        void onItemSelected(BasePopupWindow dialog, int position);
    }
}
