package app.api.internal.state;

import app.api.ApiHandle;

/**
 * Links a client handle to its id and the mapper for its errors.
 */
public final class ApiRegistration {
    public final int clientId;
    public final ApiHandle<?> client;
    public final ApiErrorMapper errorMapper;
    
    public ApiRegistration(final ApiErrorMapper errorMapper, final int clientId, final ApiHandle<?> client) {
        this.errorMapper = errorMapper;
        this.clientId = clientId;
        this.client = client;
    }
}
