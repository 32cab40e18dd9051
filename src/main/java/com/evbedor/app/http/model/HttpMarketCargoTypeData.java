package com.evbedor.app.http.model;

import java.util.List;

/**
 * 行情明细接口数据结构：{"code": "200", "message": "...", "data": [...]}
 */
public class HttpMarketCargoTypeData<T> {

    private String code;
    private String message;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
