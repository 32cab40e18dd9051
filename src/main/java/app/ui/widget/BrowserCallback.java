/*
 * Message-dialog listener that keeps a URL and a Context. Confirming hands both, plus the dialog,
 * to BrowserView.BrowserClient.onDialogConfirm; cancelling falls back to
 * MessageListenerDefaults.onCancel.
 */
package app.ui.widget;

import android.content.Context;

import com.evbedor.app.widget.BrowserView;

import app.dialog.MessageDialog;
import app.dialog.MessageListenerDefaults;
import com.evbedor.base.BaseDialog;

public final class BrowserCallback implements MessageDialog.OnListener {

    public final Context context;
    public final String url;

    public BrowserCallback(String url, Context context) {
        this.url = url;
        this.context = context;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        MessageListenerDefaults.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog) {
        BrowserView.BrowserClient.onDialogConfirm(this.url, this.context, dialog);
    }
}
