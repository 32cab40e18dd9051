/* Stand-in for EasyHttp (com.hjq.http): a request's own OkHttp client. */
package com.hjq.http.config;

import okhttp3.OkHttpClient;

public interface IRequestClient {
    OkHttpClient getOkHttpClient();
}
