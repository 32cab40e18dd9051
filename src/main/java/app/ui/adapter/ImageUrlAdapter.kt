/*
 * Loads each string in the list as an image url into a rounded, center-cropped tile. The items
 * carry no other data.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import app.image.GlideHelper

class ImageUrlAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zm_img) {
    override fun convert(holder: BaseViewHolder, item: String) {

        // The view with id tv_flex must be an ImageView in item_zm_img, or the cast throws.
        GlideHelper.withContext(context)
            .load(item)
            .transform(CenterCrop(), RoundedCorners(5))
            .into(holder.getView(R.id.tv_flex) as ImageView)
    }
}
