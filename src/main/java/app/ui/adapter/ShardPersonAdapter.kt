/*
 * Lists people to share with, showing name and phone. The checkbox is set from isChoose on each
 * bind, so a selection has to be written to the model to survive a rebind.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.Person
import com.evbedor.app.R
import com.chad.library.adapter.base.BaseQuickAdapter

class ShardPersonAdapter : BaseQuickAdapter<Person, BaseViewHolder>(R.layout.adapter_shard_person){
    override fun convert(holder: BaseViewHolder, item: Person) {
        holder.setText(R.id.tv_name,item.name).setText(R.id.tv_phone,item.phone)
        holder.getView<AppCompatCheckBox>(R.id.cb_selector).isChecked = item.isChoose
    }
}
