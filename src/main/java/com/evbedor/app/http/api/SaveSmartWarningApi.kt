package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 提交报警信息
 */
class SaveSmartWarningApi: e {
    /**
     * Same path as SaveWarningApi, so changing one leaves the other unchanged.
     */
    override val api: String
        get() = "app/intelligent/warn/save"
}
