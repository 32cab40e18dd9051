/*
 * Renders GargoType entries as cells from item_cargo_type, each with a label and an icon. Each
 * numeric type maps to a fixed label and drawable. Implementing LoadMoreModule lets the hosting
 * screen attach BaseQuickAdapter's load-more paging to this list.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.GargoType

import com.chad.library.adapter.base.module.LoadMoreModule

class CargoTypeAdapter : BaseQuickAdapter<GargoType, BaseViewHolder>(R.layout.item_cargo_type), LoadMoreModule {
    /**
     * Every branch sets both the text and the image, so a recycled holder never keeps the previous
     * item's label or icon.
     */
    override fun convert(holder: BaseViewHolder, item: GargoType) {
        // item.type is a numeric category code; unknown codes fall back to the type name
        when (item.type) {
            1 -> {
                holder.setText(R.id.tv_type, "棉被")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_1)
            }
            2 -> {
                holder.setText(R.id.tv_type, "风口")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_2_1)
            }
            3 -> {
                holder.setText(R.id.tv_type, "水肥")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_3)
            }
            4 -> {
                holder.setText(R.id.tv_type, "补光")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_4)
            }
            6 -> {
                holder.setText(R.id.tv_type, "加热")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_6)
            }
            7 -> {
                holder.setText(R.id.tv_type, "灌溉")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_7)
            }
            8 -> {
                holder.setText(R.id.tv_type, "通风")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_8)
            }
            9 -> {
                holder.setText(R.id.tv_type, "滴灌")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_9)
            }
            10 -> {
                holder.setText(R.id.tv_type, "打药")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_10)
            }
            11 -> {
                // Code 11 keeps its own ic_info_11 icon but takes its label from typeName, as the
                // fallback does.
                holder.setText(R.id.tv_type, item.typeName)
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_11)
            }
            else -> {
                holder.setText(R.id.tv_type, item.typeName)
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_10)
            }
        }
    }
}
