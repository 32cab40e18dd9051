/*
 * A wrapper with a string code. RequestHandler accepts only the exact string "200" and otherwise
 * throws with the message.
 */
package com.evbedor.app.http.model;

/**
 * 行情明细接口数据结构：{"code": "200", "message": "...", "data": ...}
 */
public class HttpMarketCargoTypeData<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
