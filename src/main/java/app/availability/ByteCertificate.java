/*
 * Wraps a raw certificate byte array as a GoogleCertificate whose hash covers only the first 25
 * bytes, while getCertificateBytes returns the whole array.
 */
package app.availability;

import java.util.Arrays;

public final class ByteCertificate extends GoogleCertificate {
    private final byte[] certBytes;

    public ByteCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.certBytes = bytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.certBytes;
    }
}
