package app.availability;

import java.util.Map;

import app.tasks.Task;
import app.tasks.TaskContinuation;
import app.tasks.Tasks;

public final class NullResultContinuation extends Object implements TaskContinuation {

    /**
     * Stateless shared instance; the private constructor prevents any others.
     */
    public static final NullResultContinuation INSTANCE = new NullResultContinuation();

    // The incoming map is not used; the returned task always completes with null.
    @Override
    public final Task then(Object o) {
        // Input that is not a Map throws ClassCastException before the null result is made.
        Map map = (Map) o;
        int code = AvailabilityState.code;
        return Tasks.forResult(null);
    }

    private NullResultContinuation() {
    }
}
