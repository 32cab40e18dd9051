package client.connection;

import android.content.Intent;

import app.api.internal.state.LifecycleFragmentApi;

/** Dialog redirect that starts a resolution through a {@link LifecycleFragmentApi}. */
public final class ClientRedirect extends RedirectDialog {

  public final Intent intent;
  public final LifecycleFragmentApi client;

  // The request code is not stored; the intent is always started with request code 2.
  public ClientRedirect(Intent intent, LifecycleFragmentApi client, int requestCode) {
    super();
    this.intent = intent;
    this.client = client;
  }

  @Override
  public final void start() {
    Intent intent = this.intent;
    if (intent != null) {
      // With a null intent nothing starts, but RedirectDialog.onClick still dismisses the dialog.
      client.startActivityForResult(intent, 2);
    }
  }
}
