package client.connection;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.internal.common.BaseProxy;
import app.internal.common.ParcelCodecs;

/** Proxy for an AccountAccessor instance in a remote process. */
public final class AccountAccessorProxy extends BaseProxy implements AccountAccessor {

  public AccountAccessorProxy(IBinder iBinder) {
    // The remote side enforces this descriptor string, so keep it exactly as given.
    super(iBinder, "k0.j.a.d.e.y.m");
  }

  @Override
  public final Account getAccount() throws RemoteException {
    // Code 2 sends nothing but the interface token, and the reply holds the account.
    Parcel reply = transactAndReadException(2, obtainAndWriteInterfaceToken());
    Account account = ParcelCodecs.createParcelable(reply, Account.CREATOR);
    reply.recycle();
    return account;
  }
}
