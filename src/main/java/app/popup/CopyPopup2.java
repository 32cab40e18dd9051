/*
 * Builder for a popup window whose content is inflated from the copy_popup layout and which adds
 * no other behaviour.
 */
package app.popup;

import android.content.Context;

import com.evbedor.app.R;

import base.BasePopupWindow;

public final class CopyPopup2 {
    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        public Builder(Context context) {
            super(context);
            setContentLayout(R.layout.copy_popup);
        }
    }
}
