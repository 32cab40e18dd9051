/*
 * Drives one control card per HouseBindCargo for walkway spray irrigation. A full bind sets the
 * names, the auto-run timer, the motor speed slider, the run buttons, the valve icons and an
 * online/offline overlay. Payload binds refresh only the timer and mode, only the online state, or
 * only the speed. Button clicks go to the adapter's child-click listener, and finished slider
 * drags are published as SeekBarChangeEvent over EventBus. The item is shared state: the slider
 * listener writes inputSpeed, and the AUTO_TIME payload reconciles it with curSpeed before posting
 * a SPEED refresh.
 */
package app.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.HouseBindCargo
import com.evbedor.app.mqtt.SeekBarChangeEvent
import com.xw.repo.BubbleSeekBar
import org.greenrobot.eventbus.EventBus

/**
 * 步道式喷灌控制
 */
class WalkingSprayControlAdapter : BaseQuickAdapter<HouseBindCargo, BaseViewHolder>(R.layout.item_walking_spray_control) {

    /** 局部刷新的 payload 类型 */
    companion object {
        /**
         * These are payloads for notifyItemChanged, and the payload convert casts every payload to
         * Int. This one refreshes the timer text, the speed reconciliation and the mode buttons.
         */
        const val AUTO_TIME_PAYLOAD = 10086
        /**
         * Refreshes only the slider progress and the tv_jd speed label.
         */
        const val SPEED_PAYLOAD = 10010
        /**
         * Refreshes only the card's enablement, the offline overlay and the grayscale layer.
         */
        const val ONLINE_PAYLOAD = 10011
        const val RESERVED_PAYLOAD = 10012
    }

    interface Callback

    /**
     * Registered ids reach the owning screen's child-click listener. A view disabled below through
     * setEnabled or setViewTreeEnabled does not fire its click.
     */
    init {
        //添加子控件的点击事件
        addChildClickViewIds(R.id.fl_up, R.id.fl_stop, R.id.fl_down, R.id.ll_reset, R.id.tv_auto_start, R.id.tv_input, R.id.zf_kg, R.id.yf_kg, R.id.ll_time)
    }

    /**
     * 格式化自动时长显示
     */
    private fun formatMinutes(minutes: Int): String {
        // Values up to and including 60 show plain minutes, and larger values split into hours and
        // remainder. For example, 60 gives "60分钟", 125 gives "2小时5分" and 120 gives "2小时0分".
        return if (minutes <= 60) {
            "${minutes}分钟"
        } else {
            "${minutes / 60}小时${minutes % 60}分"
        }
    }

    /**
     * 递归设置View及其子View的启用状态
     */
    private fun setViewTreeEnabled(view: android.view.View, enabled: Boolean) {
        // The view's own flag is set before descending, so every descendant of a ViewGroup ends
        // with the same enabled state; the recursion stops at non-group views.
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setViewTreeEnabled(child, enabled)
            }
        }
    }

    /**
     * Full bind for new or recycled rows. It rewrites the enabled flags, images and layer paint
     * that a recycled holder still carries from its previous item.
     */
    override fun convert(holder: BaseViewHolder, item: HouseBindCargo) {
        holder.setText(R.id.tv_device_name, item.deviceNo)
        // The custom cargo name is used when present; cargoName is shown only when it is null.
        holder.setText(R.id.tv_cargo_name, item.cargoCustomName ?: item.cargoName)
        holder.setText(R.id.tv_speed, "电机调速")
        holder.setText(R.id.tv_time, formatMinutes(item.autoTime))
        val bsb = holder.getView<BubbleSeekBar>(R.id.bsb)
        bsb.setProgress(item.curSpeed.toFloat())
        // A new listener is attached on each bind so drag callbacks write to the current item and
        // not to the one last shown in this holder.
        bsb.setOnProgressChangedListener(SeekBarListener(holder, item))
        // auto == 1 is auto run: the button reads 停止, only the stop button stays enabled, and the
        // direction icons use the same set as a running motor in manual mode.
        if (item.auto == 1) {
            holder.setText(R.id.tv_auto_start, "停止")
            holder.setBackgroundResource(R.id.tv_auto_start, R.drawable.bg_yellow_r_16)
            holder.setTextColorRes(R.id.tv_auto_start, R.color.white)
            //自动模式下，正转反转按钮图标不显示，首先禁用点击事件
            holder.setEnabled(R.id.fl_up, false)
            holder.setEnabled(R.id.fl_stop, true)
            holder.setEnabled(R.id.fl_down, false)
            holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_0)
            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
            holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_0)
            // A value of exactly 1 selects the _0 icon, and any other value selects _1. The same
            // mapping repeats for yfOpening, in the manual branch and in the AUTO_TIME payload.
            if (item.zfOpening == 1) {
                holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_0)
            } else {
                holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_1)
            }
            if (item.yfOpening == 1) {
                holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_0)
            } else {
                holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_1)
            }
        } else {
            // The manual branch does not set enabled flags for fl_up and fl_down here; they come
            // from the tree-wide enable pass further down.
            holder.setBackgroundResource(R.id.tv_auto_start, R.drawable.bg_ge_r_16)
            holder.setTextColorRes(R.id.tv_auto_start, R.color.bar_primary_color)
            holder.setText(R.id.tv_auto_start, "开始")
            //正转反转按钮处理开关状态
            if (item.zzing == 1) {
                // Forward running (zzing == 1) and reverse running (fzing == 1) show the identical
                // three-icon set.
                holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_0)
                holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_0)
            } else if (item.fzing == 1) {
                holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_0)
                holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_0)
            } else if (item.zzing == 0 && item.fzing == 0) {
                // The idle set is used only when both flags are exactly 0. If neither is 1 and
                // they are not both 0, none of the three images changes.
                holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_1)
                holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_1)
            }

            if (item.zfOpening == 1) {
                holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_0)
            } else {
                holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_1)
            }
            if (item.yfOpening == 1) {
                holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_0)
            } else {
                holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_1)
            }
        }
        // The online check runs after the mode branch, so its enablement overrides the per-button
        // settings made above.
        val ll = holder.getView<LinearLayout>(R.id.ll_root)
        // When offline, every view in the card is disabled, the fl_offline overlay is shown, and
        // the whole card is drawn through a zero-saturation color matrix.
        if (!item.onlineState) {
            setViewTreeEnabled(ll, false)
            holder.setGone(R.id.fl_offline, false)//在线未显示离线， 离线显示离线
            //饱和度为0时整体置灰
            val paint = Paint()
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            // The color filter on the layer paint is applied when the hardware layer is
            // composited, so it grays all children at once.
            ll.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            // Enabling the whole tree also re-enables fl_up and fl_down, so auto mode has to
            // disable them again right after.
            setViewTreeEnabled(ll, true)
            if (item.auto == 1) {
                holder.setEnabled(R.id.fl_up, false)
                holder.setEnabled(R.id.fl_down, false)
            }
            holder.setGone(R.id.fl_offline, true)

            val paint = Paint()
            val matrix = ColorMatrix()
            // Saturation 1 yields the identity matrix, so this paint restores normal colors in
            // place of a gray filter left from a recycled offline row.
            matrix.setSaturation(1f)
            paint.colorFilter = ColorMatrixColorFilter(matrix)
            ll.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    /**
     * Partial bind: each Int payload in the list updates only its own part of the card, in list
     * order.
     */
    override fun convert(holder: BaseViewHolder, item: HouseBindCargo, payloads: List<Any>) {
        for (payload in payloads) {
            // A non-Int payload throws ClassCastException, and an Int without a branch here is
            // ignored.
            when (payload as Int) {
                AUTO_TIME_PAYLOAD -> {
                    holder.setText(R.id.tv_time, formatMinutes(item.autoTime))
                    val bsb = holder.getView<BubbleSeekBar>(R.id.bsb)
                    // An inputSpeed of 0 means no pending slider value, so it adopts curSpeed and
                    // a SPEED refresh is always posted. Otherwise a differing pending value
                    // overwrites curSpeed; for example, curSpeed 30 with inputSpeed 45 ends with
                    // curSpeed 45. No refresh is posted when the two already match.
                    if (item.inputSpeed == 0) {
                        item.inputSpeed = item.curSpeed
                        // The call is posted to the slider's queue because notifyItemChanged can
                        // throw while RecyclerView is computing a layout, and adapterPosition is
                        // read only when the runnable runs.
                        bsb.post {
                            notifyItemChanged(holder.adapterPosition, SPEED_PAYLOAD)
                        }
                    } else {
                        if (item.inputSpeed != item.curSpeed) {
                            item.curSpeed = item.inputSpeed
                            bsb.post {
                                notifyItemChanged(holder.adapterPosition, SPEED_PAYLOAD)
                            }
                        }
                    }

                    // Repeats the mode rendering of the full convert.
                    if (item.auto == 1) {
                        holder.setText(R.id.tv_auto_start, "停止")
                        holder.setBackgroundResource(R.id.tv_auto_start, R.drawable.bg_yellow_r_16)
                        holder.setTextColorRes(R.id.tv_auto_start, R.color.white)
                        //自动模式下，正转反转按钮图标不显示，首先禁用点击事件
                        holder.setEnabled(R.id.fl_up, false)
                        holder.setEnabled(R.id.fl_stop, true)
                        holder.setEnabled(R.id.fl_down, false)
                        holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_0)
                        holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                        holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_0)
                        if (item.zfOpening == 1) {
                            holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_0)
                        } else {
                            holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_1)
                        }
                        if (item.yfOpening == 1) {
                            holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_0)
                        } else {
                            holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_1)
                        }
                    } else {
                        holder.setBackgroundResource(R.id.tv_auto_start, R.drawable.bg_ge_r_16)
                        holder.setTextColorRes(R.id.tv_auto_start, R.color.bar_primary_color)
                        holder.setText(R.id.tv_auto_start, "开始")
                        // This payload runs no tree-wide enable pass, so the direction buttons
                        // take their enabled state directly from onlineState.
                        holder.setEnabled(R.id.fl_up, item.onlineState)
                        holder.setEnabled(R.id.fl_down, item.onlineState)
                        //正转反转按钮处理开关状态
                        if (item.zzing == 1) {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_0)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_0)
                        } else if (item.fzing == 1) {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_0)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_0)
                        } else if (item.zzing == 0 && item.fzing == 0) {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_xz_zz_1)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_xz_fz_1)
                        }

                        if (item.zfOpening == 1) {
                            holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_0)
                        } else {
                            holder.setImageResource(R.id.zf_kg, R.drawable.ic_xz_zf_1)
                        }
                        if (item.yfOpening == 1) {
                            holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_0)
                        } else {
                            holder.setImageResource(R.id.yf_kg, R.drawable.ic_xz_yf_1)
                        }
                    }
                }

                ONLINE_PAYLOAD -> {
                    // Repeats the online/offline handling from the end of the full convert,
                    // without touching the mode views.
                    val ll = holder.getView<LinearLayout>(R.id.ll_root)
                    if (!item.onlineState) {
                        setViewTreeEnabled(ll, false)
                        holder.setGone(R.id.fl_offline, false)//在线未显示离线， 离线显示离线
                        //饱和度为0时整体置灰
                        val paint = Paint()
                        val matrix = ColorMatrix()
                        matrix.setSaturation(0f)
                        paint.colorFilter = ColorMatrixColorFilter(matrix)
                        ll.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                    } else {
                        setViewTreeEnabled(ll, true)
                        if (item.auto == 1) {
                            holder.setEnabled(R.id.fl_up, false)
                            holder.setEnabled(R.id.fl_down, false)
                        }
                        holder.setGone(R.id.fl_offline, true)

                        val paint = Paint()
                        val matrix = ColorMatrix()
                        matrix.setSaturation(1f)
                        paint.colorFilter = ColorMatrixColorFilter(matrix)
                        ll.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
                    }
                }

                SPEED_PAYLOAD -> {
                    // Reads curSpeed, which the AUTO_TIME payload may just have updated from
                    // inputSpeed.
                    holder.getView<BubbleSeekBar>(R.id.bsb).setProgress(item.curSpeed.toFloat())
                    holder.setText(R.id.tv_jd, item.curSpeed.toString())
                }
            }
        }
    }

    /**
     * Keeps the holder and item of the bind that created it; the next bind replaces it through
     * setOnProgressChangedListener.
     */
    private class SeekBarListener(
        private val holder: BaseViewHolder,
        private val cargo: HouseBindCargo,
    ) :
        BubbleSeekBar.OnProgressChangedListener {
        override fun onProgressChanged(
            bubbleSeekBar: BubbleSeekBar?,
            progress: Int,
            progressFloat: Float,
            fromUser: Boolean,
        ) {
            // Only the label changes while dragging; the item is left untouched until release.
            holder.setText(R.id.tv_jd, progress.toString())
        }

        override fun getProgressOnActionUp(
            bubbleSeekBar: BubbleSeekBar?,
            progress: Int,
            progressFloat: Float,
        ) {
            // On release, the chosen speed goes into inputSpeed while curSpeed stays unchanged,
            // and the event carries the holder's adapter position read at that moment.
            cargo.inputSpeed = progress
            EventBus.getDefault().post(
                SeekBarChangeEvent(cargo, holder.adapterPosition)
            )
        }

        override fun getProgressOnFinally(
            bubbleSeekBar: BubbleSeekBar?,
            progress: Int,
            progressFloat: Float,
            fromUser: Boolean,
        ) {
        }
    }

}
