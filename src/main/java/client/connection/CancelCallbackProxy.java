package client.connection;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

/** Proxy for a CancelCallback instance in a remote process. */
public final class CancelCallbackProxy extends zza implements CancelCallback {

  public CancelCallbackProxy(IBinder iBinder) {
    super(iBinder, "k0.j.a.d.e.y.n");
  }

  @Override
  public final void cancel() throws RemoteException {
    // Code 2 is the only code CancelCallback.Stub dispatches, and nothing is read back.
    zzC(2, zza());
  }
}
