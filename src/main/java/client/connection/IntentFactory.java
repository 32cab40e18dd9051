package client.connection;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Intents that lead the user to fix a services error. */
public final class IntentFactory {

  private IntentFactory() {}

  /** Update screen of the wearable companion app, for watches without the store. */
  public static Intent createDefaultIntent() {
    Intent intent = new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION");
    intent.setPackage("com.google.android.wearable.app");
    return intent;
  }

  /** Store page of the package; the tracking id goes in as the campaign id when given. */
  public static Intent createErrorIntent(String packageName, String trackingId) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
    if (!TextUtils.isEmpty(trackingId)) {
      uri.appendQueryParameter("pcampaignid", trackingId);
    }
    intent.setData(uri.build());
    intent.setPackage("com.android.vending");
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    return intent;
  }

  /** Settings page of the package, where a disabled package is turned back on. */
  public static Intent createPlayStoreIntent(String packageName) {
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    intent.setData(Uri.fromParts("package", packageName, null));
    return intent;
  }
}
