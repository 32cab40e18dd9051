/*
 * Lists Shard2UserInfo entries with their name and phone, marks the master-bound user with a label
 * and reflects the checked flag in a checkbox.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Shard2UserInfo
import com.chad.library.adapter.base.BaseQuickAdapter

class ShardPersonAdapter2 : BaseQuickAdapter<Shard2UserInfo, BaseViewHolder>(R.layout.adapter_shard_person) {

    override fun convert(holder: BaseViewHolder, item: Shard2UserInfo) {
        holder.setText(R.id.tv_name, item.friendName)
            .setText(R.id.tv_phone, item.friendPhone)

        // A flag of 1 labels the row and disables ll_root. Any other value clears the label and
        // enables ll_root again, which a recycled holder needs.
        if (item.masterUserFlag==1){
            holder.setText(R.id.tv_use_state,"主绑人")
            holder.setEnabled(R.id.ll_root,false)
        }else{
            holder.setText(R.id.tv_use_state,"")
            holder.setEnabled(R.id.ll_root,true)
        }

        val checkBox = holder.getView<AppCompatCheckBox>(R.id.cb_selector)
        // Only 1 ticks the box, and the box's clickability is left as the layout sets it.
        checkBox.isChecked = item.checked==1
    }

}
