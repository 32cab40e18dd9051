/* Stand-in for EasyHttp (com.hjq.http): a request's parameters, by name. */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpParams {
    private final Map<String, Object> mParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        // Keeps nulls, which EasyHttp's put skips.
        mParams.put(key, value);
    }

    public void remove(String key) {
        mParams.remove(key);
    }

    public Map<String, Object> getParams() {
        return mParams;
    }
}
