/*
 * Describes the request for all dictionary entries of one type, with dictType placed in the path;
 * the enum lists the type strings passed in. Responses are read from the cache first and kept for
 * a week.
 */
package com.evbedor.app.http.api
import com.hjq.http.model.CacheMode

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestCache

class SystemDictApi(@HttpIgnore private val dictType: String) : IRequestApi, IRequestCache {
    override fun getApi(): String {
        return "system/dict/data/select/$dictType"
    }

    override fun getCacheMode(): CacheMode {
        return CacheMode.USE_CACHE_FIRST
    }


    override fun getCacheTime(): Long {
        // 1000 ms × 60 × 60 × 24 × 7 = 604,800,000 ms, which is seven days.
        return 1000L * 60 * 60 * 24 * 7
    }

    /**
     * 枚举管理类型
     */
    enum class Type(val type: String) {
        OPERATE_TYPE("operate_type"),//作业类型
        CROPS_TYPE("greenhouse_crops_type"),//大棚作物类型
        FEEDBACK_TYPE("feedback_type"),//问题类型
        GREENHOUSE_TYPE("greenhouse_type"),//大棚类型
        VIDEO_TYPE("video_type"),//课堂类型
        SEEDLING_TYPE("seeding_specification"),//辅助类型-种苗规格
    }

}
