/*
 * Shows picked images as tiles. An item with hideDelete acts as the add tile and shows ic_add_img,
 * while any other item loads resUrl and shows a delete icon.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ImgBean
import app.image.GlideHelper

class ImageAdapter : BaseQuickAdapter<ImgBean, BaseViewHolder>(R.layout.item_img) {
    override fun convert(holder: BaseViewHolder, item: ImgBean) {
        if (item.hideDelete) {
            holder.setGone(R.id.iv_delete, true)

            // The add tile ignores the item's url and always shows the add drawable.
            GlideHelper.withContext(context)
                .load(R.drawable.ic_add_img)
                .transform(CenterCrop(), RoundedCorners(4))
                .into(holder.getView(R.id.iv_img) as ImageView)
        } else {
            holder.setGone(R.id.iv_delete, false)
            // While loading or after a failure this tile also shows the add drawable. A broken url
            // then looks like the add tile but keeps its delete icon.
            GlideHelper.withContext(context)
                .load(item.resUrl)
                .error(R.drawable.ic_add_img)
                .placeholder(R.drawable.ic_add_img)
                .transform(CenterCrop(), RoundedCorners(4))
                .into(holder.getView(R.id.iv_img) as ImageView)
        }

    }


}
