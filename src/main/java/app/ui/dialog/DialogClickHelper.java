/*
 * Static dispatch entry pairing a ToastDialog listener with its dialog.
 */
package app.ui.dialog;

import com.evbedor.base.BaseDialog;

public final class DialogClickHelper {

    public static void dispatch(ToastDialog.OnListener listener, BaseDialog baseDialog) {

    }
}
