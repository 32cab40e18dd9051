package client.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;

/** Proxy for a CertData instance in a remote process. */
public final class CertDataProxy extends zza implements CertData {

  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final int getVersion() throws RemoteException {
    // Code 2 returns an int and code 1 returns a binder. Both must match
    // CertDataStub.zza.
    Parcel reply = zzB(2, zza());
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }

  @Override
  public final IObjectWrapper getCertificateWrapper() throws RemoteException {
    Parcel reply = zzB(1, zza());
    // The reply carries a strong binder rather than a parcelable.
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
