package client.connection;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Abstract base for {@link ServiceBroker.Stub} implementations.
 */
@KeepForSdk
public abstract class ApiCallbackStub extends ServiceBroker.Stub {

    /**
     * It is public with no arguments so subclasses in any package can call it.
     */
    @KeepForSdk
    public ApiCallbackStub() {
    }
}
