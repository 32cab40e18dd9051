/*
 * Builds a form-encoded request to the invitation cancel path on the default host, sending
 * invitationId as its only field.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

/**
 * 取消邀请
 */
class CancelInviteApi(val invitationId: Int) : IRequestApi, IRequestType {
    override fun getApi(): String {
        return "app/mine/invitation/cancel"
    }
    override fun getBodyType(): BodyType {
        return BodyType.FORM
    }
}
