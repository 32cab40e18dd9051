/*
 * Fetches one seedling's details; id sits in the path, not in the parameters.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi

//秧苗详情接口
class SeedlingDetailApi(@HttpIgnore private val id: Int) : IRequestApi {
    override fun getApi(): String = "api/encyclopedia/purchase/$id"
}
