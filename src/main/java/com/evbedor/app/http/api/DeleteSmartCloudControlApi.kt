package com.evbedor.app.http.api

import k0.l.c.l.b
import k0.l.c.o.e

/**
 * 智能云控删除
 */
class DeleteSmartCloudControlApi(@b private val schemeId: Int) : e {
    override fun getApi(): String {
        // Under app/mine/, a separate path from app/intelligent/scheme/remove.
        return "app/mine/intelligent/scheme/remove/$schemeId"
    }
}
