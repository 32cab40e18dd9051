package app.api.internal.state;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.annotation.Nullable2;
import app.base.BinderStub;
import app.base.ParcelUtils;

/**
 * Binder callback that hands a single Status back to the caller.
 */
public interface StatusCallback extends IInterface {

    void onStatusResult(@Nullable2 Status status) throws RemoteException;

    public abstract class StatusCallbackStub extends BinderStub implements StatusCallback {
        public StatusCallbackStub() {
            // This descriptor must match the one queried in asInterface, or local lookups fail and
            // every call goes through a proxy.
            super("k0.j.a.d.e.u.v.k");
        }

        @Nullable2
        public static StatusCallback asInterface(@Nullable2 final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder in this process returns its own object, so calls skip parceling; any other
            // binder gets a proxy.
            final IInterface queryLocalInterface = binder.queryLocalInterface("k0.j.a.d.e.u.v.k");
            if (queryLocalInterface instanceof StatusCallback) {
                return (StatusCallback)queryLocalInterface;
            }
            return new StatusCallbackProxy(binder);
        }

        // Transaction 1 carries a Status for onStatusResult.
        @Override
        public final boolean dispatchTransaction(final int code, @Nullable2 final Parcel data, @Nullable2 final Parcel reply, final int flags) throws RemoteException {
            switch (code) {
                // Unknown codes return false so the base class can handle or reject them.
                default: {
                    return false;
                }
                case 1: {
                    this.onStatusResult(ParcelUtils.readParcelable(data, Status.CREATOR));
                    return true;
                }
            }
        }
    }
}
