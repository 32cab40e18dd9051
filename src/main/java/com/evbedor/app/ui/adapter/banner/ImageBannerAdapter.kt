package com.evbedor.app.ui.adapter.banner

import app.image.GlideHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Banner pages that each show one image, given by path or url.
 */
class ImageBannerAdapter(images: List<String>) : BannerImageAdapter<String>(images) {

    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        GlideHelper.withView(holder.itemView).load(data).into(holder.imageView)
    }
}
