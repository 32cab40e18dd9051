/*
 * Contract for one state of the client connection machine. It receives connection lifecycle
 * events, routes API calls through execute and enqueue, and reports through tryDisconnect whether
 * a disconnect finished.
 */
package app.api.internal.state;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

public interface ConnectionState {
	void onConnected(@Nullable Bundle bundle);

	void onConnectionLost();

	void onConnectionFailed(ConnectionResult result, Api<?> api, boolean flag);

	void onConnectionSuspended(int cause);

	<A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T execute(T call);

	boolean tryDisconnect();

	void reconnect();

	<A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(T call);
}
