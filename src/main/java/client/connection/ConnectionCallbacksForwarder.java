package client.connection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.api.internal.state.ConnectionHandler;

/** Forwards connection callbacks to a {@link ConnectionHandler}. */
public final class ConnectionCallbacksForwarder implements BaseClient.ConnectionCallbacks {
  public final ConnectionHandler delegate;

  public ConnectionCallbacksForwarder(ConnectionHandler delegate) {
    this.delegate = delegate;
  }

  /**
   * Both callbacks pass their arguments straight through, so a null bundle reaches the delegate as
   * null.
   */
  @Override
  public final void onConnected(@Nullable Bundle bundle) {
    delegate.onConnected(bundle);
  }

  @Override
  public final void onConnectionSuspended(int i) {
    delegate.onConnectionSuspended(i);
  }
}
