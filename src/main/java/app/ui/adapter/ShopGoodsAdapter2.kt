/*
 * Binds shop goods cards with a title, a price prefixed by ¥ and formatted by formatFloat, and a
 * main image scaled with CenterInside.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopGoodsVO
import app.common.formatFloat
import app.image.GlideHelper

class ShopGoodsAdapter2 :BaseQuickAdapter<ShopGoodsVO, BaseViewHolder>(R.layout.item_shop_yx) {
    init {
        // Registering ll_root makes card taps reach the list's child-click listener.
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item: ShopGoodsVO) {
        holder.setText(R.id.tv_name,item.title)
        holder.setText(R.id.tv_price,"¥"+item.price.formatFloat())

        GlideHelper.withContext(context).load(item.mainImg)
            .transform(CenterInside())
            .into(holder.getView<ImageView>(R.id.iv_img))
    }

}
