/* Stand-in for EasyHttp (com.hjq.http): a request's own host, in place of the server's. */
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}
