/*
 * Renders each BatchControlActivity.BatchTypeItem as a label and an icon chosen by its numeric
 * type code, from 1 to 11, in the item_cargo_type layout. LoadMoreModule is mixed in so the host
 * list can load further pages.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.ui.activity.BatchControlActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CargoTypeAdapter2 : BaseQuickAdapter<BatchControlActivity.BatchTypeItem, BaseViewHolder>(R.layout.item_cargo_type),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BatchControlActivity.BatchTypeItem) {
        // A type outside 1 to 11 matches no branch, so neither the text nor the image is set, and
        // a recycled view keeps whatever label and icon the previous item bound there.
        when (item.type) {
            1 -> {
                holder.setText(R.id.tv_type, "棉被")
                // Drawable numbers do not follow the type codes. Types 2 and 3 share the ic_info_2
                // family, 4 uses ic_info_3, 5 uses ic_info_4, and from 6 to 10 the numbers match
                // again.
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_1)
            }
            2 -> {
                holder.setText(R.id.tv_type, "上风口")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_2_1)
            }
            3 -> {
                holder.setText(R.id.tv_type, "下风口")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_2_2)
            }
            4 -> {
                holder.setText(R.id.tv_type, "水肥")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_3)
            }
            5 -> {
                holder.setText(R.id.tv_type, "补光")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_4)
            }
            6 -> {
                holder.setText(R.id.tv_type, "加热")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_6)
            }
            7 -> {
                holder.setText(R.id.tv_type, "滴灌")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_7)
            }
            8 -> {
                holder.setText(R.id.tv_type, "通风")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_8)
            }
            9 -> {
                holder.setText(R.id.tv_type, "灌溉")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_9)
            }
            10 -> {
                holder.setText(R.id.tv_type, "打药")
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_10)
            }
            11 -> {
                holder.setText(R.id.tv_type, "扩展")
                // Type 11 reuses ic_info_10 from type 10, so only its label tells the two apart.
                holder.setImageResource(R.id.iv_type, R.drawable.ic_info_10)
            }
        }
    }

}
