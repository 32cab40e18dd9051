/*
 * Forwards each ServiceCallbacks call across an IBinder. Each method fills the Parcel from zza()
 * with its arguments in a fixed order and hands it to zzC under its own code: 1 for
 * onServiceConnected, 2 for onStatus and 3 for onServiceReady. The receiving side must read the
 * fields in the same order and under the same codes, so neither can change on one side alone.
 */
package client.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/** Proxy for a ServiceCallbacks instance in a remote process. */
public final class ServiceCallbacksProxy extends zza implements ServiceCallbacks {

  public ServiceCallbacksProxy(IBinder iBinder) {
    super(iBinder, "k0.j.a.d.e.y.o");
  }

  @Override
  public final void onServiceConnected(int statusCode, IBinder result, Bundle info)
      throws RemoteException {
    // Code 1: the status, the service binder, then the bundle.
    Parcel data = zza();
    data.writeInt(statusCode);
    data.writeStrongBinder(result);
    zzc.zzc(data, info);
    zzC(1, data);
  }

  @Override
  public final void onStatus(int statusCode, Bundle info) throws RemoteException {
    Parcel data = zza();
    data.writeInt(statusCode);
    zzc.zzc(data, info);
    zzC(2, data);
  }

  @Override
  public final void onServiceReady(int statusCode, IBinder result, zzk info)
      throws RemoteException {
    Parcel data = zza();
    data.writeInt(statusCode);
    data.writeStrongBinder(result);
    zzc.zzc(data, info);
    zzC(3, data);
  }
}
