/*
 * Lists DeviceInfo entries, each with a checkbox showing whether it is chosen and the names of the
 * users it is shared with, joined by commas.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.DeviceInfo
import com.evbedor.app.R

class ShardDeviceAdapter : BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.adapter_shard_device) {
    override fun convert(holder: BaseViewHolder, item: DeviceInfo) {
        // Users named A and B show as "A,B", and an empty shard list gives an empty string.
        holder.setText(R.id.tv_device_name, item.deviceName)
            .setText(R.id.tv_shard_person,item.shard?.joinToString(",") { user->
                user.name
            })
        // The checkbox follows isChoose on every bind.
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked = item.isChoose
    }

}
