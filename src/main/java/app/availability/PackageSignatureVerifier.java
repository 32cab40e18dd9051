/*
 * Checks a package's signing certificates through GoogleCertificates and caches the most recent
 * successful result per instance. verifyPackage builds a key from the package name and whether the
 * context honors debug certificates. It returns the cached result when the key matches and
 * otherwise performs a fresh lookup, storing only successes. verifyPackageSafely calls
 * verifyPackage and turns a failed result into a SecurityException. On that exception it runs
 * verification a second time and returns the second result.
 */
package app.availability;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.CheckReturnValue;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.zzae;
import com.google.errorprone.annotations.RestrictedInheritance;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;

@CheckReturnValue
@RestrictedInheritance(allowedOnPath = ".*javatests.*/com/google/android/gms/common/.*", explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.", link = "go/gmscore-restrictedinheritance")
@KeepForSdk
@ShowFirstParty
public class PackageSignatureVerifier {
    /**
     * Shared across all instances and created on first use under the VerifierLock class monitor.
     */
    @Nullable
    private static VerifierLock verifierLock = null;
    /**
     * Volatile so that a result stored by one thread is visible to others; it holds a single
     * entry, so verifying different packages in turn replaces it each time.
     */
    private volatile CachedVerification cachedResult;

    // Lazily creates the shared VerifierLock instance.
    private static VerifierLock getVerifierLock() {
        // Synchronizing on the class makes the null check and the assignment atomic, so only one
        // instance is ever created.
        synchronized (VerifierLock.class) {
            if (verifierLock == null) {
                verifierLock = new VerifierLock();
            }
            return verifierLock;
        }
    }

    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public PackageVerificationResult verifyPackage(@NonNull Context context, @NonNull String str) {
        boolean contextFlag = GooglePlayServicesUtilLight.honorsDebugCertificates(context);
        PackageVerificationResult failure;
        String concat;
        ResponseBase response;
        getVerifierLock();
        // Without the certificate service nothing can be verified, so this throws zzae before the
        // cache is consulted.
        if (!GoogleCertificates.isServiceAvailable()) {
            throw new zzae();
        }
        // The suffix keeps results with and without debug certificates apart: "com.example" gives
        // "com.example-1" when debug certificates are honored and "com.example-0" otherwise.
        if (true != contextFlag) {
            concat = "-0";
        } else {
            concat = "-1";
        }
        concat = String.valueOf(String.valueOf(str).concat(concat));
        CachedVerification cached = this.cachedResult;
        // An empty cache or a key mismatch forces a lookup, so a cached "-0" result is never
        // served for a "-1" request.
        if (cached == null || !CachedVerification.getPackageKey(cached).equals(concat)) {
            getVerifierLock();
            response = GoogleCertificates.lookup(str, contextFlag, false, false);
            if (response.success) {
                cached = new CachedVerification(concat, PackageVerificationResult.ofSuccess(str, response.status));
                this.cachedResult = cached;
                return CachedVerification.getResult(cached);
            }
            // A failed lookup must carry a message; failures are returned without being cached, so
            // the next call repeats the lookup.
            Preconditions.checkNotNull(response.message);
            failure = PackageVerificationResult.ofFailure(str, response.message, response.cause);
            return failure;
        }
        return CachedVerification.getResult(cached);
    }

    @NonNull
    @KeepForSdk
    @ShowFirstParty
    public PackageVerificationResult verifyPackageSafely(@NonNull Context context, @NonNull String str) {
        try {
            PackageVerificationResult result = verifyPackage(context, str);
            result.throwIfFailed();
            return result;
        } catch (SecurityException e) {
            // The retry's result is returned whether it succeeded or not; a success after an
            // earlier failure is also logged as flaky.
            PackageVerificationResult retryResult = verifyPackage(context, str);
            if (retryResult.isSuccess()) {
                Log.e("PkgSignatureVerifier", "Got flaky result during package signature verification", e);
                return retryResult;
            }
            return retryResult;
        }
    }
}
