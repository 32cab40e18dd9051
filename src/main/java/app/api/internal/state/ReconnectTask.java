/*
 * Posted by ConnectingState.reconnect. If that state is still current under the lock, it calls the
 * manager's onConnected with a null bundle.
 */
package app.api.internal.state;

public final class ReconnectTask extends LockedTask {
    public final ConnectingState owner;

    public ReconnectTask(final ConnectingState owner, final ConnectionState connectionState) {
        super(connectionState);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        ConnectingState.getStateManager(this.owner).callbacks.onConnected(null);
    }
}
