/*
 * Binds each Reminder row to its name, its end date as year-month-day, the whole days left until
 * that end time and a state label. convert formats endTime through formatDate and measures the
 * days against the current moment through daysBetween; the state label depends only on that day
 * count.
 */
package app.ui.adapter

import app.mock.Reminder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import java.util.Calendar
import java.util.Date
import com.chad.library.adapter.base.BaseQuickAdapter

class CloudServiceAdapter :
    BaseQuickAdapter<Reminder, BaseViewHolder>(R.layout.adapter_cloud_service) {

    /**
     * Reads the fields in the device's default time zone and zero-pads them, so a Calendar month
     * of 2 is printed as 03.
     */
    private fun formatDate(time:Long): String {
        val date = Date(time)
        val calendar = Calendar.getInstance()
        calendar.time = date

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，所以需要加1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return  "%04d-%02d-%02d".format(year, month, day)
    }

    override fun convert(holder: BaseViewHolder, item: Reminder) {
        holder.setText(
            R.id.tv_name,item.name
        )
        val endTime = item.endTime
        val second = formatDate(endTime)

        // The division truncates toward zero, so an end time 36 hours ahead gives 1 and one 12
        // hours ahead gives 0, which the label below shows as 已过期.
        val day=daysBetween(Date(),Date(item.endTime))
        holder.setText(
            R.id.tv_exp_time,
            "到期时间：${second}"
        )

        holder.setText(
            R.id.tv_day1,"${day}"
        )

        holder.setText(
            R.id.tv_state,if (day>0) "正常" else "已过期"
        )
    }

    fun daysBetween(startDate: Date, endDate: Date): Long {
        val calendar1 = Calendar.getInstance()
        calendar1.time = startDate

        val calendar2 = Calendar.getInstance()
        calendar2.time = endDate

        val startMillis = calendar1.timeInMillis // 日期1的毫秒数
        val endMillis = calendar2.timeInMillis // 日期2的毫秒数
        // 计算之间的天数差
        return (endMillis - startMillis) / (1000 * 60 * 60 * 24)
    }
}
