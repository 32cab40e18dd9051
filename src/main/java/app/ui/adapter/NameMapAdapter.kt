/*
 * Shows map entries as rows, with the key as the title. The entry's Name value goes into one of
 * two text views, chosen by its next flag.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Name
import com.chad.library.adapter.base.BaseQuickAdapter

class NameMapAdapter : BaseQuickAdapter<Map.Entry<String,Name>, BaseViewHolder>(R.layout.adapter_good_info) {

    init {
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item: Map.Entry<String, Name>) {
       holder.setText(R.id.tv_name,item.key)
           .apply {
               // When next is true, the name goes in tv_desc and tv_gq is hidden; when false, the
               // reverse. Both views are set on every bind, so recycled rows stay consistent.
               if (item.value.next){
                   setGone(R.id.tv_desc , false)
                   setGone(R.id.tv_gq , true)
                   setText(R.id.tv_desc,item.value.name)
               }else {
                   setGone(R.id.tv_desc , true)
                   setGone(R.id.tv_gq , false)
                   setText(R.id.tv_gq,item.value.name)
               }
               // The divider is hidden only on the first row, at adapter position 0.
               setGone(R.id.view_line,holder.adapterPosition == 0)
           }
    }
}
