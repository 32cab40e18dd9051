package com.evbedor.app.http.model;

/**
 * 商城分页数据结构，同 {@link HttpListData}
 */
public class HttpShopListData<T> extends HttpListData<T> {
}
