/*
 * Shows shop categories as rows of name and image, loading the image through Glide with no
 * placeholder or error drawable, and forwards taps on each row's ll_root as child clicks.
 */
package app.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ShopTypeVO
import app.image.GlideHelper

class ShopTypeAdapter : BaseQuickAdapter<ShopTypeVO, BaseViewHolder>(R.layout.item_shop_in_type, null) {

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: ShopTypeVO) {
        holder.setText(R.id.tv_type,item.name)
        GlideHelper.withContext(context)
            .load(item.img)
            .into(holder.getView<ImageView>(R.id.iv_img))
    }
}
