/*
 * Binds one sensor reading per row: a name label, a value text and an icon loaded with Glide. The
 * full bind sets all three. The payload bind rewrites only the value text, so a refresh does not
 * reload the icon. The value format is chosen first by a fixed variableAddress match, then by
 * words inside variableName.
 */
package app.ui.adapter

import android.widget.ImageView
import app.image.GlideHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.HouseBindSensor

class HouseSensorAdapter : BaseQuickAdapter<HouseBindSensor,BaseViewHolder>(R.layout.item_gh_sensor) {

    companion object {
        /**
         * This is the payload the host passes with a partial notify to reach the payload bind. Int
         * payloads with any other value are ignored.
         */
        const val PAYLOAD_REFRESH = 10086
    }

    init {
        addChildClickViewIds(R.id.ll_root)
    }

    override fun convert(holder: BaseViewHolder, item: HouseBindSensor) {
        // The label and the unit are joined with no separator between them.
        holder.setText(R.id.tv_sensor_1_name, "${item.dictLabel}${item.unit}")

        // This is the presence reading. The value is parsed as a float and truncated, so "1.0"
        // gives 1 and shows 有. A null or non-numeric value turns into the string "null" and shows
        // 无.
        if (item.variableAddress == "4x 1226") {
            holder.setText(R.id.tv_sensor_1, if (item.variableValue?.toFloatOrNull()?.toInt().toString() == "1") "有" else "无")
        }else if (item.variableName.contains("温度")) {
            // Temperature keeps one decimal, so "23.46" shows 23.5. An empty value or the literal
            // text "null" shows 0. Other non-numeric text makes toFloat throw.
            holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else "${String.format("%.1f", item.variableValue?.toFloat())}")
        }else if (item.variableName.contains("pH值")) {
            holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else "${String.format("%.1f", item.variableValue?.toFloat())}")
        } else {
            // Other readings are truncated to an integer, so "23.9" shows 23.
            holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else "${item.variableValue?.toFloat()?.toInt()?.toString()}")
        }

        GlideHelper.withContext(context).load(item.transparentIconUrl)
            .error(R.drawable.ic_wet_in_1)
            .into(holder.getView<ImageView>(R.id.iv_sensor_1))
    }

    override fun convert(holder: BaseViewHolder, item: HouseBindSensor, payloads: List<Any>) {
        payloads.forEach {
            // Each payload is cast to Int, so a payload that is not an Int throws
            // ClassCastException.
            val payloadPosition = it as Int
            when (payloadPosition) {
                PAYLOAD_REFRESH -> {
                    if (item.variableAddress == "4x 1226") {
                        // In this branch a truncated value of 11 also shows 有, not only 1.
                        holder.setText(R.id.tv_sensor_1, if (item.variableValue?.toFloatOrNull()?.toInt().toString() == "1" || item.variableValue?.toFloatOrNull()?.toInt().toString() == "11") "有" else "无")
                    }else if (item.variableName.contains("温度")) {
                        holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else "${String.format("%.1f", item.variableValue?.toFloat())}")
                    }else if (item.variableName.contains("pH值")) {
                        holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else "${String.format("%.1f", item.variableValue?.toFloat())}")
                    } else {
                        holder.setText(R.id.tv_sensor_1, if (item.variableValue.isNullOrEmpty() || item.variableValue == "null") "0" else "${item.variableValue?.toFloat()?.toInt()?.toString()}")
                    }
                }
            }
        }


    }
}
