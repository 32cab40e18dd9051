package com.evbedor.app.http.model;

/**
 * 摄像头接口数据结构，同 {@link HttpData}
 */
public class HttpCameraData<T> extends HttpData<T> {
}
