package app.ui.dialog;

import com.project.base.BaseDialog;

public final class ItemSelectHelper {

    /**
     * The body is empty. Calling it leaves the adapter and dialog untouched.
     */
    public static void dispatch(ConditionDialog.PickerAdapter conditionAdapter, BaseDialog dialog) {

    }

}
