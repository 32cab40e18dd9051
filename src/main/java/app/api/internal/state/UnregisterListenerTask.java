/*
 * Task of code 4 that removes the registration stored under a listener key on the client
 * connection and calls its unregister method. Feature needs and auto-resolve are read from the
 * stored registration's register method. When the key is not registered, they come out as null and
 * false.
 */
package app.api.internal.state;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import app.annotation.Nullable;
import app.annotation.Nullable2;
import app.tasks.TaskSource;

public final class UnregisterListenerTask extends BaseRegisterTask<Boolean> {
    public final ListenerHolder.ListenerKey<?> listenerKey;

    public UnregisterListenerTask(final ListenerHolder.ListenerKey<?> listenerKey, final TaskSource<Boolean> taskSource) {
        super(4, taskSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final void trackCompletion(@Nullable2 final CompletionNotifier completionNotifier, final boolean b) {
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(final ClientConnection<?> clientConnection) {
        final ListenerRegistration listenerRegistration = clientConnection.getListeners().get(this.listenerKey);
        // An unregistered key yields false rather than an error.
        return listenerRegistration != null && listenerRegistration.registerMethod.shouldAutoResolveMissingFeatures();
    }

    @Nullable
    @Override
    public final Feature[] getRequiredFeatures(final ClientConnection<?> clientConnection) {
        final ListenerRegistration listenerRegistration = clientConnection.getListeners().get(this.listenerKey);
        if (listenerRegistration == null) {
            return null;
        }
        return listenerRegistration.registerMethod.getRequiredFeatures();
    }

    @Override
    public final void doExecute(final ClientConnection<?> clientConnection) throws RemoteException {
        // remove both fetches and drops the entry, so a second unregister for the same key finds
        // nothing.
        final ListenerRegistration listenerRegistration = clientConnection.getListeners().remove(this.listenerKey);
        if (listenerRegistration != null) {
            listenerRegistration.unregisterMethod.unregisterListener(clientConnection.getClient(), this.taskSource);
            // The register method's listener is cleared only after the unregister call is made.
            // The task source is passed on and not set here.
            listenerRegistration.registerMethod.clearListener();
            return;
        }
        // With no registration for the key, the task completes with false instead of failing.
        this.taskSource.setResult(false);
    }
}
