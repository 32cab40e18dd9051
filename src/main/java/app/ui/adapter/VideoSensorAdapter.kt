/*
 * Shows sensor readings. A full bind writes the value, unit and label, while a payload bind
 * carrying PAYLOAD_UPDATE_VALUE rewrites only the value text.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.HouseBindSensor
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoSensorAdapter : BaseQuickAdapter<HouseBindSensor, BaseViewHolder>(R.layout.item_video_weather) {

    companion object {
        /**
         * This is the payload value that the partial convert checks before it updates a row.
         */
        const val PAYLOAD_UPDATE_VALUE = 10086 // 自定义更新值的标识
    }

    override fun convert(holder: BaseViewHolder, item: HouseBindSensor) {
        // A full bind shows the raw value text, and a null dictLabel shows as empty.
        holder.setText(R.id.tv_sensor_1,item.variableValue.toString())
            .setText(R.id.tv_sensor_1_suf,item.unit.toString())
            .setText(R.id.tv_sensor_1_name,item.dictLabel ?: "")
    }

    // 按payloads局部刷新数值
    override fun convert(holder: BaseViewHolder, item: HouseBindSensor, payloads: List<Any>) {
        payloads.forEach {
            // Each payload is cast to Int, so a payload of any other type throws
            // ClassCastException.
            val data = it as Int
            if (data == PAYLOAD_UPDATE_VALUE) {
                // Names containing 温度 keep one decimal, so "23.46" shows as "23.5". Other values
                // drop the fraction, so "23.9" shows as "23". A null, empty or "null" value shows
                // as "0".
                if (item.variableName.contains("温度")){
                    holder.setText(R.id.tv_sensor_1,
                        if ((item.variableValue.isNullOrEmpty() || item.variableValue == "null")) "0"
                        else String.format("%.1f",item.variableValue?.toFloat())
                    )
                } else {
                    holder.setText(R.id.tv_sensor_1,
                        if ((item.variableValue.isNullOrEmpty() || item.variableValue == "null")) "0"
                        else item.variableValue?.toFloat()?.toInt().toString()
                    )
                }

            }
        }
    }
}
