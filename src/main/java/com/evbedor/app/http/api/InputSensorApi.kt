package com.evbedor.app.http.api

import k0.l.c.o.e

class InputSensorApi : e {
    /**
     * This relative path has no leading slash and returns the same constant every time.
     */
    override val api: String
        get() = "app/dict/data/sensorModeType/list"
}
