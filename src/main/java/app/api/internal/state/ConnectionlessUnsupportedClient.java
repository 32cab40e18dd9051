/*
 * GoogleApiClient for connectionless APIs. Every method it overrides throws
 * UnsupportedOperationException with one fixed message, so any call to connect, disconnect,
 * listener registration, state queries or dump fails at once. It keeps no state besides that
 * message.
 */
package app.api.internal.state;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import androidx.annotation.NonNull;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import androidx.fragment.app.FragmentActivity;

public class ConnectionlessUnsupportedClient extends GoogleApiClient {
    /**
     * Shared by every override below as the exception text.
     */
    private final String message;

    public ConnectionlessUnsupportedClient(final String s) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }

    @Override
    public final void reconnect() {
        // Reconnecting is refused just like connecting; nothing is torn down or restarted.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void registerConnectionCallbacks(@NonNull final GoogleApiClient.ConnectionCallbacks callbacks) {
        // Listener registration and unregistration all throw, so no callbacks can ever be attached
        // to this client.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void registerConnectionFailedListener(@NonNull final GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void stopAutoManage(@NonNull final FragmentActivity intentHost) {
        // Refused as well, so this client cannot be tied to an activity's lifecycle.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void unregisterConnectionCallbacks(@NonNull final GoogleApiClient.ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void unregisterConnectionFailedListener(@NonNull final GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final ConnectionResult blockingConnect() {
        // Blocking connect throws at once instead of waiting or returning a failed
        // ConnectionResult.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final ConnectionResult blockingConnect(final long n, @NonNull final TimeUnit timeUnit) {
        // The timeout arguments are never read, because the call throws before any wait.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final PendingResult<Status> clearDefaultAccountAndReconnect() {
        // No PendingResult is produced; the exception takes its place.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void connect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void disconnect() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final void dump(final String s, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] array) {
        // Nothing is written to the PrintWriter before the throw.
        throw new UnsupportedOperationException(this.message);
    }

    @NonNull
    @Override
    public final ConnectionResult getConnectionResult(@NonNull final Api<?> api) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final boolean hasConnectedApi(@NonNull final Api<?> api) {
        // State queries throw too, so callers get no true or false answer about connection status
        // or connected APIs.
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final boolean isConnected() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final boolean isConnecting() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final boolean isConnectionCallbacksRegistered(@NonNull final GoogleApiClient.ConnectionCallbacks callbacks) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public final boolean isConnectionFailedListenerRegistered(@NonNull final GoogleApiClient.OnConnectionFailedListener listener) {
        throw new UnsupportedOperationException(this.message);
    }
}
