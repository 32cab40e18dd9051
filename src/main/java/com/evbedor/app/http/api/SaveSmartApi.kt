package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 提交信息方案
 */
class SaveSmartApi: e {
    /**
     * Shares the scheme prefix used by changeStatus and bindGreenhouse/save.
     */
    override val api: String
        get() = "app/intelligent/scheme/save"
}
