/*
 * Declares an empty final class that carries the KeepForSdk and ShowFirstParty annotations.
 */
package app.availability;
import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.ShowFirstParty;

@KeepForSdk
@ShowFirstParty
public final class KeepAnnotatedFinalClass {
}
