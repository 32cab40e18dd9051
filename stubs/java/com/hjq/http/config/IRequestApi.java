/* Stand-in for EasyHttp (com.hjq.http), which no registry here serves: the request's path. */
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
