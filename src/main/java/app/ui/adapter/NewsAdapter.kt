/*
 * Shows news items, each with a title, a time line prefixed with a fixed label, and a
 * rounded-corner image. The same drawable is used while the image loads and when loading fails.
 */
package app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.News

import app.image.GlideHelper
import app.transform.RoundedCornersTransform

import com.chad.library.adapter.base.BaseQuickAdapter

class NewsAdapter : BaseQuickAdapter<News, BaseViewHolder>(R.layout.item_news) {
    init {
        // Registers ll_root so that taps on the whole row are reported to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: News) {
        holder.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_time, "时间: " + item.time)
            GlideHelper.withContext(context).load(item.url).placeholder(R.drawable.ic_img_load).error(R.drawable.ic_img_load).transform(RoundedCornersTransform(5)).into(holder.getView<ImageView>(R.id.iv_img))
    }
}
