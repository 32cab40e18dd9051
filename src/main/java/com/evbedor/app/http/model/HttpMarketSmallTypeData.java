package com.evbedor.app.http.model;

/**
 * 行情品种接口数据结构，同 {@link HttpMarketData}
 */
public class HttpMarketSmallTypeData<T> extends HttpMarketData<T> {
}
