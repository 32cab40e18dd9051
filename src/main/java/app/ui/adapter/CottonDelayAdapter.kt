/*
 * Binds one row per CottonControlInfo, showing device and cargo names, a delay time and a start
 * button whose label and spinner follow the item's loading and ok states. A full bind draws the
 * whole row. The payload overload redraws only the part named by each payload int, so callers
 * change the item's fields first and then notify with PAYLOAD_TIME, PAYLOAD_STATE or
 * PAYLOAD_RESET. Both binds write item.loading, and the reset payload later reads that flag back
 * instead of loadingState.
 */
package app.ui.adapter

import android.view.View
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.CottonControlInfo

class CottonDelayAdapter : BaseQuickAdapter<CottonControlInfo, BaseViewHolder>(R.layout.item_cotton_delay) {


    /**
     * The payload ids are only compared with each other inside this adapter, so they only need to
     * stay distinct.
     */
    companion object {
        const val PAYLOAD_TIME = 10086
        const val PAYLOAD_STATE = 10010
        const val PAYLOAD_RESET = 10000
    }

    override fun convert(holder: BaseViewHolder, item: CottonControlInfo) {
        // A custom name that is not null replaces the device's own name, and the cargo line below
        // follows the same rule.
        holder.setText(R.id.tv_device_name, item.deviceCustomName ?: item.deviceName)
        holder.setText(R.id.tv_cargo_name, item.cargoCustomName ?: item.cargoName)
        // The shown time is delayValue divided by 10. For an integer value of 35 the text is "3"
        // and the remainder is dropped.
        holder.setText(R.id.tv_time, (item.delayValue / 10).toString())
        val loadingbar = holder.getView<ProgressBar>(R.id.lav_splash_lottie)
        // A loadingState of 0 means idle. Any other value counts as running, so the row shows the
        // spinner and 紧急停止.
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
     * The library calls this only when an item is notified with payloads. An empty payload list
     * goes to the full convert instead. Every payload must be an Int or the cast throws, and
     * several payloads in one list are applied in turn.
     */
    override fun convert(holder: BaseViewHolder, item: CottonControlInfo, payloads: List<Any>) {
        for (rawPayload in payloads) {
            val payload = rawPayload as Int
            if (payload == PAYLOAD_TIME) {
                holder.setText(R.id.tv_time, (item.delayValue / 10).toString())
            }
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
                // Reset redraws from the loading flag cached by the last state bind, not from
                // loadingState. It shows 开始示教 whenever that flag is false.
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
