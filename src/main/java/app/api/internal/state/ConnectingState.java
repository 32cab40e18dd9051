/*
 * Connection state that runs API calls directly on their clients and drives disconnection through
 * the shared ApiClientStateManager. execute and enqueue register each call with the result tracker
 * and run it on the client found under its client key. tryDisconnect cancels pending operations
 * and sets inProgress, and retryPending or reconnect later clears that flag. Follow-up work after
 * a DeadObjectException or a reconnect is posted as LockedTasks, so it runs under the manager's
 * lock and only while this state is still current.
 */
package app.api.internal.state;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Iterator;
import java.util.Set;

import androidx.annotation.Nullable;

public final class ConnectingState implements ConnectionState {
    /**
     * Set when tryDisconnect had to cancel pending operations. While it is set, tryDisconnect
     * refuses, and the first of reconnect or retryPending to run clears it.
     */
    private boolean inProgress;
    private final ApiClientStateManager stateManager;
    
    public ConnectingState(final ApiClientStateManager stateManager) {
        this.inProgress = false;
        this.stateManager = stateManager;
    }

    public static ApiClientStateManager getStateManager(final ConnectingState state) {
        return state.stateManager;
    }
    
    @Override
    public final void onConnected(@Nullable final Bundle bundle) {
    }
    
    @Override
    public final void onConnectionLost() {
    }
    
    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult, final Api<?> api, final boolean b) {
    }
    
    @Override
    public final void onConnectionSuspended(final int cause) {
        // The manager is reset before the callbacks are told, and the callback learns whether a
        // disconnect was under way.
        this.stateManager.resetState(null);
        this.stateManager.callbacks.onConnectionSuspended(cause, this.inProgress);
    }
    
    @Override
    public final void reconnect() {
        if (this.inProgress) {
            this.inProgress = false;
            // onConnected is posted rather than called, so it runs later under the lock and is
            // skipped if the manager has left this state.
            this.stateManager.postTask(new ReconnectTask(this, this));
        }
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T execute(final T t) {
        this.enqueue(t);
        return t;
    }

    public final void retryPending() {
        if (this.inProgress) {
            this.inProgress = false;
            // After the tracker releases, tryDisconnect runs again with the flag cleared, so it
            // either cancels what remains or resets the state.
            this.stateManager.apiClient.resultTracker.release();
            this.tryDisconnect();
        }
    }

    // Pending operations are cancelled first; the state is reset once none remain.
    @Override
    public final boolean tryDisconnect() {
        if (this.inProgress) {
            return false;
        }
        final Set<PendingOperation> pending = this.stateManager.apiClient.pendingOperations;
        if (pending != null && !pending.isEmpty()) {
            this.inProgress = true;
            final Iterator<PendingOperation> iterator = pending.iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel();
            }
            return false;
        }
        this.stateManager.resetState(null);
        return true;
    }
    
    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T enqueue(final T t) {
        try {
            this.stateManager.apiClient.resultTracker.track(t);
            final Api.Client client = this.stateManager.apiClient.clients.get(t.getClientKey());
            Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
            // A client that is not connected and has a recorded failure for its key gets Status 17
            // at once instead of being run.
            if (!client.isConnected() && this.stateManager.failedConnections.containsKey(t.getClientKey())) {
                t.setFailedResult(new Status(17));
                return t;
            }
            t.run((A) client);
            return t;
        }
        catch (DeadObjectException ex) {
            this.stateManager.postTask(new SuspendConnectionTask(this, this));
            return t;
        }
    }
}
