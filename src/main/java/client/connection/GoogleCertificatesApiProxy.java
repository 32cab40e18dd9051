/*
 * Client side of GoogleCertificatesApi: each method takes a data parcel from zza, writes its
 * arguments, passes it to zzB with a fixed code, reads the result from the reply and then recycles
 * the reply. The codes, 5 for verifyCertificate, 6 for getCertificates, 7 for isAllowed, 8 for
 * getCertificatesForCaller and 9 for isTrusted, must match the receiving side.
 */
package client.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

/** Proxy for a remote GoogleCertificatesApi instance. */
public final class GoogleCertificatesApiProxy extends zza implements GoogleCertificatesApi {

  public GoogleCertificatesApiProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
  }

  @Override
  public final boolean verifyCertificate(zzs request, IObjectWrapper iObjectWrapper)
      throws RemoteException {
    Parcel data = zza();
    // The request is written before the wrapper, and the receiving side must read them in this
    // order.
    zzc.zzc(data, request);
    zzc.zze(data, iObjectWrapper);
    Parcel reply = zzB(5, data);
    boolean result = zzc.zzf(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final zzq getCertificates(zzo request) throws RemoteException {
    Parcel data = zza();
    zzc.zzc(data, request);
    Parcel reply = zzB(6, data);
    // The result is parsed with zzq.CREATOR before the reply is recycled, since it is read out of
    // that reply.
    zzq result = (zzq) zzc.zza(reply, zzq.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final zzq getCertificatesForCaller(zzo request) throws RemoteException {
    Parcel data = zza();
    zzc.zzc(data, request);
    // Same request layout as getCertificates; only the code differs, 8 instead of 6.
    Parcel reply = zzB(8, data);
    zzq result = (zzq) zzc.zza(reply, zzq.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isAllowed() throws RemoteException {
    // Calls without arguments send the parcel from zza with nothing added.
    Parcel reply = zzB(7, zza());
    boolean result = zzc.zzf(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isTrusted() throws RemoteException {
    Parcel reply = zzB(9, zza());
    boolean result = zzc.zzf(reply);
    reply.recycle();
    return result;
  }
}
