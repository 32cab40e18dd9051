/*
 * Immutable holder that binds a GoogleApi client to an integer client id and the zai instance
 * passed in, with all three fields public and final.
 */
package app.api.internal.state;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.zai;

public final class ApiRegistration {
    public final int clientId;
    public final GoogleApi<?> client;
    public final zai errorMapper;
    
    public ApiRegistration(final zai errorMapper, final int clientId, final GoogleApi<?> client) {
        this.errorMapper = errorMapper;
        this.clientId = clientId;
        this.client = client;
    }
}
