/*
 * Draws image tiles whose picture source and delete icon depend on two things: the item's
 * hideDelete flag and the adapter-wide canChange flag.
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

/**
 * canChange is fixed at construction and applies to every row alike.
 */
class EditableImageAdapter(val canChange: Boolean) : BaseQuickAdapter<ImgBean, BaseViewHolder>(R.layout.item_img) {
    override fun convert(holder: BaseViewHolder, item: ImgBean) {
        // A hideDelete item always shows oldRes with no delete icon, whatever canChange is.
        if (item.hideDelete) {
            holder.setGone(R.id.iv_delete, true)
            GlideHelper.withContext(context)
                .load(item.oldRes)
                .transform(CenterCrop(), RoundedCorners(4))
                .into(holder.getView(R.id.iv_img) as ImageView)
        } else {
            // Only an editable adapter shows resUrl and the delete icon.
            if (canChange) {
                holder.setGone(R.id.iv_delete, false)
                GlideHelper.withContext(context)
                    .load(item.resUrl)
                    .transform(CenterCrop(), RoundedCorners(4))
                    .into(holder.getView(R.id.iv_img) as ImageView)
            } else {
                // A read-only adapter falls back to oldRes, so with hideDelete false and canChange
                // false the tile looks like the hideDelete case.
                holder.setGone(R.id.iv_delete, true)

                GlideHelper.withContext(context)
                    .load(item.oldRes)
                    .transform(CenterCrop(), RoundedCorners(4))
                    .into(holder.getView(R.id.iv_img) as ImageView)
            }
        }

    }


}
