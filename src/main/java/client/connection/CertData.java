/*
 * Binder interface for certificate data, exposing a version int and an IObjectWrapper.
 */
package client.connection;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Binder interface for certificate data. */
public interface CertData extends IInterface {
  int getVersion() throws RemoteException;

  IObjectWrapper getCertificateWrapper() throws RemoteException;
}
