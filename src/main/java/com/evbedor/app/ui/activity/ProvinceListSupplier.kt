/*
 * Returns CityCodeManager's city code list; it serves as the lazy initializer for the activity's
 * province list.
 */
package com.evbedor.app.ui.activity

import app.citycode.CityCodeManager

object ProvinceListSupplier: () -> kotlin.collections.List<app.citycode.CityCodeManager.CityCode> {
    override fun invoke()=CityCodeManager.getCityCodes()

}
