/*
 * Shows an hour, minute and second picker on the common dialog frame. Each column is a
 * RecyclerView wheel filled by DatePickerDialog's PickerAdapter with zero-padded labels. The
 * setters scroll a column to a clamped index. Columns can be hidden one at a time or by giving a
 * column count. On confirm, each visible column reports its picked position, which equals its
 * value because every list starts at 0; hidden columns report 0. Both buttons call autoDismiss
 * before the listener runs.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.base.BaseDialog

/**
 *    desc   : 时间选择对话框（时、分、秒三列滚轮，可隐藏其中的列）
 */
class TimePickerDialog {

    open class TimePickerBuilder(context: Context) : CommonDialog.Builder<TimePickerBuilder>(context) {

        private val hourView: RecyclerView
        private val minuteView: RecyclerView
        private val secondView: RecyclerView

        private val hourManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        private val minuteManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        private val secondManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()

        private var listener: OnListener? = null

        init {
            setContentView(R.layout.time_dialog)
            hourView = findViewById(R.id.rv_time_hour)
            minuteView = findViewById(R.id.rv_time_minute)
            secondView = findViewById(R.id.rv_time_second)

            hourView.layoutManager = hourManager
            minuteView.layoutManager = minuteManager
            secondView.layoutManager = secondManager
            // Labels are padded to two digits, so 7 shows as 07 followed by the unit.
            hourView.adapter = DatePickerDialog.PickerAdapter(context).apply { setData((0..23).map { "%02d时".format(it) }) }
            minuteView.adapter = DatePickerDialog.PickerAdapter(context).apply { setData((0..59).map { "%02d分".format(it) }) }
            secondView.adapter = DatePickerDialog.PickerAdapter(context).apply { setData((0..59).map { "%02d秒".format(it) }) }
        }

        fun setHour(hour: Int): TimePickerBuilder = select(hourView, hour, 23)

        fun setMinute(minute: Int): TimePickerBuilder = select(minuteView, minute, 59)

        fun setSecond(second: Int): TimePickerBuilder = select(secondView, second, 59)

        /** 每列都选中第 index 项 */
        fun setDefaultIndex(index: Int): TimePickerBuilder {
            setHour(index)
            setMinute(index)
            return setSecond(index)
        }

        private fun select(view: RecyclerView, value: Int, max: Int): TimePickerBuilder {
            // Out-of-range values are clamped: setHour(25) selects 23, and setMinute(-3) selects
            // 0.
            view.scrollToPosition(value.coerceIn(0, max))
            return this
        }

        fun setIgnoreHour(): TimePickerBuilder = ignore(hourView)

        fun ignoreHour(): TimePickerBuilder = setIgnoreHour()

        fun ignoreMinute(): TimePickerBuilder = ignore(minuteView)

        fun setIgnoreSecond(): TimePickerBuilder = ignore(secondView)

        fun ignoreSecond(): TimePickerBuilder = setIgnoreSecond()

        private fun ignore(view: RecyclerView): TimePickerBuilder {
            // A GONE column reports 0 on confirm, whatever position its wheel is at.
            view.visibility = View.GONE
            return this
        }

        /** 只显示前 columns 列：1 时，2 时分，3 时分秒 */
        fun setPickerType(columns: Int): TimePickerBuilder {
            // The hour column is not touched here, so it stays hidden after setIgnoreHour. Minute
            // and second visibility are both overwritten, which shows again a column hidden by
            // ignoreMinute or ignoreSecond. setPickerType(2) shows minutes and hides seconds, and
            // 1 or less hides both.
            minuteView.visibility = if (columns >= 2) View.VISIBLE else View.GONE
            secondView.visibility = if (columns >= 3) View.VISIBLE else View.GONE
            return this
        }

        fun setTimeType(columns: Int): TimePickerBuilder = setPickerType(columns)

        /** 各列本就横向并排 */
        fun setHorizontal(): TimePickerBuilder = this

        fun setRange(): TimePickerBuilder = setHorizontal()

        fun setListener(listener: OnListener?): TimePickerBuilder {
            this.listener = listener
            return this
        }

        fun setOnTimeListener(listener: OnListener?): TimePickerBuilder = setListener(listener)

        /** 隐藏的列按 0 回调 */
        private fun picked(view: RecyclerView, manager: PickerLayoutManager): Int =
            if (view.visibility == View.VISIBLE) manager.getPickedPosition() else 0

        override fun onClick(view: View) {
            // Clicks before the dialog exists are ignored, and no listener runs.
            val dialog = getDialog() ?: return
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    // Any visibility other than VISIBLE, INVISIBLE included, makes that column
                    // report 0.
                    listener?.onSelected(dialog, picked(hourView, hourManager), picked(minuteView, minuteManager), picked(secondView, secondManager))
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }
            }
        }
    }

    class Builder(context: Context) : TimePickerBuilder(context)

    /**
     * By default onSelected forwards to onTimeSet, so an implementer can override either one;
     * onTimeSet and onCancel do nothing by default.
     */
    interface OnListener {

        /** 选择完时间后回调 */
        fun onSelected(dialog: BaseDialog, hour: Int, minute: Int, second: Int) = onTimeSet(dialog, hour, minute, second)

        fun onTimeSet(dialog: BaseDialog, hour: Int, minute: Int, second: Int) {}

        fun onCancel(dialog: BaseDialog) {}
    }

    /**
     * This and the interfaces below only rename OnListener and add no members.
     */
    interface Callback : OnListener

    interface TimeCallback : OnListener

    interface TimePickerCallback : OnListener

    interface OnTimeSelectListener : OnListener

    interface OnTimeSetListener : OnListener

    interface OnTimePickListener : OnListener

    interface OnTimeListener : OnListener
}
