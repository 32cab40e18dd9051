/*
 * Binder interface with a single cancel call: Stub.asInterface turns a binder into a local object
 * or a CancelCallbackProxy, and Stub.zza dispatches incoming code 2 to cancel.
 */
package client.connection;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.common.zzb;

/** Binder interface for a cancel request. */
public interface CancelCallback extends IInterface {
  /** Binder stub for {@link CancelCallback}. */
  abstract static class Stub extends zzb implements CancelCallback {

    /** Constructor for the Stub instance. */
    public Stub() {
      super("k0.j.a.d.e.y.n");
    }

    @NonNull
    public static CancelCallback asInterface(@NonNull IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      // An object in this process registered under this descriptor is returned as is; any other
      // binder is reached through CancelCallbackProxy.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("k0.j.a.d.e.y.n");
      return queryLocalInterface instanceof CancelCallback
          ? (CancelCallback) queryLocalInterface
          : new CancelCallbackProxy(iBinder);
    }

    @Override
    public final boolean zza(
        int code, @NonNull Parcel data, @NonNull Parcel reply, int flags)
        throws RemoteException {
      // Code 2 is what CancelCallbackProxy.cancel sends; any other code returns false and nothing
      // is read or written.
      if (code != 2) {
        return false;
      }
      cancel();
      return true;
    }
  }

  void cancel() throws RemoteException;
}
