package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 *    desc   : api/encyclopedia/purchase/edit	EditSeedlingInfoApi.kt	编辑
 */
class EditSeedlingInfoApi : e {
    /**
     * Fixed path with nothing appended, unlike the calls here that add an id.
     */
    override fun getApi(): String {
        return "api/encyclopedia/purchase/edit"
    }
}
