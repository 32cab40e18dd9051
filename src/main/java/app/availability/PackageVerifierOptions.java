package app.availability;

import k0.j.a.d.h.c.h;

public final class PackageVerifierOptions {
    private final String packageName;
    private final h testCerts;
    private final h prodCerts;

    /**
     * Keeps only the name and the two cert lists, which build() has already validated.
     */
    public PackageVerifierOptions(String str, long j, h testCerts, h prodCerts, PlaceholderType placeholderType) {
        this.packageName = str;
        this.testCerts = testCerts;
        this.prodCerts = prodCerts;
    }
}
