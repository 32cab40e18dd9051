/*
 * Renders a list of HouseBindCargo items as rows, each with a device and name, a target-angle
 * slider, a batch button, a circular progress ring and up, stop and down buttons. The full bind
 * rebuilds a whole row from its item. The payload bind takes integer keys from the companion
 * object and redraws only one part: the slider text and batch button, the online look, or the
 * progress with the movement state. Both binds repeat the same rule tables, so changing which
 * buttons a state enables means changing it in both places. The slider listener writes drags
 * straight back into the bound item, and later binds read that value.
 */
package app.ui.adapter

import android.graphics.ColorMatrixColorFilter
import android.graphics.ColorMatrix
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.evbedor.app.R
import com.evbedor.app.http.api.HouseBindCargo
import com.xw.repo.BubbleSeekBar
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * cargoType is fixed for the whole adapter and only picks the type icon and the first up and down
 * icons in the full bind. The movement block picks its icons from each item's own cargoType, so
 * whenever a movement branch runs, the row's final up and down icons follow the item's value.
 */
class CottonControlAdapter(private val cargoType: Int) : BaseQuickAdapter<HouseBindCargo, BaseViewHolder>(R.layout.item_cotton_control) {

    /**
     * Registers these views with the base adapter so their taps reach the adapter's child-click
     * listener. A disabled view does not perform clicks, so the enabled flags set during binding
     * decide which of these taps can fire.
     */
    init {
        addChildClickViewIds( R.id.fl_up, R.id.fl_stop,
            R.id.fl_down, R.id.ll_reset,R.id.tv_start)
    }

    /**
     * Keys passed as change payloads for a single row. Each one is cast to Int in the payload
     * bind, and an Int with no branch there leaves the row unchanged.
     */
    companion object {
        const val PAYLOAD_PROGRESS = 10086
        const val PAYLOAD_UNFOLD = 10010
        const val PAYLOAD_ONLINE = 10011
        const val PAYLOAD_REFRESH = 10012
    }

    /**
     * Full bind. The steps run in a fixed order: type icons, names, target angle, batch state,
     * online state, progress, then movement state. Later steps override enabled flags and icons
     * set by earlier ones, and an offline row is disabled again at the end.
     */
    override fun convert(helper: BaseViewHolder, item: HouseBindCargo) {

        // Any value other than 1 and 2 sets none of these images. The recycled view then keeps the
        // previous row's type icon, and keeps its up and down icons until a movement branch
        // replaces them.
        when (cargoType) {
            1 -> {
                helper.setImageResource(R.id.iv_type, R.drawable.ic_cotton_bg)
                helper.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                helper.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
            }

            2 -> {
                helper.setImageResource(R.id.iv_type, R.drawable.ic_fk)
                helper.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                helper.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
            }
        }

        // 设备名称 名称
        helper.setText(R.id.tv_device_name, item.deviceNo).setText(
            R.id.tv_cargo_name, item.cargoCustomName ?: item.cargoName)

        // An unfold of -1 shows as "0" with no percent sign here, but as the placeholder text in
        // the PAYLOAD_UNFOLD path. The slider is set to the same value with no listener, so the
        // earlier row's listener doesn't write it. A new listener tied to this holder and item is
        // built on every bind, so drags write into the item now shown.
        helper.setText(R.id.tv_jd, "${if (item.unfold == -1) "0" else (item.unfold.toString() + "%")}")
            .getView<BubbleSeekBar>(R.id.bsb).apply { setOnProgressChangedListener(null); setProgress((if (item.unfold == -1) 0 else item.unfold).toFloat()) }
            .setOnProgressChangedListener(CargoSeekListener(helper, item))


        // Batch state 1 shows the "等待中" label and 2 the "停止" label, and both enable only the stop
        // button. Any other value, including 0 or an unknown code, shows "开始" and enables all
        // three. setEnabledRecursively on ll_root runs right after, so these flags last only for
        // views outside that tree.
        when (item.batchState) {// 批次工作状态
            1 -> {
                helper.setText(
                    R.id.tv_start, "等待中"
                )
                    .setBackgroundResource(R.id.tv_start, R.drawable.bg_f9_r_16)
                    .setTextColorRes(R.id.tv_start, R.color.text_6a)
                    .setEnabled(R.id.fl_up, false)
                    .setEnabled(R.id.fl_stop, true)
                    .setEnabled(R.id.fl_down, false)
            }


            2 -> {
                helper.setText(
                    R.id.tv_start,
                    "停止"
                )
                    .setBackgroundResource(R.id.tv_start, R.drawable.bg_yellow_r_16)
                    .setTextColorRes(R.id.tv_start, R.color.white)
                    .setEnabled(R.id.fl_up, false)
                    .setEnabled(R.id.fl_stop, true)
                    .setEnabled(R.id.fl_down, false)
            }

            else -> {
                helper.setText(
                    R.id.tv_start, "开始"
                )
                    .setBackgroundResource(R.id.tv_start, R.drawable.bg_ge_r_16)
                    .setTextColorRes(R.id.tv_start, R.color.bar_primary_color)
                    .setEnabled(R.id.fl_up, true)
                    .setEnabled(R.id.fl_stop, true)
                    .setEnabled(R.id.fl_down, true)
            }


        }


        // ll_root is both the subtree whose enabled flags are switched and the view that carries
        // the color-filter layer.
        val llRoot = helper.getView<LinearLayout>(R.id.ll_root)

        when (item.onlineState) {
            true -> {
                // This runs before the movement-state block, so later setEnabled calls win for
                // their ids, which sit inside ll_root.
                setEnabledRecursively(llRoot, true)
                // Passing true hides the offline overlay. The offline branch passes false to show
                // it over the grayed row.
                helper.setGone(R.id.fl_offline, true)
                // 恢复彩色
                val normalPaint = Paint()
                // Saturation 1 gives an identity matrix, so the row draws in its own colors.
                // Setting it is still needed because a recycled row may carry the gray filter from
                // an earlier offline item.
                val colorMatrix = ColorMatrix().apply { setSaturation(1f) }
                normalPaint.colorFilter = ColorMatrixColorFilter(colorMatrix); llRoot.setLayerType(2, normalPaint)
            }

            false -> {
                setEnabledRecursively(llRoot, false)
                helper.setGone(R.id.fl_offline, false)
                // 置灰
                val normalPaint = Paint()
                // Saturation 0 maps each pixel to its gray value. Because the filter sits on the
                // layer paint of ll_root, all of its children are grayed at once, with no need to
                // touch each view.
                val colorMatrix = ColorMatrix().apply { setSaturation(0f) }
                normalPaint.colorFilter = ColorMatrixColorFilter(colorMatrix); llRoot.setLayerType(2, normalPaint)
            }
        }


        val mCircularProgressBar = helper.getView<CircularProgressBar>(R.id.circularProgressBar)
        helper.setText(R.id.tv_progress, "${item.current}" + "%")
        // Only whole 0 and 100 are shown without decimals, and the test truncates first. 0.4 gives
        // toInt 0 and shows "0%"; 99.999 gives 99 and shows "100.00%"; 45.678 shows "45.68%". A
        // null current counts as 0 and shows "0%". String.format uses the default locale, so the
        // decimal mark may be a comma.
        if ((item.current ?: 0f).toInt() == 100 || (item.current ?: 0f).toInt() == 0) {
            helper.setText(R.id.tv_progress, "${item.current?.toInt() ?: 0}" + "%")
        } else {
            // 使用 String.format 保留两位小数
            helper.setText(R.id.tv_progress, String.format("%.2f", item.current) + "%")
        }
        // The ring receives the untruncated value. A current of 0.4 draws a small arc while the
        // text reads "0%".
        mCircularProgressBar.progress = item.current ?: 0f

        // Movement flags are checked in order: up, then down, then both zero. An item with up and
        // down both 1 shows the rolling-up state. While moving, only stop is enabled, with its _1
        // icon, and the target-angle area ll_jd_root is locked.
        if (item.up == 1) {// 卷起中
            helper.setText(R.id.tv_cargo_state, "卷起中")
            if (item.cargoType == 1) {
                helper.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                helper.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
            } else {
                helper.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                helper.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
            }
            helper.setEnabled(R.id.fl_up, false)
            helper.setEnabled(R.id.fl_down, false)
            helper.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
            helper.setEnabled(R.id.fl_stop, true)
            helper.setEnabled(R.id.ll_jd_root, false)
        } else if (item.down == 1) {// 铺开中
            helper.setText(R.id.tv_cargo_state, "铺开中")
            if (item.cargoType == 1) {
                helper.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                helper.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
            } else {
                helper.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                helper.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
            }
            helper.setEnabled(R.id.fl_up, false)
            helper.setEnabled(R.id.fl_down, false)
            helper.setEnabled(R.id.fl_stop, true)
            helper.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
            helper.setEnabled(R.id.ll_jd_root, false)
        } else if (item.up == 0 && item.down == 0) {
            if (item.upOk == 1) {// 卷起位 (已是收起状态,不允许再操作)
                helper.setText(R.id.tv_cargo_state, "卷起到位")
                if (item.cargoType == 1) {
                    helper.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                    helper.setImageResource(R.id.fl_down, R.drawable.ic_down_1)
                } else {
                    helper.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                    helper.setImageResource(R.id.fl_down, R.drawable.ic_f_down_1)
                }
                helper.setEnabled(R.id.fl_up, false)
                helper.setEnabled(R.id.fl_down, true)
                helper.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                helper.setEnabled(R.id.fl_stop, false)
                helper.setEnabled(R.id.ll_jd_root, true)
            } else if (item.downOk == 1) {// 铺开位  (已经铺开不允许再操作)
                if (item.cargoType == 1) {
                    helper.setImageResource(R.id.fl_up, R.drawable.ic_up_1)
                    helper.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
                } else {
                    helper.setImageResource(R.id.fl_up, R.drawable.ic_f_up_1)
                    helper.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
                }
                helper.setText(R.id.tv_cargo_state, "铺开到位")
                helper.setEnabled(R.id.fl_up, true)
                helper.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                helper.setEnabled(R.id.fl_stop, false)
                helper.setEnabled(R.id.fl_down, false)
                helper.setEnabled(R.id.ll_jd_root, true)
            } else if (item.upOk == 0 && item.downOk == 0) {
                helper.setText(R.id.tv_cargo_state, "")
                if (item.cargoType == 1) {
                    helper.setImageResource(R.id.fl_up, R.drawable.ic_up_1)
                    helper.setImageResource(R.id.fl_down, R.drawable.ic_down_1)
                } else {
                    helper.setImageResource(R.id.fl_up, R.drawable.ic_f_up_1)
                    helper.setImageResource(R.id.fl_down, R.drawable.ic_f_down_1)
                }
                helper.setEnabled(R.id.fl_up, true)
                helper.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                helper.setEnabled(R.id.fl_stop, false)
                helper.setEnabled(R.id.fl_down, true)
                helper.setEnabled(R.id.ll_jd_root, true)
            }
        } else {
            // Reached when neither up nor down is 1 and at least one of them is not 0, for example
            // up 2 and down 0. Only the text changes, so the icons and enabled flags stay as the
            // earlier steps left them.
            helper.setText(R.id.tv_cargo_state, "状态错误,请重置后再进行操作")
        }
        // An offline row stays disabled, whatever the movement state enabled in it.
        if (!item.onlineState) setEnabledRecursively(llRoot, false)
    }

    /**
     * Partial bind. Keys are handled in list order. For [PAYLOAD_UNFOLD, PAYLOAD_PROGRESS], the
     * batch flags are set first, and then the movement state overwrites them for up, stop and
     * down. The slider position is never moved here; only its text is.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: HouseBindCargo,
        payloads: List<Any>
    ) {

        payloads.forEach {
            // Callers must pass only Int payloads for this cast to succeed.
            val payload = it as Int
            val mCircularProgressBar = holder.getView<CircularProgressBar>(R.id.circularProgressBar)
            when (payload) {
                // Unlike the full bind, an unfold of -1 shows the placeholder text "目标开合角度"
                // instead of "0". No online step follows the batch flags here, so they stay in
                // force until a progress payload or a full bind resets them.
                PAYLOAD_UNFOLD -> {
                    // 只更新View（不刷新整项）
                    holder.setText(
                        R.id.tv_jd,
                        "${
                            if (item.unfold == -1) "目标开合角度" else (item.unfold.toString() + "%")
                        }"
                    )
                    // Same table as the full bind's batch block: 1 is waiting, 2 shows the stop
                    // label, and anything else shows start with all three buttons enabled.
                    when (item.batchState) {// 批次工作状态
                        1 -> {
                            holder.setText(
                                R.id.tv_start, "等待中"
                            )
                                .setBackgroundResource(R.id.tv_start, R.drawable.bg_f9_r_16)
                                .setTextColorRes(R.id.tv_start, R.color.text_6a)
                                .setEnabled(R.id.fl_up, false)
                                .setEnabled(R.id.fl_stop, true)
                                .setEnabled(R.id.fl_down, false)
                        }


                        2 -> {
                            holder.setText(
                                R.id.tv_start,
                                "停止"
                            )
                                .setBackgroundResource(R.id.tv_start, R.drawable.bg_yellow_r_16)
                                .setTextColorRes(R.id.tv_start, R.color.white)
                                .setEnabled(R.id.fl_up, false)
                                .setEnabled(R.id.fl_stop, true)
                                .setEnabled(R.id.fl_down, false)
                        }

                        else -> {
                            holder.setText(
                                R.id.tv_start, "开始"
                            )
                                .setBackgroundResource(R.id.tv_start, R.drawable.bg_ge_r_16)
                                .setTextColorRes(R.id.tv_start, R.color.bar_primary_color)
                                .setEnabled(R.id.fl_up, true)
                                .setEnabled(R.id.fl_stop, true)
                                .setEnabled(R.id.fl_down, true)
                        }
                    }
                }

                // This mirrors the online step of the full bind. It must set both states, because
                // the same holder may have been grayed by an earlier payload. Coming online, the
                // movement state is applied again, as the full bind does after this step.
                PAYLOAD_ONLINE -> {
                    // Each branch sets the enabled tree, the overlay and the filter together.
                    // Sending the same online value twice therefore gives the same result.
                    val llRoot = holder.getView<LinearLayout>(R.id.ll_root)
                    when (item.onlineState) {
                        true -> {
                            setEnabledRecursively(llRoot, true)
                            // A recursive call with a one-key list. Besides disabling whichever of
                            // up, down and stop the movement state forbids after the blanket
                            // enable, it also refreshes the progress text and ring.
                            convert(holder, item, listOf(PAYLOAD_PROGRESS))
                            holder.setGone(R.id.fl_offline, true)
                            // 恢复彩色
                            val normalPaint = Paint()
                            val colorMatrix = ColorMatrix().apply { setSaturation(1f) }
                            normalPaint.colorFilter = ColorMatrixColorFilter(colorMatrix); llRoot.setLayerType(2, normalPaint)
                        }

                        false -> {
                            // 置灰
                            setEnabledRecursively(llRoot, false)
                            holder.setGone(R.id.fl_offline, false)
                            val normalPaint = Paint()
                            val colorMatrix = ColorMatrix().apply { setSaturation(0f) }
                            normalPaint.colorFilter = ColorMatrixColorFilter(colorMatrix); llRoot.setLayerType(2, normalPaint)
                        }
                    }
                }


                // Same steps as the full bind's progress and movement blocks, without the online
                // check and without the batch step.
                PAYLOAD_PROGRESS -> {
                    holder.setText(R.id.tv_progress, "${item.current}" + "%")
                    if ((item.current ?: 0f).toInt() == 100 || (item.current ?: 0f).toInt() == 0) {
                        holder.setText(R.id.tv_progress, "${item.current?.toInt() ?: 0}" + "%")
                    } else {
                        // 使用 String.format 保留两位小数
                        holder.setText(R.id.tv_progress, String.format("%.2f", item.current) + "%")
                    }
                    // A null current draws as 0 on the ring, matching the "0%" text.
                    mCircularProgressBar.progress = item.current ?: 0f

                    // Matches the full bind's movement table branch for branch, including its
                    // order and the cases that leave flags untouched.
                    if (item.up == 1) {// 卷起中
                        holder.setText(R.id.tv_cargo_state, "卷起中")
                        if (item.cargoType == 1) {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
                        } else {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
                        }
                        holder.setEnabled(R.id.fl_up, false)
                        holder.setEnabled(R.id.fl_down, false)
                        holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                        holder.setEnabled(R.id.fl_stop, true)
                        holder.setEnabled(R.id.ll_jd_root, false)
                    } else if (item.down == 1) {// 铺开中
                        holder.setText(R.id.tv_cargo_state, "铺开中")
                        if (item.cargoType == 1) {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
                        } else {
                            holder.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                            holder.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
                        }
                        holder.setEnabled(R.id.fl_up, false)
                        holder.setEnabled(R.id.fl_down, false)
                        holder.setEnabled(R.id.fl_stop, true)
                        holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_1)
                        holder.setEnabled(R.id.ll_jd_root, false)
                    } else if (item.up == 0 && item.down == 0) {
                        if (item.upOk == 1) {// 卷起位 (已是收起状态,不允许再操作)
                            holder.setText(R.id.tv_cargo_state, "卷起到位")
                            if (item.cargoType == 1) {
                                holder.setImageResource(R.id.fl_up, R.drawable.ic_up_0)
                                holder.setImageResource(R.id.fl_down, R.drawable.ic_down_1)
                            } else {
                                holder.setImageResource(R.id.fl_up, R.drawable.ic_f_up_0)
                                holder.setImageResource(R.id.fl_down, R.drawable.ic_f_down_1)
                            }
                            holder.setEnabled(R.id.fl_up, false)
                            holder.setEnabled(R.id.fl_down, true)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                            holder.setEnabled(R.id.fl_stop, false)
                            holder.setEnabled(R.id.ll_jd_root, true)
                        } else if (item.downOk == 1) {// 铺开位  (已经铺开不允许再操作)
                            if (item.cargoType == 1) {
                                holder.setImageResource(R.id.fl_up, R.drawable.ic_up_1)
                                holder.setImageResource(R.id.fl_down, R.drawable.ic_down_0)
                            } else {
                                holder.setImageResource(R.id.fl_up, R.drawable.ic_f_up_1)
                                holder.setImageResource(R.id.fl_down, R.drawable.ic_f_down_0)
                            }
                            holder.setText(R.id.tv_cargo_state, "铺开到位")
                            holder.setEnabled(R.id.fl_up, true)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                            holder.setEnabled(R.id.fl_stop, false)
                            holder.setEnabled(R.id.fl_down, false)
                            holder.setEnabled(R.id.ll_jd_root, true)
                        } else if (item.upOk == 0 && item.downOk == 0) {
                            holder.setText(R.id.tv_cargo_state, "")
                            if (item.cargoType == 1) {
                                holder.setImageResource(R.id.fl_up, R.drawable.ic_up_1)
                                holder.setImageResource(R.id.fl_down, R.drawable.ic_down_1)
                            } else {
                                holder.setImageResource(R.id.fl_up, R.drawable.ic_f_up_1)
                                holder.setImageResource(R.id.fl_down, R.drawable.ic_f_down_1)
                            }
                            holder.setEnabled(R.id.fl_up, true)
                            holder.setImageResource(R.id.fl_stop, R.drawable.ic_stop_0)
                            holder.setEnabled(R.id.fl_stop, false)
                            holder.setEnabled(R.id.fl_down, true)
                            holder.setEnabled(R.id.ll_jd_root, true)
                        }
                    } else {
                        // As in the full bind, only the text is replaced here.
                        holder.setText(R.id.tv_cargo_state, "状态错误,请重置后再进行操作")
                    }
                }
            }
        }

    }

    /** 递归禁用/启用 View 树中的所有 View */
    fun setEnabledRecursively(view: View, enabled: Boolean) {
        // Works depth first, setting the parent before its children. It changes only the enabled
        // flag, and it overwrites any flag set earlier on every view in the subtree.
        view.isEnabled = enabled
        if (view is ViewGroup) {
            // Children are read by index at call time, so a view added to the tree later is not
            // affected until the next call.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setEnabledRecursively(child, enabled)

            }
        }
    }


    /**
     * Holds one holder and one item. The full bind detaches the old listener and attaches a new
     * one each time, so drags always write to the item most recently bound in full on that holder.
     */
    private class CargoSeekListener(
        private val holder: BaseViewHolder,
        private val cargo: HouseBindCargo
    ) : BubbleSeekBar.OnProgressChangedListener {
        /**
         * Runs on every progress change without checking pProgFromUser, so any setProgress made
         * while this listener is attached also writes into unfold. The full bind avoids that by
         * clearing the listener before setting the slider.
         */
        override fun onProgressChanged(
            pBar: BubbleSeekBar?,
            pProg: Int,
            pProgF: Float,
            pProgFromUser: Boolean
        ) {
            // A drag to 42 shows "42%" and stores unfold 42, so once the slider moves, unfold is
            // no longer -1 and both binds show it with a percent sign.
            holder.setText(R.id.tv_jd, "${pProg}%")
            cargo.unfold = pProg
        }

        /**
         * Left empty, since onProgressChanged has already stored the value.
         */
        override fun getProgressOnActionUp(
            pBar: BubbleSeekBar?,
            pProg: Int,
            pProgF: Float
        ) {

        }

        /**
         * Also empty: the final value has already been written by onProgressChanged.
         */
        override fun getProgressOnFinally(
            pBar: BubbleSeekBar?,
            pProg: Int,
            pProgF: Float,
            pProgFromUser: Boolean
        ) {

        }
    }
}
