/*
 * Request with a fixed path and no fields, so it adds no parameters of its own.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

/**
 *    desc   : api/encyclopedia/purchase/edit	EditSeedlingInfoApi.kt	编辑
 */
class EditSeedlingInfoApi : IRequestApi {
    override fun getApi(): String {
        return "api/encyclopedia/purchase/edit"
    }
}
