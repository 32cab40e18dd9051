/* Stand-in for EasyHttp (com.hjq.http): the shared settings of every request. */
package com.hjq.http;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile EasyConfig sConfig;
    private OkHttpClient mClient = new OkHttpClient();

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            synchronized (EasyConfig.class) {
                if (sConfig == null) sConfig = new EasyConfig();
            }
        }
        return sConfig;
    }

    public OkHttpClient getClient() {
        return mClient;
    }
}
