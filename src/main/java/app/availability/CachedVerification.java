/*
 * Holds one verification result together with the key it was computed for, so
 * PackageSignatureVerifier can reuse the result only while a new request builds the same key.
 */
package app.availability;
import androidx.annotation.NonNull;

public final class CachedVerification {
    /**
     * Package name plus a "-0" or "-1" suffix, as built in PackageSignatureVerifier.verifyPackage.
     */
    private final String packageKey;
    private final PackageVerificationResult result;

    public CachedVerification(@NonNull String str, @NonNull PackageVerificationResult packageVerificationResult) {
        this.packageKey = str;
        this.result = packageVerificationResult;
    }

    public static PackageVerificationResult getResult(CachedVerification cachedVerification) {
        return cachedVerification.result;
    }

    public static String getPackageKey(CachedVerification cachedVerification) {
        return cachedVerification.packageKey;
    }
}
