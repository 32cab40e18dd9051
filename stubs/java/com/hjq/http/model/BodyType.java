/* Stand-in for EasyHttp (com.hjq.http): a body sent as a form or as JSON. */
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
