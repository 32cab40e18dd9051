/*
 * Uses the same string-code rule as other wrappers, but the payload is under content.
 * RequestHandler accepts only code "200", for subclasses as well.
 */
package com.evbedor.app.http.model;

/**
 * 农产品行情接口数据结构：{"code": "200", "message": "...", "content": ...}
 */
public class HttpMarketData<T> {

    private String code;
    private String message;
    private T content;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
