/*
 * Binds a question row whose reply section depends on the constructor's type: 2 shows the replied
 * state with the reply text, and any other value shows the unreplied state and hides that section.
 * Each row also hosts a three-column image grid, set up once per recycled view and refilled with
 * the item's files on every bind.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SaveImageInfo
import com.evbedor.app.http.api.ZXList
import com.evbedor.app.widget.MultiClickRecyclerView
import app.common.dpToPx
import app.common.normalizeUrl
import app.image.GlideHelper
import app.ui.widget.GridSpacingDecoration2
import com.chad.library.adapter.base.BaseQuickAdapter

class ReplyAdapter(private val type: Int) : BaseQuickAdapter<ZXList, BaseViewHolder>(R.layout.adapter_jszd) {

    init {
        // Taps on ll_root arrive through the item child click listener, not the plain item click
        // listener.
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: ZXList) {
        when (type) {
            2 -> {
                holder.setText(R.id.tv_state, "已回复")
                    .setGone(R.id.ll_replay, false)
                    .setText(R.id.tv_replay, item.replyContent ?: "")
                    .setTextColor(R.id.tv_state, Color.parseColor("#14664D"))
                    .setBackgroundResource(R.id.tv_state, R.drawable.bg_r_5_eb)
            }
            else -> {
                holder.setText(R.id.tv_state, "未回复")
                    .setGone(R.id.ll_replay, true)
                    .setTextColor(R.id.tv_state, Color.parseColor("#A34F00"))
                    .setBackgroundResource(R.id.tv_state, R.drawable.bg_r_5_ye1)
            }
        }

        holder.setText(R.id.tv_name, item.greenhouseName)
            .setText(R.id.tv_type, item.greenhouseTypeName)
            .setText(R.id.tv_zz, item.cropsTypeName)
            .setText(R.id.tv_start_time, item.createTime)
            .setText(R.id.tv_location, item.locationInfo ?: "")
            .setText(R.id.tv_desc, item.question)


        val recyclerView: MultiClickRecyclerView = holder.getView(R.id.rec_img)
        // An empty file list hides the grid rather than leaving a recycled row's old images
        // visible.
        if (item.fileList.isEmpty()) {
            recyclerView.visibility = View.GONE
        } else {
            recyclerView.visibility = View.VISIBLE
            //加载图片
            if (recyclerView.adapter == null) {
                recyclerView.adapter = ImageAdapter()
            }
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(GridSpacingDecoration2(3, context.dpToPx(5f), context.dpToPx(5f)))
            }
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
            (recyclerView.adapter as ImageAdapter).setList(item.fileList)
        }
    }

    class ImageAdapter : BaseQuickAdapter<SaveImageInfo, BaseViewHolder>(R.layout.item_img_bg) {
        override fun convert(holder: BaseViewHolder, item: SaveImageInfo) {
            // Loads the normalized URL with a camera placeholder, cropping to fill the cell before
            // rounding the corners by 4 pixels.
            GlideHelper.withContext(context).load(item.url.normalizeUrl()).placeholder(R.drawable.bg_camera)
                .transform(CenterCrop(), RoundedCorners(4))
                .into(holder.getView<ImageView>(R.id.iv_img))
        }
    }
}
