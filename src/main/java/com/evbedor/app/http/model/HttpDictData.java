package com.evbedor.app.http.model;

/**
 * 字典接口数据结构，同 {@link HttpData}
 */
public class HttpDictData<T> extends HttpData<T> {
}
