/*
 * Binds merchant goods to list rows. Each row has a cover image shaped by CenterCrop and
 * RoundedCornersTransform, a read-only star rating, and title, profile, price and score texts.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.widget.view.SimpleRatingBar
import app.common.normalizeUrl
import app.image.GlideHelper
import app.transform.RoundedCornersTransform
import com.chad.library.adapter.base.BaseQuickAdapter

class MerchantGoodListAdapter : BaseQuickAdapter<MerchantGoodVO, BaseViewHolder>(R.layout.item_buy_sell_info) {

    init {
        // Registering ll_root makes taps on the whole row arrive through the item-child click
        // listener.
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: MerchantGoodVO) {
        // A null image file gives an empty string to normalizeUrl. The bg_err_img drawable shows
        // both while loading and on failure.
        GlideHelper.withContext(context).load(normalizeUrl(item.masterImgFile?.url ?: ""))
            .placeholder(R.drawable.bg_err_img)
            .error(R.drawable.bg_err_img)
            .transform(CenterCrop(),RoundedCornersTransform(5))
            .into(holder.getView<ImageView>(R.id.iv_img))

        holder.getView<SimpleRatingBar>(R.id.srb).run {
            // The bar is disabled, so it only shows item.score.
            isEnabled = false
            setGrade(item.score)
        }
        // The price text is '¥' prepended to priceRange, so "5" shows as "¥5". The score also
        // appears as text.
        holder.setText(R.id.tv_name,item.title)
            .setText(R.id.tv_desc,item.profile)
            .setText(R.id.tv_price,StringBuilder().append('¥').append(item.priceRange).toString())
            .setText(R.id.tv_score,item.score.toString())
    }
}
