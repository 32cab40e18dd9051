/*
 * Declares the certificate calls made across a binder; GoogleCertificatesApiProxy sends
 * verifyCertificate as code 5, getCertificates as 6, isAllowed as 7, getCertificatesForCaller as 8
 * and isTrusted as 9.
 */
package client.connection;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;

/** Binder interface of the Google certificates API. */
public interface GoogleCertificatesApi extends IInterface {

  boolean verifyCertificate(zzs request, IObjectWrapper iObjectWrapper)
      throws RemoteException;

  zzq getCertificates(zzo request) throws RemoteException;

  zzq getCertificatesForCaller(zzo request) throws RemoteException;

  boolean isAllowed() throws RemoteException;

  boolean isTrusted() throws RemoteException;
}
