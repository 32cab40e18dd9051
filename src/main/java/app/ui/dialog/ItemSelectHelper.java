/*
 * Static dispatch entry pairing a TriggerDialog picker adapter with a dialog.
 */
package app.ui.dialog;

import com.evbedor.base.BaseDialog;

public final class ItemSelectHelper {

    public static void dispatch(TriggerDialog.PickerAdapter conditionAdapter, BaseDialog dialog) {

    }

}
