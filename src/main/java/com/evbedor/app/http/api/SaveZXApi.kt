package com.evbedor.app.http.api

import k0.l.c.o.e

/**
 * 技术指导【咨询提问或内容】
 */
class SaveZXApi: e {
    /**
     * Only the path is overridden here, with no host override.
     */
    override val api: String
        get() = "app/technical/guidance/save"
}
