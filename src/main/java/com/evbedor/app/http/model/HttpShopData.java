package com.evbedor.app.http.model;

/**
 * 商城接口数据结构，同 {@link HttpData}
 */
public class HttpShopData<T> extends HttpData<T> {
}
