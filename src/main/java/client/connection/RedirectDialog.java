package client.connection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.internal.state.LifecycleFragmentApi;

/** Dialog click listener that starts a redirect intent and then dismisses the dialog. */
public abstract class RedirectDialog implements DialogInterface.OnClickListener {

  /** Creates a redirect that starts {@code intent} from {@code activity}. */
  public static RedirectDialog createForActivity(
      Activity activity, @Nullable Intent intent, int requestCode) {

    return new ActivityRedirect(intent, activity, requestCode);
  }

  /** Creates a redirect that starts {@code intent} from {@code fragment}. */
  public static RedirectDialog createForFragment(
      @NonNull Fragment fragment, @Nullable Intent intent, int requestCode) {

    return new FragmentRedirect(intent, fragment, requestCode);
  }

  /** Creates a redirect that starts {@code intent} from {@code client} with request code 2. */
  public static RedirectDialog createForClient(
      @NonNull LifecycleFragmentApi client, @Nullable Intent intent, int requestCode) {

    return new ClientRedirect(intent, client, 2);
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    try {
      // Only ActivityNotFoundException is caught. Any other exception from start still propagates
      // once the dialog is dismissed.
      start();
    } catch (ActivityNotFoundException e) {
      String message = "Failed to start resolution intent.";
      // The longer hint is added only when the build fingerprint contains "generic".
      if (Build.FINGERPRINT.contains("generic")) {
        message +=
            " This may occur when resolving Google Play services connection issues on emulators with"
                + " Google APIs but not Google Play Store.";
      }

      Log.e("DialogRedirect", message, e);
    } finally {
      // Dismissal runs whether start succeeds, finds no activity, or throws.
      dialogInterface.dismiss();
    }
  }

  public abstract void start();
}
