/*
 * Client-side binder proxy: onStatusResult writes the Status into a parcel obtained from the
 * superclass and transacts it over the wrapped IBinder, with a RemoteException reaching the caller
 * if the transaction fails.
 */
package app.api.internal.state;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/**
 * Sends the Status to a StatusCallback in another process, as transaction 1, one way.
 */
public final class StatusCallbackProxy extends zza implements StatusCallback {

    public StatusCallbackProxy(final IBinder binder) {
        super(binder, "k0.j.a.d.e.u.v.k");
    }

    @Override
    public final void onStatusResult(final Status status) throws RemoteException {
        final Parcel data = zza();
        zzc.zzc(data, status);
        zzD(1, data);
    }
}
