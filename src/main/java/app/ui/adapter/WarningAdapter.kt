/*
 * Binds warning messages into rows, picking the icon from keywords in the title, and registers the
 * row root for child clicks.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.Msg

/**
 * 预警通知
 */
class WarningAdapter : BaseQuickAdapter<Msg, BaseViewHolder>(R.layout.adapter_warning) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item:  Msg) {
        // Checks run in order, so 温度 wins over 天气: a title with both shows ic_warning_1, and a
        // null title fails both checks and gets ic_warning_2. Only temperature warnings show
        // tv_green_house_name.
        if (item.title?.contains("温度")==true){
            holder.setImageResource(R.id.iv_type, R.drawable.ic_warning_1)
            holder.setGone(R.id.tv_green_house_name,false)
        }
        else if(item.title?.contains("天气")==true){
            holder.setImageResource(R.id.iv_type, R.drawable.ic_warning_3)
            holder.setGone(R.id.tv_green_house_name,true)
        }
        else{
            holder.setImageResource(R.id.iv_type, R.drawable.ic_warning_2)
            holder.setGone(R.id.tv_green_house_name,true)
        }
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_reason, item.remark)
        // A null greenhouseName shows the fixed fallback text, and the text is set even when the
        // view is hidden.
        holder.setText(R.id.tv_green_house_name, item.greenhouseName?:"温室大棚1")
    }
}
