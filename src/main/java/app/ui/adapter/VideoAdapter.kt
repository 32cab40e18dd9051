/*
 * Lists VideoInfo entries in adapter_video_play rows with a thumbnail, name and update time.
 * ll_root is registered for child clicks, so the host can handle a tap anywhere on the row.
 */
package app.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.VideoInfo

import app.image.GlideHelper

class VideoAdapter : BaseQuickAdapter<VideoInfo, BaseViewHolder>(R.layout.adapter_video_play){

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        GlideHelper.withContext(context).load("").error(R.drawable.bg_1_video).into(holder.getView<ImageView>(R.id.thumb))
        holder.setText(R.id.tv_title,item.videoName)
        holder.setText(R.id.tv_desc,"")
        // updateTime is shown as received, with no formatting.
        holder.setText(R.id.tv_time,item.updateTime)
    }
}
