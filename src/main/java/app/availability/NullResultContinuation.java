/*
 * Provides a stateless SuccessContinuation, shared through INSTANCE, that maps any success result
 * to an already-completed task.
 */
package app.availability;

import java.util.Map;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

public final class NullResultContinuation extends Object implements SuccessContinuation {

    public static final NullResultContinuation INSTANCE = new NullResultContinuation();

    // The incoming map is not used; the returned task always completes with null.
    @Override
    public final Task then(Object o) {
        // A non-null argument that is not a Map makes this cast throw ClassCastException before
        // any task is returned.
        Map map = (Map) o;
        int code = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        return Tasks.forResult(null);
    }

    /**
     * Kept private so INSTANCE is the only object of this class.
     */
    private NullResultContinuation() {
    }
}
