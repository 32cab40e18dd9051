/*
 * Requests one page of videos of a given type; pageNum defaults to 1.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * 发现视频
 */
class FindVideo(val pageNum: Int = 1, val videoType: String) :
    IRequestApi {

    /**
     * Nothing here changes it, so the value stays 30.
     */
    private var pageSize = 30

    override fun getApi(): String {
        return "app/index/video/page"
    }
}
