/*
 * Task of code 3 that registers a listener through the register method held by a
 * ListenerRegistration. It then records that registration on the client connection under its
 * listener key, so a later UnregisterListenerTask can find it. Feature needs and auto-resolve come
 * from the register method.
 */
package app.api.internal.state;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import app.annotation.Nullable;
import app.annotation.Nullable2;
import app.tasks.TaskSource;

public final class RegisterListenerTask extends BaseRegisterTask<Void> {
    public final ListenerRegistration wrapper;

    public RegisterListenerTask(final ListenerRegistration wrapper, final TaskSource<Void> taskSource) {
        super(3, taskSource);
        this.wrapper = wrapper;
    }

    /**
     * Completion is not tracked for this task, and the notifier is ignored.
     */
    @Override
    public final void trackCompletion(@Nullable2 final CompletionNotifier completionNotifier, final boolean b) {
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(final ClientConnection<?> clientConnection) {
        return this.wrapper.registerMethod.shouldAutoResolveMissingFeatures();
    }

    @Nullable
    @Override
    public final Feature[] getRequiredFeatures(final ClientConnection<?> clientConnection) {
        return this.wrapper.registerMethod.getRequiredFeatures();
    }

    @Override
    public final void doExecute(final ClientConnection<?> clientConnection) throws RemoteException {
        this.wrapper.registerMethod.registerListener(clientConnection.getClient(), this.taskSource);
        final ListenerHolder.ListenerKey<?> listenerKey = this.wrapper.registerMethod.getListenerKey();
        // Without a key nothing is recorded, so no unregister can find this registration later.
        if (listenerKey != null) {
            clientConnection.getListeners().put(listenerKey, this.wrapper);
        }
    }
}
