/*
 * Binds each BannerInfo into an item_banner row of a BaseQuickAdapter list. It loads the image
 * through GlideHelper and shows the title, time and first price as plain text.
 */
package app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.BannerInfo

import app.image.GlideHelper

class BannerItemAdapter : BaseQuickAdapter<BannerInfo, BaseViewHolder>(R.layout.item_banner) {

    override fun convert(holder: BaseViewHolder, item: BannerInfo) {
        GlideHelper.withContext(context).load(item.image).into(holder.getView<ImageView>(R.id.iv_type))
        // Unlike BannerListAdapter, price1 is shown as is, with no trend arrow, colour or unit.
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_time, item.time)
            .setText(R.id.tv_price, item.price1)
    }
}
