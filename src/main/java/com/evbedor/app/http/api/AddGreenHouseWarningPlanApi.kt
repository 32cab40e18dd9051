package com.evbedor.app.http.api

import k0.l.c.o.e

class AddGreenHouseWarningPlanApi : e{
    /**
     * Path sits under app/intelligent/warn, not app/greenhouse, despite the class name.
     */
    override fun getApi(): String = "app/intelligent/warn/saveBase"

}
