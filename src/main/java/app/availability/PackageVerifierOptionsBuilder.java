package app.availability;

import java.util.List;

import client.connection.u_2;
import k0.j.a.d.h.c.h;

/**
 * Collects the package name, the minimum stamped version and the cert lists; build() validates
 * them before creating PackageVerifierOptions.
 */
public final class PackageVerifierOptionsBuilder {
    @f0.b.q0_2
    private String packageName = null;
    /**
     * -1 means not set yet; build() rejects any value below 0.
     */
    private long minimumStampedVersion = -1;
    private h testCerts;
    private h prodCerts;

    @k0.j.c.a.a
    public final PackageVerifierOptionsBuilder setProdCerts(List list) {
        u_2.l(list);
        this.prodCerts = h.zzk(list);
        return this;
    }

    @k0.j.c.a.a
    public final PackageVerifierOptionsBuilder setTestCerts(List list) {
        u_2.l(list);
        this.testCerts = h.zzk(list);
        return this;
    }

    /**
     * Checks run in order: missing name, then negative version, then both cert lists empty. One
     * non-empty list is enough.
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

    @k0.j.c.a.a
    public final PackageVerifierOptionsBuilder setMinimumStampedVersion(long j) {
        this.minimumStampedVersion = j;
        return this;
    }

    @k0.j.c.a.a
    public final PackageVerifierOptionsBuilder setPackageName(String str) {
        this.packageName = str;
        return this;
    }

    /**
     * Both cert fields get a value here, so build() can call isEmpty() even if no setter ran.
     */
    public PackageVerifierOptionsBuilder() {
        this.testCerts = h.zzl();
        this.prodCerts = h.zzl();
    }
}
