/*
 * Describes an invitation request whose endpoint path comes from the caller. Only invitationId and
 * messageId are sent, as form fields.
 */
package com.evbedor.app.http.api

import com.hjq.http.annotation.HttpIgnore
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ProcessInviteApi(@HttpIgnore
                        val path:String,
                       val invitationId:Int,//（必填） 邀请的id
                       val messageId:Int): IRequestApi, IRequestType {
    override fun getApi(): String {
        return path;
    }

    override fun getBodyType(): BodyType {
           return BodyType.FORM;
    }

}
