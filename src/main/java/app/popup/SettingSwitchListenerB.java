/*
 * Copies a switch's checked state into AppState's ShowLT flag; the shared INSTANCE holds no state,
 * so switches can share it.
 */
package app.popup;

import android.widget.CompoundButton;

import app.common.AppState;

public final class SettingSwitchListenerB implements CompoundButton.OnCheckedChangeListener {
    public static final SettingSwitchListenerB INSTANCE = new SettingSwitchListenerB();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppState.INSTANCE.setShowLT(isChecked);
    }
}
