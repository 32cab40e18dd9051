package app.fragment;

/**
 * A lifecycle call DelegateFragment queues until its delegate exists. The state orders the calls:
 * inflate 0, create 1, create view 2, start 4, resume 5.
 */
public interface PendingCallback {

    int getState();

    void run(FragmentLifecycle delegate);
}
