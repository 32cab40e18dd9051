/*
 * Adapts one TaskCall to the StatusTask contract so that its outcome lands on a TaskSource.
 * execute runs the call against the connection's client, and the call itself is handed the task
 * source to complete. Failures reach the task source through reportStatus, reportException or the
 * catch blocks in execute. Feature requirements and auto-resolve are answered by the wrapped call.
 */
package app.api.internal.state;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import app.annotation.Nullable;
import app.annotation.Nullable2;
import app.api.Api;
import app.tasks.TaskSource;

public final class ApiCallTask<ResultT> extends StatusTask {
    private final TaskCall<Api.AnyClient, ResultT> apiCall;
    private final ExceptionConverter converter;
    private final TaskSource<ResultT> taskSource;
    
    public ApiCallTask(final int n, final TaskCall<Api.AnyClient, ResultT> apiCall, final TaskSource<ResultT> taskSource, final ExceptionConverter converter) {
        super(n);
        this.taskSource = taskSource;
        this.apiCall = apiCall;
        this.converter = converter;
        // A code of 2 together with an auto-resolving call is refused here, so no such task can
        // exist. The super constructor has already run by then.
        if (n == 2 && apiCall.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }
    
    @Override
    public final void reportStatus(@Nullable2 Status status) {
        // A Status failure is first turned into an exception by the converter, then set on the
        // task source.
        this.taskSource.setException(this.converter.getException(status));
    }
    
    @Override
    public final void reportException(@Nullable2 final Exception e) {
        this.taskSource.setException(e);
    }
    
    @Override
    public final void execute(ClientConnection<?> connection) throws DeadObjectException {
        try {
            this.apiCall.doExecute(connection.getClient(), this.taskSource);
        }
        catch (DeadObjectException ex) {
            // DeadObjectException is a RemoteException, so it must be caught first and rethrown to
            // reach the caller. Any other remote failure is mapped to a Status and reported
            // through reportStatus.
            throw ex;
        }
        catch (RemoteException ex) {
            this.reportStatus(ApiErrorMapper.toStatus(ex));
        }
        catch (RuntimeException ex) {
            this.taskSource.setException(ex);
        }
    }
    
    @Override
    public final void trackCompletion(@Nullable2 CompletionNotifier notifier, final boolean b) {
        notifier.track(this.taskSource, b);
    }
    
    @Override
    public final boolean shouldAutoResolveMissingFeatures(final ClientConnection<?> clientConnection) {
        return this.apiCall.shouldAutoResolveMissingFeatures();
    }
    
    @Nullable
    @Override
    public final Feature[] getRequiredFeatures(final ClientConnection<?> clientConnection) {
        return this.apiCall.getFeatures();
    }
}
