/*
 * Hosts a caller-supplied Dialog inside a DialogFragment so the fragment manager controls when it
 * shows. newInstanceWithListener stores the dialog and an optional cancel listener. onCreateDialog
 * hands the stored dialog to the framework, and onCancel forwards cancellation to the listener.
 * When no dialog is stored, for example on an instance made with the plain constructor,
 * onCreateDialog builds an empty AlertDialog once and reuses it on later calls.
 */
package app.availability;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;
    @Nullable
    private Dialog fallbackDialog = null;

    @NonNull
    public static ErrorDialogFragment newInstance(@NonNull Dialog dialog) {
        return newInstanceWithListener(dialog, null);
    }

    @NonNull
    public static ErrorDialogFragment newInstanceWithListener(@NonNull Dialog dialog, @Nullable DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        dialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears any cancel or dismiss listeners already on the dialog, so cancellation reaches
        // the caller only through this fragment's onCancel and its stored listener.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        errorDialogFragment.dialog = dialog;
        if (onCancelListener != null) {
            errorDialogFragment.cancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        // With no listener registered, cancellation is silently ignored.
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // With no stored dialog, the fragment is told not to show a dialog, and the fallback
            // is only returned to satisfy the non-null contract.
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getContext())).create();
            }
            dialog = this.fallbackDialog;
        }
        return dialog;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String str) {
        super.show(fragmentManager, str);
    }
}
