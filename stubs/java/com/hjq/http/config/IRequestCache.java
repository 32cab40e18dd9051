/* Stand-in for EasyHttp (com.hjq.http): a request's cache mode and how long its answer stays. */
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;

public interface IRequestCache {
    CacheMode getCacheMode();

    default long getCacheTime() {
        return Long.MAX_VALUE;
    }
}
