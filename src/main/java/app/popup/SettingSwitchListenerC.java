/*
 * Copies a switch's checked state into AppState's ShowXXTZ flag; the shared INSTANCE holds no
 * state, so switches can share it.
 */
package app.popup;

import android.widget.CompoundButton;

import app.common.AppState;

public final class SettingSwitchListenerC implements CompoundButton.OnCheckedChangeListener {
    public static final SettingSwitchListenerC INSTANCE = new SettingSwitchListenerC();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppState.INSTANCE.setShowXXTZ(isChecked);
    }
}
