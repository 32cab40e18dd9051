package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 提交报警信息
 */
class SaveWarningApi: e {
    /**
     * Same path as SaveSmartWarningApi, so keep the two in step.
     */
    override val api: String
        get() = "app/intelligent/warn/save"
}
