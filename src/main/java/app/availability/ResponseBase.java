package app.availability;

/**
 * Answer of one certificate lookup: allowed or not, with the message and cause of a refusal and a
 * status number. A subclass may work out the message only when resolve() is called.
 */
public class ResponseBase {
    public final boolean success;
    public final int status;
    public final String message;
    public final Throwable cause;

    /**
     * The second number and the marker are not kept.
     */
    public ResponseBase(boolean success, int status, int reason, String message, Throwable cause, EmptyMarker marker) {
        this.success = success;
        this.status = status;
        this.message = message;
        this.cause = cause;
    }

    public String resolve() {
        return message;
    }
}
