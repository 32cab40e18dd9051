/*
 * Grid form of the goods list: binds title, sales count and price, and loads the main image
 * center-cropped with RoundedCornersTransform(10). It shows no description, and it puts the sales
 * count in tv_brand.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopGoodsVO
import app.transform.RoundedCornersTransform
import app.common.normalizeUrl
import app.image.GlideHelper

/**
 * 商品列表
 */
class ShopGoodsGridAdapter : BaseQuickAdapter<ShopGoodsVO, BaseViewHolder>(R.layout.adapter_shop_goods_info_2) {
    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: ShopGoodsVO) {

        holder.setText(R.id.tv_name, item.title).setText(R.id.tv_brand, "成交数${item.sellNum}单").setText(R.id.tv_price, "${'\u00a5'}${item.price}/元");

        // Transforms run in the order given: the image is cropped first, then its corners are
        // rounded.
        GlideHelper.withContext(context).load(normalizeUrl(item.mainImg ?: ""))
            .placeholder(R.drawable.ic_img_load)
            .error(R.drawable.ic_img_load)
            .transform(CenterCrop(), RoundedCornersTransform(10))
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }
}
