package app.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopTypeVO
import com.chad.library.adapter.base.BaseQuickAdapter

class ShopTypeTabAdapter : BaseQuickAdapter<ShopTypeVO, BaseViewHolder>(R.layout.item_shop_big_tab) {

    init {
        addChildClickViewIds(R.id.tv_tab)
    }

    override fun convert(holder: BaseViewHolder, item: ShopTypeVO) {
        // Both states set background and text color, so a recycled tab never keeps the previous
        // selection look. Selected tabs use bg_r_15_e3 with #11634A text; others are transparent
        // with #6A6A6A text.
        holder.setText(R.id.tv_tab,item.name)
            .setBackgroundResource(R.id.tv_tab,if (item.isSelect) R.drawable.bg_r_15_e3 else R.drawable.bg_trans)
            .setTextColor(R.id.tv_tab, Color.parseColor(if (item.isSelect) "#11634A" else "#6A6A6A" ))
    }
}
