/*
 * Binds a merchant's seedling goods into cards that show the title, spec, age, price, shelf state
 * and a main image. Taps on the card and on its down, edit and delete actions are each reported as
 * child clicks.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MerchantGoodVO
import app.common.dpToPx
import app.common.normalizeUrl
import app.image.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class SellSeedlingAdapter : BaseQuickAdapter<MerchantGoodVO, BaseViewHolder>(R.layout.adapter_sell_seedling) {
    init {
        addChildClickViewIds(R.id.ll_root)
        addChildClickViewIds(R.id.ll_down)
        addChildClickViewIds(R.id.ll_edit)
        addChildClickViewIds(R.id.ll_delete)
    }

    override fun convert(holder: BaseViewHolder, item: MerchantGoodVO) {
        // For example, a seedingAge of 30 shows "苗龄:30天" and a priceRange of 2-5 shows "¥2-5/株".
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_gg,"规格:${item.specificationName}")
            .setText(R.id.tv_age,"苗龄:${item.seedingAge}"+"天")
            .setText(R.id.tv_price,"¥${item.priceRange}"+"/株")
            .setText(R.id.tv_down,if (item.shelfStatus == 1)"上架中" else "下架中")
            .setImageResource(R.id.iv_down,if (item.shelfStatus == 1) R.drawable.ic_zmm_up else R.drawable.ic_zmm_down)
        // A null image file or url becomes an empty string before normalizeUrl. Loading and errors
        // both show ic_img_load, and the corners are rounded by 5dp converted to pixels.
        GlideHelper.withContext(context).load((item.masterImgFile?.url ?: "").normalizeUrl())
            .placeholder(R.drawable.ic_img_load)
            .error(R.drawable.ic_img_load)
            .transform(CenterCrop(),RoundedCorners(context.dpToPx(5f)))
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }
}
