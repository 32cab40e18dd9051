/*
 * Tells DiffUtil how to match greenhouse rows: the same greenhouseId means the same row, and that
 * row is redrawn only when its device list, sensor list or selection flag differ.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.evbedor.app.http.api.GreenHouseInfo

class GreenHouseDiffCallback : DiffUtil.ItemCallback<GreenHouseInfo>() {
    override fun areItemsTheSame(oldItem: GreenHouseInfo, newItem: GreenHouseInfo): Boolean {
        return oldItem.greenhouseId == newItem.greenhouseId
    }

    override fun areContentsTheSame(oldItem: GreenHouseInfo, newItem: GreenHouseInfo): Boolean {
        // The lists are compared with equals, so changes to any other field of the item don't
        // cause a rebind.
        return (oldItem.deviceList == newItem.deviceList
                && oldItem.senserList == newItem.senserList
                && oldItem.isChoose == newItem.isChoose
                )
    }
}
