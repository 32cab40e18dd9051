/*
 * Wraps a Callable so that resolve() runs it and returns the result cast to String. Any checked or
 * unchecked exception from call() is rethrown wrapped in a RuntimeException.
 */
package app.availability;

import java.util.concurrent.Callable;

public final class CallableString extends ResponseBase {

    private final java.util.concurrent.Callable callable;

    public CallableString(Callable callable, EmptyMarker emptyMarker) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    public final String resolve() {
        try {
            return (String) callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
