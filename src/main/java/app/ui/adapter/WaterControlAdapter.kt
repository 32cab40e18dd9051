/*
 * Binds cards of timed cargo controls into a RecyclerView, one card per HouseBindCargo, all
 * sharing the icon chosen by the adapter's fixed cargo type. A full bind draws the name, the
 * configured duration, the start and stop buttons, elapsed-time progress and online styling.
 * Partial binds, keyed by two Int payloads, redraw either the timer part or the online part alone.
 * When a bind finds a running timer expired, it clears the item's open flag and posts a timer-only
 * rebind, which then draws the idle state. Running items are announced on the default EventBus on
 * every bind.
 */
package app.ui.adapter

import android.graphics.ColorMatrixColorFilter
import android.graphics.ColorMatrix
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.iwgang.countdownview.CountdownView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.evbedor.app.R
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.mqtt.AddCountDownEvent

import org.greenrobot.eventbus.EventBus

import java.util.Date


/**
 * cargoType selects the icon for every row; values outside the listed cases set no icon in
 * convert.
 */
class WaterControlAdapter(private val cargoType:Int) : BaseQuickAdapter<HouseBindCargo, BaseViewHolder>(R.layout.item_water_control) {

    init {
        // Registering these child views makes the library report their clicks through its
        // item-child click listener instead of as a click on the whole row.
        addChildClickViewIds(R.id.fl_up, R.id.fl_stop, R.id.ll_time)
    }

    companion object {
        /**
         * These are distinct Int payloads passed to notifyItemChanged; payload convert matches
         * them by value, so any new payload must also be an Int.
         */
        const val PAYLOAD_TIMER_REFRESH = 10086
        const val PAYLOAD_STATE_REFRESH = 10010
    }

    /**
     * Takes the adapter explicitly because it runs inside a posted lambda; the notify asks for a
     * timer-only rebind of the same row.
     */
    private fun refreshAfterPost(adapter: WaterControlAdapter,  holder: BaseViewHolder) {
        adapter.notifyItemChanged(holder.adapterPosition, PAYLOAD_TIMER_REFRESH)
    }

    private fun refreshAfterPostPayload(adapter: WaterControlAdapter,  holder: BaseViewHolder) {
        adapter.notifyItemChanged(holder.adapterPosition, PAYLOAD_TIMER_REFRESH)
    }

    override fun convert(holder: BaseViewHolder, item: HouseBindCargo) {
        when(cargoType){
            3-> holder.setImageResource(R.id.iv_type,R.drawable.ic_sf_3)
            4-> holder.setImageResource(R.id.iv_type,R.drawable.ic_light_bg)
            6-> holder.setImageResource(R.id.iv_type,R.drawable.ic_jr)
            7-> holder.setImageResource(R.id.iv_type,R.drawable.ic_gg_7)
            8-> holder.setImageResource(R.id.iv_type,R.drawable.ic_tf_8)
            9-> holder.setImageResource(R.id.iv_type,R.drawable.ic_water_bg)
            10-> holder.setImageResource(R.id.iv_type,R.drawable.ic_dy_10)
        }
        holder.setText(R.id.tv_device_name, item.deviceNo)
            .setText(R.id.tv_cargo_name,item.cargoCustomName?:item.cargoName)
            .setText(R.id.tv_time,formatDuration((item.maxTime?.toLong()?:0L)*100))
        val tvCountDown = holder.getView<CountdownView>(R.id.tv_count_down)
        val circularProgressBar = holder.getView<CircularProgressBar>(R.id.circularProgressBar)

        if(item.open) {
            // startTime is compared with System.currentTimeMillis, so it is taken as epoch
            // milliseconds; a null start becomes 0, which makes the elapsed time exceed any
            // maxTime and lands in the finished branch.
            val parseLong = item.startTime?.toLong()?:0L
            val maxTime =
                (item.maxTime?.toLong()?.div(10) ?: 0L) * 1000
            // Equality counts as finished, so a null or zero maxTime is treated as already
            // expired.
            if(System.currentTimeMillis()-parseLong>=maxTime){//运行完成
                holder.setText(R.id.tv_cargo_state, "定时已经结束")
                holder.setImageResource(R.id.fl_up, R.drawable.ic_kg_on_1)
                holder.setEnabled(R.id.fl_up,true)
                holder.setImageResource(R.id.fl_stop,R.drawable.ic_kg_stop_0)
                holder.setEnabled(R.id.fl_stop,false)
                // Clearing open changes the shared item, so the next bind takes the idle branch.
                item.open=false
                circularProgressBar.progress = 0f
                tvCountDown.updateShow(0L)
               // The notify is deferred with post because RecyclerView does not accept change
               // notifications while it is computing a layout, which is when binds run; the queued
               // timer rebind then redraws the row from the cleared flag.
               tvCountDown.post { refreshAfterPost(this, holder) }
            }else {
                holder.setText(R.id.tv_cargo_state, "定时任务启动中")
                holder.setImageResource(R.id.fl_up, R.drawable.ic_kg_on_0)
                holder.setEnabled(R.id.fl_up,false)
                holder.setImageResource(R.id.fl_stop, R.drawable.ic_kg_stop_1)
                holder.setEnabled(R.id.fl_stop,true)
                val parseTime =
                    Date(parseLong).time
                val last =
                    System.currentTimeMillis()-parseTime// 当前时间戳与起始时间戳之间的毫秒差
                // Progress max and progress value are both in milliseconds: with maxTime 600 the
                // ring spans 60000 ms, and 15000 ms elapsed fills a quarter of it.
                circularProgressBar.progressMax = maxTime.toFloat()

                circularProgressBar.progress = last.toFloat()
                // The countdown view receives elapsed time, not remaining time.
                tvCountDown.updateShow(last)

                // Posted on every bind of a running item, including each timer rebind, so
                // subscribers can receive the same item repeatedly; the position is the holder's
                // adapter position at bind time.
                EventBus.getDefault().post(AddCountDownEvent(item, holder.adapterPosition))
            }

        }else{
            // Every branch resets the state text, both buttons and the timer views, because
            // holders are recycled and would otherwise keep another item's running state.
            holder.setText(R.id.tv_cargo_state, "")
            holder.setImageResource(R.id.fl_up, R.drawable.ic_kg_on_1)
            holder.setEnabled(R.id.fl_up,true)
            holder.setImageResource(R.id.fl_stop, R.drawable.ic_kg_stop_0)
            holder.setEnabled(R.id.fl_stop,false)
            circularProgressBar.progress = 0f
            tvCountDown.updateShow(0L)
        }



        val llRoot= holder.getView<LinearLayout>(R.id.ll_root)

        // Offline rows disable every descendant and show the fl_offline overlay. Online rows
        // re-enable them and hide it, which undoes whatever a recycled offline holder left behind.
        if (!item.onlineState){
            setViewTreeEnabled(llRoot,false)// 遍历并禁用所有子View
            holder.setGone(R.id.fl_offline,false)
            val paint = Paint()
            val grayMatrix = ColorMatrix().apply { setSaturation(0f) } // 0f 灰度，1f 原色
            // The color filter on the layer paint applies to the whole row as drawn, so all
            // children turn gray in one step instead of being tinted one view at a time.
            paint.colorFilter = ColorMatrixColorFilter(grayMatrix); llRoot.setLayerType(2, paint)
        }else{
            setViewTreeEnabled(llRoot,true)
            holder.setGone(R.id.fl_offline,true)
            val paint = Paint()
            val grayMatrix = ColorMatrix().apply { setSaturation(1f) } // 0f 灰度，1f 原色
            // Online rows still set a layer, with saturation 1 acting as an identity filter, which
            // replaces any gray filter left on a recycled holder.
            paint.colorFilter = ColorMatrixColorFilter(grayMatrix); llRoot.setLayerType(2, paint)
        }
    }

    /**
     * Each payload is cast to Int, so a non-Int payload throws; Int values with no matching case
     * fall through the when and change nothing.
     */
    override fun convert(holder: BaseViewHolder, item: HouseBindCargo, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload as Int) {
                PAYLOAD_TIMER_REFRESH -> {
                    val tvCountDown = holder.getView<CountdownView>(R.id.tv_count_down)
                    val circularProgressBar = holder.getView<CircularProgressBar>(R.id.circularProgressBar)
                    // Only the duration, state text, buttons and timer views are redrawn here; the
                    // name, cargo label and icon keep what the last full bind drew.
                    holder.setText(R.id.tv_time, formatDuration((item.maxTime?.toLong() ?: 0L) * 100))
                    if (item.open) {
                        val parseLong = item.startTime?.toLong() ?: 0L
                        val maxTime = (item.maxTime?.toLong()?.div(10) ?: 0L) * 1000
                        if (System.currentTimeMillis() - parseLong >= maxTime) {
                            holder.setText(R.id.tv_cargo_state, "定时已经结束")
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_kg_on_1)
                            holder.setEnabled(R.id.fl_up,true)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_kg_stop_0)
                            holder.setEnabled(R.id.fl_stop,false)
                            item.open = false
                            circularProgressBar.progress = 0f
                            tvCountDown.updateShow(0L)
                            // This is the same deferred redraw as in the full bind; because
                            // item.open was just cleared, the rebind reaches the idle branch and
                            // does not post again.
                            tvCountDown.post { refreshAfterPostPayload(this, holder) }
                        } else {
                            holder.setText(R.id.tv_cargo_state, "定时任务启动中")
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_kg_on_0)
                            holder.setEnabled(R.id.fl_up,false)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_kg_stop_1)
                            holder.setEnabled(R.id.fl_stop,true)
                            val parseTime = Date(parseLong).time
                            val last = System.currentTimeMillis() - parseTime
                            circularProgressBar.progressMax = maxTime.toFloat()
                            circularProgressBar.progress = last.toFloat()
                            tvCountDown.updateShow(last)
                            EventBus.getDefault().post(AddCountDownEvent(item, holder.adapterPosition))
                        }
                    } else {
                        holder.setText(R.id.tv_cargo_state, "")
                        holder.setImageResource(R.id.fl_up, R.drawable.ic_kg_on_1)
                        holder.setEnabled(R.id.fl_up,true)
                        holder.setImageResource(R.id.fl_stop, R.drawable.ic_kg_stop_0)
                        holder.setEnabled(R.id.fl_stop,false)
                        circularProgressBar.progress = 0f
                        tvCountDown.updateShow(0L)
                    }
                }
                // 10010 repaints only the online/offline state, leaving the timer views as they
                // are.
                PAYLOAD_STATE_REFRESH -> {
                    val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
                    if (!item.onlineState) {
                        setViewTreeEnabled(llRoot, false)
                        holder.setGone(R.id.fl_offline, false)
                        val paint = Paint()
                        val grayMatrix = ColorMatrix().apply { setSaturation(0f) }
                        paint.colorFilter = ColorMatrixColorFilter(grayMatrix); llRoot.setLayerType(2, paint)
                    } else {
                        setViewTreeEnabled(llRoot, true)
                        holder.setGone(R.id.fl_offline, true)
                        val paint = Paint()
                        val grayMatrix = ColorMatrix().apply { setSaturation(1f) }
                        paint.colorFilter = ColorMatrixColorFilter(grayMatrix); llRoot.setLayerType(2, paint)
                    }
                }
            }
        }
    }

    /**
     * 递归遍历所有子View并设置enabled状态
     */
    fun setViewTreeEnabled(view: View, enabled: Boolean) {
        // Sets the parent before recursing depth-first into each child, so a plain View ends the
        // recursion and a ViewGroup covers its whole subtree.
        view.isEnabled = enabled

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewTreeEnabled(view.getChildAt(i), enabled)
            }
        }
    }
    /**
     * 将毫秒转为 "X小时Y分钟Z秒"
     */
    private fun formatDuration(millis: Long): String {
        // Hours are not wrapped, so durations past a day keep counting hours; 3725000 ms gives
        // 1小时2分钟5秒.
        val seconds = (millis / 1000) % 60
        val minutes = (millis / (1000 * 60)) % 60
        val hours = millis / (1000 * 60 * 60)
        var result = ""
        // Zero hours and zero minutes are left out but seconds always appear, so 3605000 ms gives
        // 1小时5秒 and 0 gives 0秒.
        if (hours > 0) result += "${hours}小时"
        if (minutes > 0) result += "${minutes}分钟"
        result += "${seconds}秒"
        return result
    }
}
