/*
 * Binder interface through which a client asks for a service, plus a Stub that unpacks incoming
 * transactions. onTransact hands codes above 16777215 to Binder, checks the interface token, reads
 * the caller's ServiceCallbacks binder, then switches on the code. Code 46 parses an optional
 * GetServiceRequest, calls getService and returns true; every other code reads and discards a
 * code-specific set of arguments and throws UnsupportedOperationException. The constructor
 * attaches the same descriptor that onTransact enforces.
 */
package client.connection;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzak;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.android.gms.common.annotation.KeepForSdk;

/** Binder interface through which a client requests a service. */
public interface ServiceBroker extends IInterface {

  /**
   * Binder stub for {@link ServiceBroker}. Only code 46 is served; the arguments of the other
   * known codes are read and then rejected.
   */
  abstract class Stub extends Binder implements ServiceBroker {

    /**
     * The stub is its own binder, so asBinder returns this instance.
     */
    @Override
    @NonNull
    @KeepForSdk
    @CanIgnoreReturnValue
    public IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code,
            @NonNull Parcel data,
            @Nullable Parcel reply, int flags) throws RemoteException {
      // Codes above 16777215 lie past the last user transaction code and go to Binder.onTransact,
      // which handles framework transactions such as interface queries and dumps.
      if (code > 16777215) {
        return super.onTransact(code, data, reply, flags);
      }
      // Throws SecurityException if the caller wrote a different interface token; it is the same
      // descriptor the constructor attaches.
      data.enforceInterface("k0.j.a.d.e.y.p");
      ServiceCallbacks iInterface;
      // Every call handled here starts with the caller's ServiceCallbacks binder, so it is read
      // before the code is examined; a null binder gives a null callback.
      IBinder strongBinder = data.readStrongBinder();
      if (strongBinder == null) {
        iInterface = null;
      } else {
        // A callback object in this process is used directly, and a remote one is wrapped in
        // ServiceCallbacksProxy.
        IInterface queryLocalInterface = strongBinder.queryLocalInterface("k0.j.a.d.e.y.o");
        iInterface =
            queryLocalInterface instanceof ServiceCallbacks
                ? (ServiceCallbacks) queryLocalInterface
                : new ServiceCallbacksProxy(strongBinder);
      }
      // Apart from code 46, each case reads its arguments from the parcel, discards the values and
      // throws UnsupportedOperationException.
      switch (code) {
        case 1:
          data.readInt();
          data.readString();
          data.readString();
          data.createStringArray();
          data.readString();
          // An int flag comes before each optional Bundle: zero means none was written, any other
          // value means a Bundle follows.
          if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data);
          }
          throw new UnsupportedOperationException();
        case 2:
        case 23:
        case 25:
        case 27:
          data.readInt();
          data.readString();
          if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data);
          }
          throw new UnsupportedOperationException();
        case 30:
          data.readInt();
          data.readString();
          data.createStringArray();
          data.readString();
          if (data.readInt() != 0) {
            Bundle.CREATOR.createFromParcel(data);
          }
          throw new UnsupportedOperationException();
        case 34:
          data.readInt();
          data.readString();
          data.readString();
          throw new UnsupportedOperationException();
        default:
          // Codes not matched above fall into this second switch; for example code 3 reaches its
          // default, reads an int and a string, and ends at the final throw.
          switch (code) {
            case 4:
              data.readInt();
              throw new UnsupportedOperationException();
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 37:
            case 38:
            case 41:
            case 43:
              data.readInt();
              data.readString();
              if (data.readInt() != 0) {
                Bundle.CREATOR.createFromParcel(data);
              }
              throw new UnsupportedOperationException();
            case 9:
              data.readInt();
              data.readString();
              data.readString();
              data.createStringArray();
              data.readString();
              data.readStrongBinder();
              data.readString();
              if (data.readInt() != 0) {
                Bundle.CREATOR.createFromParcel(data);
              }
              throw new UnsupportedOperationException();
            case 10:
              data.readInt();
              data.readString();
              data.readString();
              data.createStringArray();
              throw new UnsupportedOperationException();
            case 19:
              data.readInt();
              data.readString();
              data.readStrongBinder();
              if (data.readInt() != 0) {
                Bundle.CREATOR.createFromParcel(data);
              }
              throw new UnsupportedOperationException();
            case 20:
              data.readInt();
              data.readString();
              data.createStringArray();
              data.readString();
              if (data.readInt() != 0) {
                Bundle.CREATOR.createFromParcel(data);
              }
              throw new UnsupportedOperationException();
            // The request follows a presence flag: nonzero parses a GetServiceRequest, zero passes
            // null to getService.
            case 46:
              getService(
                  iInterface,
                  data.readInt() != 0
                      ? GetServiceRequest.CREATOR.createFromParcel(data)
                      : null);
              // checkNotNull throws if reply is null, and that happens only after getService has
              // already run.
              Preconditions.checkNotNull(reply);
              reply.writeNoException();
              // Returning true tells Binder the code was handled; apart from the pass-through for
              // high codes, this is the only path that returns normally.
              return true;
            case 47:
              if (data.readInt() != 0) {
                zzak config = zzak.CREATOR.createFromParcel(data);
              }
              throw new UnsupportedOperationException();
            default:
              data.readInt();
              data.readString();
          }
      }
      // Reached only from the inner default branch, since every other case throws or returns on
      // its own.
      throw new UnsupportedOperationException();
    }

    /** Constructor for the Stub instance. */
    public Stub() {
      // Registers this object under the descriptor so queryLocalInterface in the same process
      // returns the stub itself instead of a proxy.
      attachInterface(this, "k0.j.a.d.e.y.p");
    }
  }

  /** Requests the service described by {@code request}. */
  @KeepForSdk
  abstract void getService(
      @NonNull ServiceCallbacks callback,
      @Nullable GetServiceRequest request)
      throws RemoteException;
}
