/*
 * Binder interface with one method that receives a Status. The nested stub turns a binder into a
 * StatusCallback, using the local object when the binder is in this process and a
 * StatusCallbackProxy otherwise. It routes incoming transactions to onStatusResult.
 */
package app.api.internal.state;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

public interface StatusCallback extends IInterface {

    void onStatusResult(@NonNull Status status) throws RemoteException;

    public abstract class StatusCallbackStub extends zzb implements StatusCallback {
        public StatusCallbackStub() {
            super("k0.j.a.d.e.u.v.k");
        }

        @NonNull
        public static StatusCallback asInterface(@NonNull final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A local implementation registered under the same descriptor is returned as is,
            // without a proxy.
            final IInterface queryLocalInterface = binder.queryLocalInterface("k0.j.a.d.e.u.v.k");
            if (queryLocalInterface instanceof StatusCallback) {
                return (StatusCallback)queryLocalInterface;
            }
            return new StatusCallbackProxy(binder);
        }

        // Transaction 1 carries a Status for onStatusResult.
        @Override
        public final boolean zza(final int code, @NonNull final Parcel data, @NonNull final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                default: {
                    // Codes other than 1 return false and are left unhandled here.
                    return false;
                }
                case 1: {
                    this.onStatusResult((Status) zzc.zza(data, Status.CREATOR));
                    return true;
                }
            }
        }
    }
}
