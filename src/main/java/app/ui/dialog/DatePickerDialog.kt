/*
 * Shows a date picker on the common dialog frame with year, month and day wheels; each wheel is a
 * RecyclerView with its own PickerLayoutManager and PickerAdapter. The year list runs from fifty
 * years before the current year to ten years after it. Whenever the year or month wheel reports a
 * selection, onItemSelected rebuilds the day list to that month's length. The initializer selects
 * today, and the confirm and cancel buttons call autoDismiss and then report to OnListener.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppAdapter
import base.BaseAdapter
import com.evbedor.app.R
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.base.BaseDialog
import java.util.Calendar

/**
 *    desc   : 日期选择对话框（年、月、日三列滚轮，默认今天；月份从 1 开始）
 */
class DatePickerDialog {

    open class DatePickerBuilder(context: Context) : CommonDialog.Builder<DatePickerBuilder>(context),
        PickerLayoutManager.OnItemSelectedListener {

        /**
         * Index i of the year wheel stands for startYear + i, which gives 61 entries.
         */
        private val startYear = Calendar.getInstance().get(Calendar.YEAR) - YEARS_BEFORE

        private val yearView: RecyclerView
        private val monthView: RecyclerView
        private val dayView: RecyclerView

        private val yearManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        private val monthManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        private val dayManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()

        private val yearAdapter = PickerAdapter(context)
        private val monthAdapter = PickerAdapter(context)
        private val dayAdapter = PickerAdapter(context)

        private var listener: OnListener? = null

        init {
            setContentView(R.layout.date_dialog)
            yearView = findViewById(R.id.rv_date_year)
            monthView = findViewById(R.id.rv_date_month)
            dayView = findViewById(R.id.rv_date_day)

            yearView.layoutManager = yearManager
            monthView.layoutManager = monthManager
            dayView.layoutManager = dayManager
            yearView.adapter = yearAdapter
            monthView.adapter = monthAdapter
            dayView.adapter = dayAdapter

            yearAdapter.setData((startYear..startYear + YEARS_BEFORE + YEARS_AFTER).map { "${it}年" })
            monthAdapter.setData((1..12).map { "${it}月" })

            // 年、月变化时重新计算当月天数
            yearManager.setOnItemSelectedListener(this)
            monthManager.setOnItemSelectedListener(this)

            val today = Calendar.getInstance()
            // Calendar.MONTH starts at 0, so 1 is added to match this class's months, which start
            // at 1.
            setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH))
        }

        /** 选中的日期，月份从 1 开始 */
        fun setDate(year: Int, month: Int, day: Int): DatePickerBuilder {
            // Values out of range are clamped rather than rejected: a year before startYear
            // selects the first entry, and month 13 selects December.
            yearView.scrollToPosition((year - startYear).coerceIn(0, yearAdapter.itemCount - 1))
            monthView.scrollToPosition((month - 1).coerceIn(0, 11))
            // The days are rebuilt before the day wheel scrolls, so the clamp uses the right month
            // length; for example, setDate(y, 2, 31) in a non-leap year lands on day 28.
            refreshDays(year, month)
            dayView.scrollToPosition((day - 1).coerceIn(0, dayAdapter.itemCount - 1))
            return this
        }

        fun setListener(listener: OnListener?): DatePickerBuilder {
            this.listener = listener
            return this
        }

        fun setCallback(listener: OnListener?): DatePickerBuilder = setListener(listener)

        /**
         * This and month are read from the wheels' picked positions on every access instead of
         * being stored.
         */
        private val year: Int
            get() = startYear + yearManager.getPickedPosition()

        private val month: Int
            get() = monthManager.getPickedPosition() + 1

        /**
         * Only the year and month managers register this listener, so moving the day wheel does
         * not rebuild the days.
         */
        override fun onItemSelected(recyclerView: RecyclerView?, position: Int) {
            refreshDays(year, month)
        }

        private fun refreshDays(year: Int, month: Int) {
            val calendar = Calendar.getInstance()
            // clear() resets the time and every other field, so getActualMaximum sees only the
            // first day of the given month; February of a leap year gives 29.
            calendar.clear()
            calendar.set(year, month - 1, 1)
            val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            // The data is replaced only when the count changes, so moving between two 31-day
            // months leaves the day list as it is.
            if (dayAdapter.itemCount != days) {
                dayAdapter.setData((1..days).map { "${it}日" })
            }
        }

        override fun onClick(view: View) {
            // Clicks before the dialog exists are ignored, and no listener runs.
            val dialog = getDialog() ?: return
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    // The day sent is the day wheel's picked position plus one.
                    listener?.onSelected(dialog, year, month, dayManager.getPickedPosition() + 1)
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }
            }
        }
    }

    class Builder(context: Context) : DatePickerBuilder(context)

    /** 滚轮条目：一行文字 */
    class PickerAdapter(context: Context) : AppAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder = TextHolder()

        /**
         * The item's root view is cast to TextView, so picker_item must have a TextView as its
         * root.
         */
        inner class TextHolder : AppViewHolder(R.layout.picker_item) {
            override fun onBindView(position: Int) {
                (itemView as TextView).text = getItem(position)
            }
        }
    }

    /**
     * By default onSelected forwards to onConfirm, so an implementer can override either one;
     * onConfirm and onCancel do nothing by default.
     */
    interface OnListener {

        /** 选择完日期后回调，month 从 1 开始 */
        fun onSelected(dialog: BaseDialog, year: Int, month: Int, day: Int) = onConfirm(dialog, year, month, day)

        fun onConfirm(dialog: BaseDialog, year: Int, month: Int, day: Int) {}

        fun onCancel(dialog: BaseDialog) {}
    }

    /**
     * Like OnDatePickerListener below, this is only another name for OnListener and adds no
     * members.
     */
    interface DatePickerCallback : OnListener

    interface OnDatePickerListener : OnListener

    private companion object {
        const val YEARS_BEFORE = 50
        const val YEARS_AFTER = 10
    }
}
