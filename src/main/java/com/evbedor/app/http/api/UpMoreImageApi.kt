package com.evbedor.app.http.api

import k0.l.c.o.e

class UpMoreImageApi : e  {
    override fun getApi(): String {
        // Gives only a path and no host override, unlike UpdateAddressApi.
        return "file/uploads/multiSaveType"
    }

}
