package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 按关联对象获取摄像头通道列表
 */
class SearchCameraApi(
    val refId: Int,
    val refType: Int
): e{

    /**
     * The path is fixed, and only refId and refType vary per instance.
     */
    override val api: String
        get() = "api/monitor/channel/list"
}
