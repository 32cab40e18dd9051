/*
 * Exposes one string constant under KeepForSdk, and a private constructor blocks instantiation.
 */
package app.availability;
import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class ProguardCanary {
    @KeepForSdk
    public static final String PROGUARD_CANARY = "gms_proguard_canary";

    private ProguardCanary() {
    }
}
