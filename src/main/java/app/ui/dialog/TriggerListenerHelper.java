/*
 * Static dispatch entry pairing an OnTriggerListener with a dialog.
 */
package app.ui.dialog;

import com.evbedor.base.BaseDialog;

public final class TriggerListenerHelper {

    public static void dispatch(TriggerDialog.OnTriggerListener listener, BaseDialog baseDialog) {

    }

}
