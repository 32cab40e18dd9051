package client.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.fragment.IObjectWrapper;
import app.internal.common.BaseProxy;

/** Proxy for a CertData instance in a remote process. */
public final class CertDataProxy extends BaseProxy implements CertData {

  public CertDataProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.ICertData");
  }

  @Override
  public final int getVersion() throws RemoteException {
    // Code 2 returns an int and code 1 returns a binder. Both must match
    // CertDataStub.dispatchTransaction.
    Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }

  @Override
  public final IObjectWrapper getCertificateWrapper() throws RemoteException {
    Parcel reply = transactAndReadException(1, obtainAndWriteInterfaceToken());
    // The reply carries a strong binder rather than a parcelable.
    IObjectWrapper wrapper = IObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return wrapper;
  }
}
