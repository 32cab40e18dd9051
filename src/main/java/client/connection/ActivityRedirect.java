/*
 * RedirectDialog subclass whose start launches the stored intent from the stored activity with the
 * stored request code, so the result comes back to that activity.
 */
package client.connection;

import android.app.Activity;
import android.content.Intent;

/**
 * Dialog redirect that uses {@link Activity#startActivityForResult(Intent, int)} to start a
 * resolution.
 */
public final class ActivityRedirect extends RedirectDialog {
  public final Intent intent;
  public final Activity activity;
  public final int requestCode;

  public ActivityRedirect(
      Intent intent,
      Activity activity,
      int requestCode) {
    super();
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public final void start() {
    Intent intent = this.intent;
    // A null intent makes start do nothing, and onClick still dismisses the dialog.
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
