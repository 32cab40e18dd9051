/* Stand-in for EasyHttp (com.hjq.http): a DELETE request. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public final class DeleteRequest extends HttpRequest<DeleteRequest> {
    public DeleteRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, "DELETE");
    }
}
