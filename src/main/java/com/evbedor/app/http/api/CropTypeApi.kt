package com.evbedor.app.http.api

import k0.l.c.o.e

class CropTypeApi : e {
    /**
     * Fixed relative path with no leading slash and no query parameters.
     */
    override fun getApi(): String {
        return "cropsType/listSelect"
    }
}
