package app.availability;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import client.connection.p2;
import client.connection.q2;
import client.connection.u_2;
import app.fragment.d;
import app.fragment.f;

/**
 * Equality first compares a hash of the 25 bytes given to the constructor, then compares the full
 * getCertificateBytes() contents.
 */
public abstract class GoogleCertificate extends p2 {
    private final int hash;

    public GoogleCertificate(byte[] bytes) {
        // Exactly 25 bytes are expected; the hash covers only these bytes.
        u_2.a(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * ISO-8859-1 maps each char from 0 to 255 to one byte. The AssertionError can't occur because
     * every JVM must support this charset.
     */
    public static byte[] stringToBytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The cheap hash check runs before the remote bytes are fetched. A missing wrapper or a
     * RemoteException counts as not equal.
     */
    @Override
    public final boolean equals(@f0.b.q0_2 Object obj) {
        if (obj != null) {
            if (!(obj instanceof q2)) {
                return false;
            }
            try {
                q2 certData = (q2) obj;
                if (certData.w() != this.hash) {
                    return false;
                }
                d wrapper = certData.z();
                if (wrapper == null) {
                    return false;
                }
                byte[] remoteBytes = (byte[]) f.h(wrapper);
                return Arrays.equals(getCertificateBytes(), remoteBytes);
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final d z() {
        return f.p(getCertificateBytes());
    }

    @Override
    public final int w() {
        return this.hash;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
