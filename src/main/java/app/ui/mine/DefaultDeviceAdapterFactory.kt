/*
 * Supplies a new GreenHouseInfoAdapter each time it is invoked.
 */
package app.ui.mine

import app.ui.adapter.GreenHouseInfoAdapter

class DefaultDeviceAdapterFactory : () -> GreenHouseInfoAdapter {
    override fun invoke(): GreenHouseInfoAdapter = GreenHouseInfoAdapter()
}
