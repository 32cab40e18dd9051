/*
 * Adapts a ConnectionCallbacks to BaseGmsClient.BaseConnectionCallbacks by passing each callback
 * and its argument unchanged to the delegate.
 */
package client.connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

/** Forwards connection callbacks to a {@link ConnectionCallbacks}. */
public final class ConnectionCallbacksForwarder implements BaseGmsClient.BaseConnectionCallbacks {
  public final ConnectionCallbacks delegate;

  public ConnectionCallbacksForwarder(ConnectionCallbacks delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onConnected(@Nullable Bundle bundle) {
    // The bundle may be null and is handed on as is, so the delegate must accept null.
    delegate.onConnected(bundle);
  }

  @Override
  public final void onConnectionSuspended(int i) {
    delegate.onConnectionSuspended(i);
  }
}
