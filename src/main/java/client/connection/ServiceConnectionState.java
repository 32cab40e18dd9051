package client.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import util.misc.VersionUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Tracks the binding state of one service connection key and forwards the service callbacks
 * to all {@link ServiceConnection}s registered with it.
 */
public final class ServiceConnectionState implements ServiceConnection, ConnectionStatusListener {

    @Nullable
    private IBinder binder;
    private ComponentName componentName;
    /**
     * 1 after a connect callback, 2 when idle, 3 while a bind is pending.
     */
    private int state;
    private final ConnectionKey key;
    /**
     * Keys are the registered connections used for lookup and removal. The values receive the
     * forwarded callbacks.
     */
    private final Map connections;
    private boolean bound;
    public final GmsClientSupervisor manager;


    /**
     * @param manager enclosing supervisor.
     * @param key     key of the service to bind.
     */
    public ServiceConnectionState(final GmsClientSupervisor manager, final ConnectionKey key) {
        this.manager = manager;
        this.key = key;
        this.connections = new HashMap();
        state = 2; // idle state
    }

    /**
     * Registers a connection under the given key connection. The last argument is not used.
     */
    public final void registerConnection(final ServiceConnection serviceConnection, final ServiceConnection name, final String api) {
        (this.connections).put(serviceConnection, name);
    }

    /**
     * Binds the service for this connection key and schedules a timeout message if the bind started.
     *
     * @param name passed on to the bind call.
     */
    public final void bindService(final String name, @Nullable final Executor executor) {
        // State 3 lets the timeout in SupervisorHandler act. It does nothing once any callback has
        // changed the state.
        this.state = 3;

        StrictMode.VmPolicy oldPolicy = StrictMode.getVmPolicy();
        // Allow unsafe intent launches while binding; the old policy is restored afterwards.
        if (VersionUtils.isAtLeastApi31()) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(oldPolicy).permitUnsafeIntentLaunch().build());
        }

        try {
            this.bound = this.manager.getServiceBrokerBridge().bindService(manager.getContext(), name, key.getStartIntent(manager.getContext()), this, key.getBindFlags(), executor);
            if (bound) {
                // The what-1 timeout carries the key, so removeMessages(1, key) cancels it when a
                // callback arrives.
                Message msg = (manager.getHandler()).obtainMessage(1, key);
                (manager.getHandler()).sendMessageDelayed(msg, manager.getConnectionTimeout());
            } else {
                // A failed bind returns to idle. An IllegalArgumentException from the unbind call
                // is ignored, so a failed bind never throws.
                this.state = 2;

                try {
                    this.manager.getServiceBrokerBridge().unbindService(manager.getContext(), this);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } finally {
            // Runs in finally, so the old StrictMode policy is restored even when binding throws.
            StrictMode.setVmPolicy(oldPolicy);
        }
    }

    /**
     * Unregisters a connection. The name argument is not used.
     */
    public final void unregisterConnection(final ServiceConnection serviceConnection, final String name) {
        this.connections.remove(serviceConnection);
    }

    /**
     * Cancels the pending timeout first, so it cannot fire after the unbind.
     */
    public final void unbindService(final String name) {
        (manager.getHandler()).removeMessages(1, key);
        manager.getServiceBrokerBridge().unbindService(manager.getContext(), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasConnection(final ServiceConnection serviceConnection) {
        return (this.connections).containsKey(serviceConnection);
    }

    public final boolean hasNoConnections() {
        return (this.connections).isEmpty();
    }

    @Override
    public final void onServiceConnected(final ComponentName comp, final IBinder binder) {
        // Locks the supervisor's connection map, the same lock the handler holds, so a timeout and
        // this callback never interleave.
        synchronized (manager.getConcurrentConnectionMap()) {
            (manager.getHandler()).removeMessages(1, key);
            this.binder = binder;
            this.componentName = comp;
            Collection allConnections = (this.connections).values();
            for (Object sc : allConnections) {
                ((ServiceConnection) sc).onServiceConnected(comp, binder);
            }
            // The state changes only after every registered connection has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName comp) {
        synchronized (manager.getConcurrentConnectionMap()) {
            (manager.getHandler()).removeMessages(1, key);
            this.binder = null;
            // The name is kept after disconnect, and the timeout handler reuses it.
            this.componentName = comp;

            for (Object sc : this.connections.values()) {
                ((ServiceConnection) sc).onServiceDisconnected(comp);
            }

            this.state = 2;
        }
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    @Nullable
    public final IBinder getBinder() {
        return this.binder;
    }

    public final boolean isBound() {
        return this.bound;
    }
}
