/*
 * Copies a switch's checked state into AppState's ShowBJXT flag; the shared INSTANCE holds no
 * state, so many switches can use it.
 */
package app.popup;

import android.widget.CompoundButton;

import app.common.AppState;

public final class SettingSwitchListenerA implements CompoundButton.OnCheckedChangeListener {
    public static final SettingSwitchListenerA INSTANCE = new SettingSwitchListenerA();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AppState.INSTANCE.setShowBJXT(isChecked);
    }
}
