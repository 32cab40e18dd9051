/*
 * Posted by ConnectingState after a DeadObjectException. If that state is still current under the
 * lock, it suspends the connection with cause 1.
 */
package app.api.internal.state;

public final class SuspendConnectionTask extends LockedTask {
    public final ConnectingState owner;

    public SuspendConnectionTask(final ConnectingState owner, final ConnectionState connectionState) {
        super(connectionState);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.onConnectionSuspended(1);
    }
}
