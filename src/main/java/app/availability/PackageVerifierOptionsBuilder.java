/*
 * Collects a package name, a minimum stamped version and the test and production certificate
 * lists, then validates them in build before creating PackageVerifierOptions. Setters return the
 * builder for chaining and can be called in any order. The certificate fields start as zzag.zzl
 * values and are replaced with zzag.zzk of the given lists.
 */
package app.availability;
import androidx.annotation.Nullable;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.List;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.zzag;

public final class PackageVerifierOptionsBuilder {
    @Nullable
    private String packageName = null;
    /**
     * The -1 default makes build fail unless setMinimumStampedVersion is called with a value of 0
     * or more.
     */
    private long minimumStampedVersion = -1;
    private zzag testCerts;
    private zzag prodCerts;

    @CanIgnoreReturnValue
    public final PackageVerifierOptionsBuilder setProdCerts(List list) {
        // A null list fails right here rather than later in build.
        Preconditions.checkNotNull(list);
        this.prodCerts = zzag.zzk(list);
        return this;
    }

    @CanIgnoreReturnValue
    public final PackageVerifierOptionsBuilder setTestCerts(List list) {
        Preconditions.checkNotNull(list);
        this.testCerts = zzag.zzk(list);
        return this;
    }

    /**
     * Checks run in a fixed order: a missing name is reported first, then a negative version, then
     * the certificate rule. For example, name set, version 5 and both sets empty reaches the last
     * branch and throws.
     */
    public final PackageVerifierOptions build() {
        if (this.packageName == null) {
            throw new IllegalStateException("packageName must be defined");
        } else if (this.minimumStampedVersion < 0) {
            throw new IllegalStateException("minimumStampedVersionNumber must be greater than or equal to 0");
        } else if (!this.testCerts.isEmpty() || !this.prodCerts.isEmpty()) {
            return new PackageVerifierOptions(this.packageName, this.minimumStampedVersion, this.testCerts, this.prodCerts, null);
        } else {
            throw new IllegalStateException("Either orderedTestCerts or orderedProdCerts must have at least one cert");
        }
    }

    @CanIgnoreReturnValue
    public final PackageVerifierOptionsBuilder setMinimumStampedVersion(long j) {
        this.minimumStampedVersion = j;
        return this;
    }

    @CanIgnoreReturnValue
    public final PackageVerifierOptionsBuilder setPackageName(String str) {
        this.packageName = str;
        return this;
    }

    public PackageVerifierOptionsBuilder() {
        this.testCerts = zzag.zzl();
        this.prodCerts = zzag.zzl();
    }
}
