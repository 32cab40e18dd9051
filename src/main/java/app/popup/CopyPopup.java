/*
 * Builds a popup whose only content is the copy_popup layout; all other behavior comes from the
 * base popup builder.
 */
package app.popup;

import android.content.Context;

import com.evbedor.app.R;

import base.BasePopupWindow;

public final class CopyPopup {

    public static final class Builder
            extends BasePopupWindow.Builder<Builder> {

        public Builder(Context context) {
            super(context);

            setLayoutRes(R.layout.copy_popup);
        }
    }
}
