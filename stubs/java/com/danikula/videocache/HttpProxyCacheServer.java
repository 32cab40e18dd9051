// Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served here; a local caching proxy would outgrow its two callers): videos play straight from their address, uncached.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The address the player opens for url: here url itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
