/* Stand-in for EasyHttp (com.hjq.http): a request's headers, by name. */
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpHeaders {
    private final Map<String, String> mHeaders = new LinkedHashMap<>();

    public void put(String key, String value) {
        // Keeps nulls, which EasyHttp's put skips.
        mHeaders.put(key, value);
    }

    public void remove(String key) {
        mHeaders.remove(key);
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
