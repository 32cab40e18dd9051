/*
 * Binds each TrafficServiceInfo to a row with its refName, the remaining total and a checkbox that
 * mirrors isChoose but does not react to taps.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.TrafficServiceInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class CloudChooseAdapter : BaseQuickAdapter<TrafficServiceInfo, BaseViewHolder>(R.layout.adapter_cloud_choose) {
    override fun convert(holder: BaseViewHolder, item: TrafficServiceInfo) {
        holder.setText(R.id.tv_device_name, item.refName)

        // A null residueVal counts as 0. In that case setGone(false) makes tv_state visible and
        // the total is shown as a fixed 0; any other value hides tv_state.
        if ((item.residueVal?.toInt() ?: 0) == 0) {
            holder.setGone(R.id.tv_state, false)
            holder.setText(R.id.tv_llsy, "总剩余:" + "0" + "天")
        } else {
            holder.setGone(R.id.tv_state, true)
            holder.setText(R.id.tv_llsy, "总剩余:" + (item.residueVal?.toInt() ?: "0") + "天")
        }
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked = item.isChoose
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isClickable = false
    }
}
