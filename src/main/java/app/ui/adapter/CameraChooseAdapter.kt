/*
 * Lists traffic-service entries as a selectable checklist. Each row shows the entry's name, its
 * remaining total in G, and a status label that appears only when that remainder is zero.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.TrafficServiceInfo

class CameraChooseAdapter : BaseQuickAdapter<TrafficServiceInfo,BaseViewHolder>(R.layout.adapter_camera_choose,null) {

    override fun convert(holder: BaseViewHolder, item: TrafficServiceInfo) {
        holder.setText(R.id.tv_device_name,item.refName)
        // Only a non-null value whose toInt() is 0 shows tv_state. A null value takes the else
        // branch, so it also prints 0G but keeps the label hidden.
        if (item.residueVal!=null&&item.residueVal!!.toInt() == 0){
            holder.setGone(R.id.tv_state,false)
            holder.setText(R.id.tv_llsy,"总剩余:0G")
        }else{
            holder.setGone(R.id.tv_state,true)
            holder.setText(R.id.tv_llsy,"总剩余:"+"${item.residueVal?.toInt()?:0}G")
        }
        // The checkbox only mirrors item.isChoose, and making it unclickable stops it from
        // toggling on its own tap.
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked = item.isChoose
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isClickable = false
    }
}
