/*
 * Supplies a new GreenHouseItemAdapter each time it is invoked.
 */
package app.ui.mine

import app.ui.adapter.GreenHouseItemAdapter

class DefaultSensorAdapterFactory : () -> GreenHouseItemAdapter {
    override fun invoke(): GreenHouseItemAdapter = GreenHouseItemAdapter()
}
