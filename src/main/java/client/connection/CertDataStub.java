/*
 * Server side of CertData: zza maps transaction code 1 to getCertificateWrapper and code 2 to
 * getVersion, the same codes CertDataProxy sends, and asInterface picks a local object or a
 * CertDataProxy for a binder.
 */
package client.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

/** Implementation of CertData suitable for use in binder objects. */
public abstract class CertDataStub extends zzb implements CertData {

  public CertDataStub() {
    super("com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws
          RemoteException {
    if (code == 1) {
      IObjectWrapper certificateWrapper = getCertificateWrapper();
      // The no-exception marker goes in before the result, in the same order for both codes.
      reply.writeNoException();
      zzc.zze(reply, certificateWrapper);
      return true;
    } else if (code != 2) {
      // Codes other than 1 and 2 return false and leave the reply untouched.
      return false;
    } else {
      int version = getVersion();
      reply.writeNoException();
      reply.writeInt(version);
      return true;
    }
  }

  /** Returns the local implementation for {@code iBinder}, or a proxy to it. */
  public static CertData asInterface(IBinder iBinder) {
    // A local CertData under the descriptor is returned directly with no parcel round trip;
    // otherwise calls go through CertDataProxy.
    IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
    return queryLocalInterface instanceof CertData
        ? (CertData) queryLocalInterface
        : new CertDataProxy(iBinder);
  }
}
