/*
 * Requests the camera channel list for the object given by refId and refType.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 按关联对象获取摄像头通道列表
 */
class SearchCameraApi(
    val refId: Int,
    val refType: Int
): IRequestApi{

    override fun getApi(): String
        = "api/monitor/channel/list"
}
