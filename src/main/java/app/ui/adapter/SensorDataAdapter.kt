/*
 * Shows bound sensors as selectable tiles with a label and an icon, and the chosen tile gets its
 * own background. A full bind sets only the background and, for the chosen tile, removes any
 * layer. A PAYLOAD_STATE bind also draws the root through a hardware layer whose paint carries a
 * saturation filter, which grays out unchosen tiles. Callers flip isChoose and then notify with
 * PAYLOAD_STATE to get the gray effect.
 */
package app.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.HouseBindSensor
import app.image.GlideHelper

class SensorDataAdapter : BaseQuickAdapter<HouseBindSensor, BaseViewHolder>(R.layout.item_sensor_data) {

    companion object {
        const val PAYLOAD_STATE = 10086
    }


    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: HouseBindSensor) {
        holder.setText(R.id.tv_sensor_1_name, item.dictLabel ?: "")
        // CenterInside keeps the whole icon visible, and ic_wet_in_1 shows when loading fails.
        GlideHelper.withContext(context)
            .load(item.transparentIconUrl)
            .error(R.drawable.ic_wet_in_1)
            .transform(CenterInside())
            .into(holder.getView(R.id.iv_sensor) as ImageView)

        // A full bind sets the background and clears any layer filter for the chosen state. The
        // saturation filter is applied only on the payload path.
        if (item.isChoose) {
            holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_r_5_white_g_1)
            holder.getView<FrameLayout>(R.id.ll_root).setLayerType(View.LAYER_TYPE_NONE, null)
        } else {
            // This branch leaves the layer type unchanged, so a gray filter set earlier on this
            // view by a payload bind stays in place.
            holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_r_5_white_g_0)
        }
    }


    /**
     * Every payload must be an Int or the cast throws, and ints other than PAYLOAD_STATE do
     * nothing.
     */
    override fun convert(holder: BaseViewHolder, item: HouseBindSensor, payloads: List<Any>) {
        for (payload1 in payloads) {
            val payload = payload1 as Int
            if (payload == PAYLOAD_STATE) {
                val ll_root = holder.getView<FrameLayout>(R.id.ll_root)
                if (item.isChoose) {
                    holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_r_5_white_g_1)
                    val paint = Paint()
                    // A saturation of 1 leaves colors unchanged, so the chosen tile still gets a
                    // hardware layer but looks normal.
                    val matrix: ColorMatrix = ColorMatrix().apply { setSaturation(1f) }
                    val filter = ColorMatrixColorFilter(matrix)
                    paint.colorFilter = filter
                    ll_root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                } else {
                    // This uses bg_r_5_f6, not the g_0 background of a full bind, so an unchosen
                    // tile's look depends on which path drew it last.
                    holder.setBackgroundResource(R.id.ll_root, R.drawable.bg_r_5_f6)
                    val paint = Paint()
                    // A saturation of 0 turns the whole root, children included, to gray.
                    val matrix: ColorMatrix = ColorMatrix().apply { setSaturation(0f) }
                    val filter = ColorMatrixColorFilter(matrix)
                    paint.colorFilter = filter
                    ll_root.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                }
            }
        }
    }

}
