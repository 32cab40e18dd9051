/*
 * Form-typed request to the common upload path whose only field is the id.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class UpLoadLastFileApi(val id: Long) : IRequestApi, IRequestType {
    /**
     * With the FORM body type, fields such as id go out as form entries.
     */
    override fun getBodyType(): BodyType = BodyType.FORM

    override fun getApi(): String = "common/upload"

}
