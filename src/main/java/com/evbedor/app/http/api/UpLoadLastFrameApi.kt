/*
 * Form request to the monitor channel path carrying an id and an optional image file.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType
import java.io.File

class UpLoadLastFrameApi(val id: Long) : IRequestApi, IRequestType {
    // Sent as a form field of the request
    private var lastFrameImg: File? = null
    override fun getBodyType(): BodyType = BodyType.FORM

    /**
     * Returns this so the call can be chained; if it is never called, lastFrameImg stays null.
     */
    fun setLastFile(file: File): UpLoadLastFrameApi {
        this.lastFrameImg = file
        return this
    }

    override fun getApi(): String = "api/monitor/channel"

}
