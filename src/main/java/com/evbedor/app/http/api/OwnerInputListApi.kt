/*
 * Requests app/greenhouse/collectList; listType defaults to 1, and setListType returns this so the
 * call can chain.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 * desc:企业投入列表接口
 */
class OwnerInputListApi: IRequestApi {
    private var listType:Int = 1
    fun setListType(listType:Int):OwnerInputListApi{
        this.listType = listType
        return this
    }
    override fun getApi(): String = "app/greenhouse/collectList"



}
