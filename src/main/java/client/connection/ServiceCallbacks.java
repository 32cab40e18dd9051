/*
 * Declares the three callbacks a broker can invoke, each with a status code: onServiceReady with a
 * binder and a zzk, onServiceConnected with a binder and a Bundle, and onStatus with only a
 * Bundle.
 */
package client.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.zzk;

/** Callbacks passed to {@link ServiceBroker#getService}. */
public interface ServiceCallbacks extends IInterface {
  void onServiceReady(int statusCode, IBinder result, zzk info)
      throws RemoteException;

  void onServiceConnected(
      int statusCode, @NonNull IBinder result, @NonNull Bundle info)
      throws RemoteException;

  void onStatus(
      int statusCode, @NonNull Bundle info) throws RemoteException;
}
