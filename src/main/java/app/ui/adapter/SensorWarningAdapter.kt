/*
 * Shows one alert-settings card per SensorWarningDetail: min and max thresholds, a delay, and an
 * enable switch with a status label. Full binds go through the two-argument convert. Partial
 * updates sent with one of the companion PAYLOAD codes go through the payload overload, which
 * rewrites only the matching views. The threshold, delay and temp areas are registered for child
 * clicks, so taps on them reach the host's item-child-click listener.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SensorWarningDetail
import com.evbedor.widget.view.NoClickSwitchButton

class SensorWarningAdapter : BaseQuickAdapter<SensorWarningDetail, BaseViewHolder>(R.layout.adapter_sensor_temp) {


    init {
        addChildClickViewIds(R.id.ll_min, R.id.ll_max, R.id.tv_delay_time, R.id.ll_temp)
    }

    override fun convert(holder: BaseViewHolder, item: SensorWarningDetail) {
        // sensorType 1021 hides the threshold block and shows a fixed description instead. Any
        // other type fills in the thresholds, the delay and its own description.
        if (item.sensorType.toInt() == 1021) {
            holder.setGone(R.id.ll_wsd_temp, true)
            holder.setText(R.id.tv_desc, "当有雨或雪时报警通知")
        } else {
            holder.setGone(R.id.ll_wsd_temp, false)
            holder.setText(R.id.tv_max, item.maxWarnValue.toString())
                .setText(R.id.tv_min, item.minWarnValue.toString())
            // A null delay counts as 0 and shows the immediate text. For example, a delay of 5
            // gives "5分钟后执行".
            val delayTime = item.delayTime ?: 0
            holder.setText(R.id.tv_delay_time, if (delayTime == 0) "立即执行" else "${delayTime}分钟后执行")
            holder.setText(R.id.tv_desc, "超过最低或最高湿度时，将立即电话报警通知您")
        }
        holder.setText(R.id.tv_sensor_type, item.sensorName + " " + (item.sensorMeasureUnit ?: ""))
        holder.getView<NoClickSwitchButton>(R.id.sb_temp).setChecked(item.enableFlag == 1)
        holder.setText(R.id.tv_sensor_state, if (item.enableFlag == 1) "(已开启)" else "(已关闭)")
        holder.setTextColorRes(
            R.id.tv_sensor_state,
            if (item.enableFlag == 1) R.color.main_color else R.color.text_6a
        )
    }

    override fun convert(holder: BaseViewHolder, item: SensorWarningDetail, payloads: List<Any>) {
        for (a in payloads) {
            // Every payload must be an Int, or this cast throws ClassCastException. The checks are
            // separate ifs, so a list holding several codes updates each matching part in turn.
            val type = a as Int
            if (type == PAYLOAD_MAX_WARN) {
                holder.setText(R.id.tv_max, item.maxWarnValue.toString())
            }
            if (type == PAYLOAD_MIN_WARN) {
                holder.setText(R.id.tv_min, item.minWarnValue.toString())
            }
            if (type == PAYLOAD_ENABLE) {
                holder.getView<NoClickSwitchButton>(R.id.sb_temp).setChecked(item.enableFlag == 1)
                holder.setText(R.id.tv_sensor_state, if (item.enableFlag == 1) "(已开启)" else "(已关闭)")
                holder.setTextColorRes(
                    R.id.tv_sensor_state,
                    if (item.enableFlag == 1) R.color.main_color else R.color.text_6a
                )
            }
            if (type == PAYLOAD_DELAY_TIME) {
                val delayTime = item.delayTime ?: 0
                holder.setText(R.id.tv_delay_time, if (delayTime == 0) "立即执行" else "${delayTime}分钟后执行")
            }
        }
    }

    /**
     * These values are compared only against payload entries, so they must stay distinct from one
     * another.
     */
    companion object {
        const val PAYLOAD_MAX_WARN = 10086
        const val PAYLOAD_MIN_WARN = 10010
        const val PAYLOAD_ENABLE = 10000
        const val PAYLOAD_DELAY_TIME = 10001
    }


}
