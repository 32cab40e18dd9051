package com.evbedor.app.http.api

import k0.l.c.o.e

//报警方案绑定大棚支持新增、修改
class SaveWarningPlanApi : e {
    /**
     * Per the comment above, adding and editing share this one save path.
     */
    override val api: String
        get() = "app/intelligent/warn/bindGreenhouse/save"
}
