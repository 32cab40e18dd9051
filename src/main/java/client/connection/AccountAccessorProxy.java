/*
 * Binder proxy for IAccountAccessor whose zzb sends transaction code 2 to the remote binder and
 * parses the reply into an Account.
 */
package client.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/** Proxy for an IAccountAccessor instance in a remote process. */
public final class AccountAccessorProxy extends zza implements IAccountAccessor {

  public AccountAccessorProxy(IBinder iBinder) {
    super(iBinder, "k0.j.a.d.e.y.m");
  }

  @Override
  public final Account zzb() throws RemoteException {
    Parcel reply = zzB(2, zza());
    Account account = (Account) zzc.zza(reply, Account.CREATOR);
    // The reply is recycled only after the Account has been parsed out of it.
    reply.recycle();
    return account;
  }
}
