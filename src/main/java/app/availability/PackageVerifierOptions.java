/*
 * Holds a package name together with its test and production certificate sets, as produced by
 * PackageVerifierOptionsBuilder.build after validation.
 */
package app.availability;

import com.google.android.gms.internal.common.zzag;

public final class PackageVerifierOptions {
    private final String packageName;
    private final zzag testCerts;
    private final zzag prodCerts;

    public PackageVerifierOptions(String str, long j, zzag testCerts, zzag prodCerts, PlaceholderType placeholderType) {
        this.packageName = str;
        this.testCerts = testCerts;
        this.prodCerts = prodCerts;
    }
}
