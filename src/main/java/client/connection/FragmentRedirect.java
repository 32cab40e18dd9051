/*
 * RedirectDialog subclass whose start launches the stored intent from the stored fragment with the
 * stored request code, so the result goes to that fragment.
 */
package client.connection;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/** Dialog redirect that uses {@link Fragment#startActivityForResult(Intent, int)} to start a resolution. */
public final class FragmentRedirect extends RedirectDialog {

  public final Intent intent;
  public final Fragment fragment;
  public final int requestCode;

  public FragmentRedirect(Intent intent, Fragment fragment, int requestCode) {
    super();
    this.intent = intent;
    this.fragment = fragment;
    this.requestCode = requestCode;
  }

  @Override
  public final void start() {
    Intent intent = this.intent;
    // With a null intent, start does nothing and the click only dismisses the dialog.
    if (intent != null) {
      fragment.startActivityForResult(intent, requestCode);
    }
  }
}
