/*
 * Supplies the request path for saving a greenhouse warning plan.
 */
package com.evbedor.app.http.api

import com.hjq.http.config.IRequestApi

class AddGreenHouseWarningPlanApi : IRequestApi{
    override fun getApi(): String = "app/intelligent/warn/saveBase"

}
