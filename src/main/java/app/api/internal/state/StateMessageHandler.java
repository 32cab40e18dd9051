/*
 * Handler on the manager's looper. It runs posted LockedTasks under the manager's lock for what 1
 * and rethrows a posted RuntimeException on the looper thread for what 2. Any other id is logged
 * as a warning and ignored.
 */
package app.api.internal.state;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.base.LooperHandler;

public final class StateMessageHandler extends LooperHandler {
	public final ApiClientStateManager stateManager;

	public StateMessageHandler(final ApiClientStateManager stateManager, final Looper looper) {
		super(looper);
		this.stateManager = stateManager;
	}

	@Override
	public final void handleMessage(final Message message) {
		switch (message.what) {
			case 2:
				throw (RuntimeException) message.obj;
			case 1:
				((LockedTask) message.obj).runLocked(this.stateManager);
				return;
		}
		final int what = message.what;
		final StringBuilder sb = new StringBuilder();
		sb.append("Unknown message id: ");
		sb.append(what);
		Log.w("GACStateManager", sb.toString());
	}
}
