/*
 * Represents a certificate as a CertDataStub whose identity is the Arrays.hashCode of a 25-byte
 * array given at construction. That hash serves both as hashCode and as the getVersion value
 * exposed through CertData, while getCertificateWrapper wraps the subclass's bytes. equals
 * compares against any CertData by first matching getVersion and then unwrapping and comparing the
 * remote certificate bytes.
 */
package app.availability;
import androidx.annotation.Nullable;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import client.connection.CertData;
import client.connection.CertDataStub;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class GoogleCertificate extends CertDataStub {
    private final int hash;

    public GoogleCertificate(byte[] bytes) {
        // Callers must pass exactly 25 bytes; any other length fails this precondition with an
        // IllegalArgumentException.
        Preconditions.checkArgument(bytes.length == 25);
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] stringToBytes(String str) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte, so "abc" yields 3 bytes; every JVM
            // must support this charset, which is why the exception is treated as impossible.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj != null) {
            if (!(obj instanceof CertData)) {
                return false;
            }
            try {
                CertData certData = (CertData) obj;
                // The cheap hash check runs first, so only objects with a matching version cost a
                // remote unwrap and a full byte comparison.
                if (certData.getVersion() != this.hash) {
                    return false;
                }
                IObjectWrapper wrapper = certData.getCertificateWrapper();
                if (wrapper == null) {
                    return false;
                }
                byte[] remoteBytes = (byte[]) ObjectWrapper.unwrap(wrapper);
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
    public final IObjectWrapper getCertificateWrapper() {
        return ObjectWrapper.wrap(getCertificateBytes());
    }

    @Override
    public final int getVersion() {
        return this.hash;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
