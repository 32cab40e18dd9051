/*
 * Renders GargoType entries from item_cargo_type_1 in the same way as CargoTypeAdapter, but each
 * cell also gets a one-line description under its label. The type code picks the label, the
 * description and the icon together in one when. LoadMoreModule lets the host attach
 * BaseQuickAdapter's load-more paging.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GargoType

import com.chad.library.adapter.base.module.LoadMoreModule

class CargoTypeDescAdapter : BaseQuickAdapter<GargoType, BaseViewHolder>(R.layout.item_cargo_type_1), LoadMoreModule {

    /**
     * Every branch writes all three views, including an empty description in else. This means a
     * recycled row never shows the description left by a previous item.
     */
    override fun convert(holder: BaseViewHolder, item: GargoType) {
        // item.type is a numeric category code; unknown codes fall back to the type name
        when (item.type) {
            1 -> {
                holder.setText(R.id.tv_type, "棉被")
                holder.setText(R.id.tv_type_desc,"调节棉被，控制温度")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_1)
            }
            2 -> {
                holder.setText(R.id.tv_type, "风口")
                holder.setText(R.id.tv_type_desc,"调节风口，控制风量")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_2_1)
            }
            3 -> {
                holder.setText(R.id.tv_type, "水肥")
                holder.setText(R.id.tv_type_desc,"水肥电磁阀定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_3)
            }
            4 -> {
                holder.setText(R.id.tv_type, "补光")
                holder.setText(R.id.tv_type_desc,"补光定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_4)
            }
            6 -> {
                holder.setText(R.id.tv_type, "加热")
                holder.setText(R.id.tv_type_desc,"加热定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_6)
            }
            7 -> {
                holder.setText(R.id.tv_type, "灌溉")
                holder.setText(R.id.tv_type_desc,"灌溉定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_7)
            }
            8 -> {
                holder.setText(R.id.tv_type, "通风")
                holder.setText(R.id.tv_type_desc,"通风定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_8)
            }
            9 -> {
                holder.setText(R.id.tv_type, "滴灌")
                holder.setText(R.id.tv_type_desc,"滴灌定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_9)
            }
            10 -> {
                holder.setText(R.id.tv_type, "打药")
                holder.setText(R.id.tv_type_desc,"打药定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_10)
            }
            // Codes 11 and 12 share the ic_info_11 icon and take their label from typeName, while
            // keeping fixed descriptions. Code 12 has a branch only here, not in CargoTypeAdapter.
            11 -> {
                holder.setText(R.id.tv_type, item.typeName)
                holder.setText(R.id.tv_type_desc,"打药定时")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_11)
            }
            12 -> {
                holder.setText(R.id.tv_type, item.typeName)
                holder.setText(R.id.tv_type_desc,"行走喷雾")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_11)
            }
            else -> {
                holder.setText(R.id.tv_type, item.typeName)
                holder.setText(R.id.tv_type_desc, "")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_10)
            }
        }
    }
}
