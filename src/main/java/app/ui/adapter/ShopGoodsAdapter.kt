/*
 * Binds ShopGoodsVO items into list rows showing title, description, sales count and price. The
 * main image loads through GlideHelper, center-cropped with 5 dp rounded corners. The row root is
 * registered for child clicks, so the owning screen handles taps through the adapter's child-click
 * listener.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopGoodsVO
import app.common.dpToPx
import app.common.normalizeUrl
import app.image.GlideHelper

class ShopGoodsAdapter : BaseQuickAdapter<ShopGoodsVO, BaseViewHolder>(R.layout.adapter_shop_goods_info_1) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: ShopGoodsVO) {
        holder.setText(R.id.tv_name, item.title).setText(R.id.tv_gg, item.description.toString())
            .setText(R.id.tv_count, "成交数${item.sellNum}单")
            .setText(R.id.tv_price, "${'¥'}${item.price}/元")
        // A null mainImg becomes an empty string before normalizeUrl, and ic_img_load serves both
        // while loading and on failure.
        GlideHelper.withContext(context).load(normalizeUrl(item.mainImg ?: ""))
            .placeholder(R.drawable.ic_img_load)
            .error(R.drawable.ic_img_load)
            .transform(CenterCrop(), RoundedCorners(context.dpToPx(5F)))
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }
}
