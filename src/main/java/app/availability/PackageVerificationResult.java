/*
 * Carries the outcome of one package verification: the package name, a success flag and, for
 * failures, an error message and an optional cause. Instances come only from ofSuccess and
 * ofFailure, and throwIfFailed turns a failure into a SecurityException.
 */
package app.availability;
import androidx.annotation.NonNull;
import com.google.errorprone.annotations.CheckReturnValue;

import javax.annotation.Nullable;

@CheckReturnValue
public class PackageVerificationResult {
    private final String packageName;
    private final boolean success;
    @Nullable
    private final String errorMessage;
    @Nullable
    private final Throwable cause;

    private PackageVerificationResult(String str, int i, boolean z, @Nullable String str2, @Nullable Throwable th) {
        this.packageName = str;
        this.success = z;
        this.errorMessage = str2;
        this.cause = th;
    }

    @NonNull
    public static PackageVerificationResult ofFailure(@NonNull String str, @NonNull String str2, @Nullable Throwable th) {
        return new PackageVerificationResult(str, 1, false, str2, th);
    }

    @NonNull
    public static PackageVerificationResult ofSuccess(@NonNull String str, int i) {
        return new PackageVerificationResult(str, i, true, null, null);
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final void throwIfFailed() {
        if (!this.success) {
            // String.valueOf turns a null message into "null", so a missing message yields
            // "PackageVerificationRslt: null" rather than a null text.
            String valueOf = String.valueOf(this.errorMessage);
            String concat = "PackageVerificationRslt: ".concat(valueOf);
            Throwable th = this.cause;
            // The cause, when present, is chained so that its stack trace stays attached to the
            // SecurityException.
            if (th != null) {
                throw new SecurityException(concat, th);
            }
            throw new SecurityException(concat);
        }
    }
}
