/*
 * Adapter over its own mutable list of VideoInfo. clearData and addData change the list and send
 * matching notifications, and binding loads the cover through GlideHelper and fills the title,
 * time and remark. Every VideoHolder tags its itemView with itself and sends both row clicks and
 * the start-button click to one callback with the row's adapter position, so the screen can find
 * that row and move the player into it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.normalizeUrl
import app.image.GlideHelper
import com.evbedor.app.R
import com.evbedor.app.http.api.VideoInfo
import xyz.doikki.videocontroller.component.PrepareView

/**
 * 视频列表：每行一个封面（PrepareView）和播放器容器，点击某行由界面把播放器放进该行播放
 */
class VideoRecyclerViewAdapter : RecyclerView.Adapter<VideoRecyclerViewAdapter.VideoHolder>() {

    val data: MutableList<VideoInfo> = mutableListOf()

    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }

    fun addData(list: List<VideoInfo>?) {
        // A null or empty page changes nothing and sends no notification.
        if (list.isNullOrEmpty()) return
        // The old size is the first new position: 10 rows plus 5 new ones notifies positions 10 to
        // 14.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder =
        VideoHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_video_play, parent, false))

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        val item = data[position]
        // Any failed load shows bg_1_video in the thumb.
        GlideHelper.withContext(holder.itemView.context)
            .load(normalizeUrl(item.coverImg ?: ""))
            .error(R.drawable.bg_1_video)
            .into(holder.thumb)
        holder.title.text = item.videoName
        holder.time.text = item.updateTime
        holder.desc.text = item.remark ?: ""
    }

    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 播放器放进这里（第 0 个子 View） */
        val playerContainer: FrameLayout = itemView.findViewById(R.id.player_container)
        /** 封面与开始按钮，播放时交给控制器 */
        val controlComponent: PrepareView = itemView.findViewById(R.id.prepare_view)
        val thumb: ImageView = controlComponent.findViewById(R.id.thumb)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val time: TextView = itemView.findViewById(R.id.tv_time)
        val desc: TextView = itemView.findViewById(R.id.tv_desc)

        init {
            // 界面通过 itemView.tag 取回本行
            itemView.tag = this
            // The position is read at click time, so it follows later inserts; it is
            // RecyclerView.NO_POSITION (-1) when the holder has no current position.
            val click = View.OnClickListener { onItemClick?.invoke(bindingAdapterPosition) }
            itemView.setOnClickListener(click)
            controlComponent.findViewById<View>(R.id.start_play).setOnClickListener(click)
        }
    }
}
