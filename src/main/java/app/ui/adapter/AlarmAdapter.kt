/*
 * Renders the alarm list: each DeviceInfo row shows the device name and a status dot chosen from
 * its state.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.DeviceInfo
import com.evbedor.app.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 报警列表
 */
class AlarmAdapter : BaseQuickAdapter<DeviceInfo, BaseViewHolder>(R.layout.item_alarm) {

    override fun convert(helper: BaseViewHolder, info: DeviceInfo) {
        helper.setText(R.id.tv_device_name, info.deviceName)
        // States 1, 2 and 3 pick the online, offline and emergency dots; any other state sets no
        // background, so the view keeps whatever it had before.
        when (info.state) {
            1 -> helper.setBackgroundResource(R.id.iv_type, R.drawable.status_dot_online)
            2 -> helper.setBackgroundResource(R.id.iv_type, R.drawable.status_dot_offline)
            3 -> helper.setBackgroundResource(R.id.iv_type, R.drawable.status_dot_emergency)
        }
    }

}
