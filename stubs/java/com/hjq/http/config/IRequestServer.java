/* Stand-in for EasyHttp (com.hjq.http): the server a request goes to when its api names no host. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer extends IRequestHost, IRequestType {
    @Override
    default BodyType getBodyType() {
        return BodyType.FORM;
    }
}
