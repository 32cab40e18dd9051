/* Stand-in for EasyHttp (com.hjq.http): the shared settings of every request. */
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();
    /** Kept answers by request: {time stored, body text, content type}; they go with these settings, as with the process. */
    private final Map<String, String[]> mCache = new ConcurrentHashMap<>();
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private int mRetryCount;
    private boolean mLogEnabled = true;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            synchronized (EasyConfig.class) {
                if (sConfig == null) sConfig = new EasyConfig(new OkHttpClient());
            }
        }
        return sConfig;
    }

    /** Makes these the settings that every later request uses. */
    public void into() {
        sConfig = this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** How often a request that failed on the network is sent again. */
    public EasyConfig setRetryCount(int count) {
        mRetryCount = count;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    /** A header sent with every request; a null value is not kept. */
    public EasyConfig addHeader(String key, String value) {
        if (key != null && value != null) mHeaders.put(key, value);
        return this;
    }

    public EasyConfig removeHeader(String key) {
        if (key != null) mHeaders.remove(key);
        return this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public Map<String, String[]> getCache() {
        return mCache;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }
}
