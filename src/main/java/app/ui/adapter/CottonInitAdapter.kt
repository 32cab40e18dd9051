/*
 * Binds CottonInitInfo rows the same way as the delay list but with no time field: names plus a
 * start button whose label and spinner follow loadingState and okState. Full binds draw
 * everything. Payload binds redraw only the button, for PAYLOAD_STATE or PAYLOAD_RESET, so callers
 * update the item before notifying. Both paths store item.loading, which the reset payload reads
 * back.
 */
package app.ui.adapter

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.CottonInitInfo

class CottonInitAdapter : BaseQuickAdapter<CottonInitInfo, BaseViewHolder>(R.layout.item_cotton_init) {

    companion object {
        const val PAYLOAD_TIME = 10086
        const val PAYLOAD_STATE = 10010
        const val PAYLOAD_RESET = 10000
    }

    override fun convert(holder: BaseViewHolder, item: CottonInitInfo) {
        holder.setText(R.id.tv_device_name, item.deviceCustomName ?: item.deviceName)
        holder.setText(R.id.tv_cargo_name, item.cargoCustomName ?: item.cargoName)
        val loadingbar = holder.getView<ProgressBar>(R.id.lav_splash_lottie)
        // State 0 hides the spinner and picks the label from okState, where 1 gives 示教完成. Any
        // other state shows the spinner and 紧急停止.
        when (item.loadingState) {
            0 -> {
                item.loading = false
                loadingbar.visibility = View.GONE
                if (item.okState == 1) {
                    holder.setText(R.id.tv_start, "示教完成")
                } else {
                    holder.setText(R.id.tv_start, "开始示教")
                }
            }
            else -> {
                loadingbar.visibility = View.VISIBLE
                holder.setText(R.id.tv_start, "紧急停止")
                item.loading = true
            }
        }
    }

    /**
     * Each payload must be an Int or the cast throws. Ints other than the two handled below leave
     * the row untouched.
     */
    override fun convert(holder: BaseViewHolder, item: CottonInitInfo, payloads: List<Any>) {
        for (rawPayload in payloads) {
            val payload = rawPayload as Int
            if (payload == PAYLOAD_STATE) {
                val loadingbar = holder.getView<ProgressBar>(R.id.lav_splash_lottie)
                if (item.loadingState == 0) {
                    item.loading = false
                    loadingbar.visibility = View.GONE
                    if (item.okState == 1) {
                        holder.setText(R.id.tv_start, "示教完成")
                    } else {
                        holder.setText(R.id.tv_start, "开始示教")
                    }
                } else {
                    loadingbar.visibility = View.VISIBLE
                    holder.setText(R.id.tv_start, "紧急停止")
                    item.loading = true
                }
            }
            if (payload == PAYLOAD_RESET) {
                val loadingbar = holder.getView<ProgressBar>(R.id.lav_splash_lottie)
                // Because reset reads the cached flag, it repeats the last state drawn even if
                // loadingState has changed since then.
                if (item.loading) {
                    loadingbar.visibility = View.VISIBLE
                    holder.setText(R.id.tv_start, "紧急停止")
                } else {
                    loadingbar.visibility = View.GONE
                    holder.setText(R.id.tv_start, "开始示教")
                }
            }
        }
    }

}
