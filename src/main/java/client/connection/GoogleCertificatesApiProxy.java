package client.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.fragment.IObjectWrapper;
import app.internal.common.BaseProxy;
import app.internal.common.ParcelCodecs;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

/** Proxy for a remote GoogleCertificatesApi instance. */
public final class GoogleCertificatesApiProxy extends BaseProxy implements GoogleCertificatesApi {

  /**
   * Passed to BaseProxy. GoogleCertificatesApiStub.asInterface looks up the same string, so the
   * two must stay identical.
   */
  public GoogleCertificatesApiProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }

  @Override
  public final boolean verifyCertificate(zzs request, IObjectWrapper iObjectWrapper)
      throws RemoteException {
    // The arguments go on the wire in this order, request first and then the wrapper binder. The
    // remote side must read them in the same order.
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelCodecs.writeParcelable(data, request);
    ParcelCodecs.writeStrongBinder(data, iObjectWrapper);
    // Each method has its own transaction code (5 to 9), and they do not follow declaration order.
    // Keep each code tied to its method rather than renumbering.
    Parcel reply = transactAndReadException(5, data);
    boolean result = ParcelCodecs.readBoolean(reply);
    // Recycled only after the result has been read out of the reply.
    reply.recycle();
    return result;
  }

  @Override
  public final zzq getCertificates(zzo request) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelCodecs.writeParcelable(data, request);
    Parcel reply = transactAndReadException(6, data);
    zzq result = ParcelCodecs.createParcelable(reply, zzq.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final zzq getCertificatesForCaller(zzo request) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    ParcelCodecs.writeParcelable(data, request);
    Parcel reply = transactAndReadException(8, data);
    zzq result = ParcelCodecs.createParcelable(reply, zzq.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isAllowed() throws RemoteException {
    Parcel reply = transactAndReadException(7, obtainAndWriteInterfaceToken());
    boolean result = ParcelCodecs.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isTrusted() throws RemoteException {
    Parcel reply = transactAndReadException(9, obtainAndWriteInterfaceToken());
    boolean result = ParcelCodecs.readBoolean(reply);
    reply.recycle();
    return result;
  }
}
