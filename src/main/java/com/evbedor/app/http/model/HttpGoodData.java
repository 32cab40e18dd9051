/*
 * A response wrapper judged by a boolean success flag; isSuccess and isSucceed both return that
 * same field.
 */
package com.evbedor.app.http.model;

/**
 * 商品查询接口数据结构：{"success": true, "data": ...}
 */
public class HttpGoodData<T> {

    private boolean success;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public boolean isSucceed() {
        return success;
    }

    public T getData() {
        return data;
    }
}
