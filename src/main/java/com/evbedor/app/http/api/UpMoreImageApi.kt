/*
 * Supplies the multi-file upload endpoint path; no host is set here.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class UpMoreImageApi : IRequestApi  {
    override fun getApi(): String {
        return "file/uploads/multiSaveType"
    }

}
