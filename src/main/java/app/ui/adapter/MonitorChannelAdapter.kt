/*
 * Renders monitor channels as rows whose visible parts switch on channel status, loads each
 * channel's last frame image through Glide, and forwards taps on the row root ll_root as child
 * clicks. getBitmap2 reads back whatever bitmap an ImageView currently holds.
 */
package app.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.MonitorChannelBind
import app.common.normalizeUrl
import app.image.GlideHelper

class MonitorChannelAdapter(
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<MonitorChannelBind, BaseViewHolder>(layoutResId,null){
    init {
        addChildClickViewIds(R.id.ll_root)
    }
    override fun convert(holder: BaseViewHolder, item: MonitorChannelBind) {
        // channelStatus is nullable and only true counts as online, which hides fm_offline and
        // shows ll; false or null does the reverse.
        holder.setGone(R.id.fm_offline,item.channelStatus==true)
        holder.setGone(R.id.ll,item.channelStatus!=true)
        holder.setText(R.id.tv_name,item.channelName)
        val imageView = holder.getView<ImageView>(R.id.iv_camera)
        // A null lastFrameImg is passed to Glide as a null model; bg_camera shows while
        // loading and on failure.
        GlideHelper.withContext(context)
            .load(item.lastFrameImg?.normalizeUrl())
            .error(R.drawable.bg_camera)
            .placeholder(R.drawable.bg_camera)
            .transform(CenterCrop(),RoundedCorners(8))
            .into(holder.getView<ImageView>(R.id.iv_camera))
    }

    /**
     * Returns the bitmap only when the view's current drawable is a BitmapDrawable; no drawable,
     * or any other drawable type, gives null.
     */
    fun getBitmap2(imageView: ImageView): Bitmap? {
        val drawable = imageView.drawable
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        return null
    }
}
