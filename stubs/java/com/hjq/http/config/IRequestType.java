/* Stand-in for EasyHttp (com.hjq.http): how a request's body is sent. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getBodyType();
}
