/*
 * Holds two public string constants whose values equal their lowercase names, both marked
 * @KeepForSdk.
 */
package client.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class LinkConstants {

  @NonNull
  @KeepForSdk
  public static final String URL = "url";

  @NonNull
  @KeepForSdk
  public static final String LOCAL = "local";
}
