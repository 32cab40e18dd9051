/*
 * Describes a point query sent as a form body; unlike the mall requests, it sets no host of its
 * own.
 */
package com.evbedor.app.http.api

import app.common.AppState
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestType
import com.hjq.http.model.BodyType

class ShopPointApi : IRequestApi, IRequestType {

    override fun getApi(): String { return "app/point/queryPointByUserId" }
    override fun getBodyType(): BodyType { return BodyType.FORM  }

    /**
     * Read once, when the request is constructed; it is null if AppState has no user info at that
     * moment.
     */
    private var userId: Int? = AppState.getUserInfo()?.userId

}
