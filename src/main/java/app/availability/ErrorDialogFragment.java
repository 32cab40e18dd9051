package app.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import f0.t.b.y_2;

import client.connection.u_2;

/**
 * Dialog fragment that shows a supplied dialog and forwards cancel events to an optional listener.
 */
public class ErrorDialogFragment extends y_2 {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    @f0.b.q0_2
    private Dialog fallbackDialog = null;

    @f0.b.o0_2
    public static ErrorDialogFragment newInstance(@f0.b.o0_2 Dialog dialog) {
        return newInstanceWithListener(dialog, null);
    }

    @f0.b.o0_2
    public static ErrorDialogFragment newInstanceWithListener(@f0.b.o0_2 Dialog dialog, @f0.b.q0_2 DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        dialog = u_2.m(dialog, "Cannot display null dialog");
        // Any cancel or dismiss listener already set on the dialog is removed; the optional
        // listener is invoked only from onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog;
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void onCancel(@f0.b.o0_2 DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @f0.b.o0_2
    public Dialog onCreateDialog(@f0.b.q0_2 Bundle bundle) {
        // No dialog is stored when the fragment was built through its no-argument constructor. In
        // that case showing as a dialog is turned off, and an empty AlertDialog is created once
        // and reused.
        Dialog dialog = this.dialog;
        if (dialog == null) {
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder(u_2.l(getContext())).create();
            }
            dialog = this.fallbackDialog;
        }
        return dialog;
    }

    @Override
    public void show(@f0.b.o0_2 FragmentManager fragmentManager, @f0.b.q0_2 String str) {
        super.show(fragmentManager, str);
    }
}
