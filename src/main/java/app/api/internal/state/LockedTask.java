package app.api.internal.state;

public abstract class LockedTask {
	private final ConnectionState connectionState;

	public LockedTask(final ConnectionState connectionState) {
		this.connectionState = connectionState;
	}

	public abstract void execute();

	// Runs only while the manager is still in the state that scheduled this task.
	public final void runLocked(final ApiClientStateManager stateManager) {
		// The state check and execute share the lock, so no state change can slip in between them.
		ApiClientStateManager.getLock(stateManager).lock();
		try {
			if (ApiClientStateManager.getState(stateManager) == this.connectionState) {
				this.execute();
			}
		} finally {
			// Released in finally so a throwing execute cannot leave the lock held.
			ApiClientStateManager.getLock(stateManager).unlock();
		}
	}
}
