/*
 * Lists sensors with their name, unit and minimum/maximum warning thresholds, and reports taps on
 * either threshold as child clicks. It also supports partial rebinds that refresh just one
 * threshold when an item is notified with one of the companion payload constants.
 */
package app.ui.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.SensorDetail
import app.common.hide
import app.common.show

class SensorDetailAdapter : BaseQuickAdapter<SensorDetail,BaseViewHolder>(R.layout.item_warning_type_type,null) {

    init {
        addChildClickViewIds(R.id.ll_min,R.id.ll_max)
    }
    override fun convert(holder: BaseViewHolder, item: SensorDetail) {
        holder.setText(R.id.tv_sensor_name,item.sensorName+" "+ (item.sensorMeasureUnit?:""))

        val view = holder.getView<LinearLayout>(R.id.ll_min_max)
        if (item.sensorType.toInt()==1021){//类型1021不显示最大最小值
            view.hide()
        }else{
            view.show()
            // A null threshold shows an empty string. Otherwise the value is followed by a space
            // and the unit, so 35 with unit °C gives "35 °C".
            holder.setText(R.id.tv_min,if (item.minWarnValue == null) ""  else "${item.minWarnValue?:0} ${item.sensorMeasureUnit?:""}")
            holder.setText(R.id.tv_max,if (item.maxWarnValue == null) ""  else "${item.maxWarnValue?:0} ${item.sensorMeasureUnit?:""}")
        }


    }

    override fun convert(holder: BaseViewHolder, item: SensorDetail, payloads: List<Any>) {
        payloads.forEach {
            // Every payload must be an Int, because anything else fails this cast. A payload list
            // holding both constants refreshes both texts, and all other views keep their bound
            // values.
            it as Int
            if (it == PAYLOAD_MAX_CHANGED){
                holder.setText(R.id.tv_max,if (item.maxWarnValue == null) ""  else "${item.maxWarnValue?:0} ${item.sensorMeasureUnit?:""}")
            }
            if (it == PAYLOAD_MIN_CHANGED){
                holder.setText(R.id.tv_min,if (item.minWarnValue == null) ""  else "${item.minWarnValue?:0} ${item.sensorMeasureUnit?:""}")
            }
        }
    }
    companion object{

        const val PAYLOAD_MAX_CHANGED = 10086
        const val PAYLOAD_MIN_CHANGED = 10010
    }
}
