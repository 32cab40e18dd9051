/*
 * Base for local GoogleCertificatesApi implementations; asInterface returns null for a null
 * binder, the local object when one is registered in this process under the descriptor, and
 * otherwise a GoogleCertificatesApiProxy.
 */
package client.connection;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

/** Binder stub for {@link GoogleCertificatesApi}. */
public abstract class GoogleCertificatesApiStub extends zzb implements GoogleCertificatesApi {

  public static GoogleCertificatesApi asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    // The descriptor matches the one GoogleCertificatesApiProxy passes to its base.
    if (queryLocalInterface instanceof GoogleCertificatesApi) {
      return (GoogleCertificatesApi) queryLocalInterface;
    }
    return new GoogleCertificatesApiProxy(iBinder);
  }

  protected GoogleCertificatesApiStub() {
    super(null);
  }
}
