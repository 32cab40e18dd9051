/*
 * Shows shop rows with the shop name, the member name and a circular head image, and reports taps
 * on tv_gz as child clicks.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SCShopVO
import app.image.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter

class ShopAdapter : BaseQuickAdapter<SCShopVO, BaseViewHolder>(R.layout.adapter_shop) {
    init {
        addChildClickViewIds(R.id.tv_gz)
    }
    override fun convert(holder: BaseViewHolder, item: SCShopVO) {
        holder.setText(R.id.tv_name, item.shopName)
        holder.setText(R.id.tv_phone, item.memberName)
        // No placeholder is set, so the app icon appears only when a load fails; CenterCrop runs
        // before CircleCrop so the round logo is filled.
        GlideHelper.withContext(context).load(item.headImg)
            .error(R.mipmap.r_app_ic)
            .transform(CenterCrop(), CircleCrop())
            .into(holder.getView<ImageView>(R.id.iv_logo))
    }
}
