/*
 * Renders one reading per row from a key/value Pair: the key selects an icon and a label that
 * includes its unit, and the value string is usually shown unchanged. There are two sets of keys:
 * lowercase names such as temp and vis use ic_fg drawables, and capitalised or coded names such as
 * WindSpeed and Rainfall00 use ic_dt drawables. Only Illuminance changes its value before display.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlin.Pair

class WeatherDetailAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.item_weather) {

    override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // Keys match exactly and are case-sensitive, so "windScale" and "WindScale" are separate
        // cases with different icons and labels. An unknown key binds nothing, and a recycled row
        // keeps the previous item's icon, label and value.
        when (item.first) {
            "temp" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_1 )
                holder.setText(R.id.tv_type, "温度 ℃")
                holder.setText(R.id.tv_value, item.second)
            }
            "feelsLike" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_2 )
                holder.setText(R.id.tv_type, "体感温度 ℃")
                holder.setText(R.id.tv_value, item.second)
            }
            "text" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_3 )
                holder.setText(R.id.tv_type, "天气")
                holder.setText(R.id.tv_value, item.second)
            }
            "precip"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_4 )
                holder.setText(R.id.tv_type, "降雨量 mm")
                holder.setText(R.id.tv_value, item.second)
            }
            "windScale" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_5 )
                holder.setText(R.id.tv_type, "风力 级")
                holder.setText(R.id.tv_value, item.second)
            }
            "wind360" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_6 )
                // The label here has no unit, unlike WDIR00, whose label adds a degree sign.
                holder.setText(R.id.tv_type, "风向角度")
                holder.setText(R.id.tv_value, item.second)
            }
            "windDir" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_7 )
                holder.setText(R.id.tv_type, "风向")
                holder.setText(R.id.tv_value, item.second)
            }
            "pressure" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_8 )
                holder.setText(R.id.tv_type, "气压 hPa")
                holder.setText(R.id.tv_value, item.second)
            }
            "vis" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_fg_9 )
                holder.setText(R.id.tv_type, "能见度 km")
                holder.setText(R.id.tv_value, item.second)
            }
            "WindSpeed" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_4 )
                holder.setText(R.id.tv_type, "风速 m/s")
                holder.setText(R.id.tv_value, item.second)
            }
            "WindScale" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_5 )
                holder.setText(R.id.tv_type, "风级 级")
                holder.setText(R.id.tv_value, item.second)
            }
            "WDIR00" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_6 )
                holder.setText(R.id.tv_type, "风向角度 °")
                holder.setText(R.id.tv_value, item.second)
            }
            "WDIR01" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_7 )
                holder.setText(R.id.tv_type, "风向")
                holder.setText(R.id.tv_value, item.second)
            }
            "Rainfall00" -> {
                // The rain keys are Rainfall00 and Rainfall02 to Rainfall05. No case handles
                // Rainfall01, so that key binds nothing, like any other unknown key.
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_8 )
                holder.setText(R.id.tv_type, "当日雨量 ml")
                holder.setText(R.id.tv_value, item.second)
            }
            "Rainfall02" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_9 )
                holder.setText(R.id.tv_type, "昨日雨量 ml")
                holder.setText(R.id.tv_value, item.second)
            }
            "Rainfall03" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_10 )
                holder.setText(R.id.tv_type, "总降雨量 ml")
                holder.setText(R.id.tv_value, item.second)
            }
            "Rainfall04" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_11 )
                holder.setText(R.id.tv_type, "小时降雨量 ml")
                holder.setText(R.id.tv_value, item.second)
            }
            "Rainfall05" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_12 )
                holder.setText(R.id.tv_type, "上小时降雨 ml")
                holder.setText(R.id.tv_value, item.second)
            }
            "RainOrSnow" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_13 )
                holder.setText(R.id.tv_type, "雨雪")
                holder.setText(R.id.tv_value, item.second)
            }
            "CO2" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_14 )
                holder.setText(R.id.tv_type, "CO2浓度 ppm")
                holder.setText(R.id.tv_value, item.second)
            }
            "Illuminance" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_3 )
                // The label's unit is hundreds of lux, which is why the raw value is scaled by
                // 0.01 below.
                holder.setText(R.id.tv_type, "光照 百Lux")
                try {
                    // toInt() truncates toward zero, so "12345" becomes 123.45 and then 123, and
                    // "-250" becomes -2.5 and then -2.
                    holder.setText(R.id.tv_value, (item.second.toDouble()*0.01).toInt().toString())
                }catch (e:Exception){
                    holder.setText(R.id.tv_value, item.second)
                }
            }
            "Humidity" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_2 )
                holder.setText(R.id.tv_type, "湿度 %")
                holder.setText(R.id.tv_value, item.second)
            }
            "Temperature" -> {
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_1 )
                // Unlike temp, this label carries no ℃ unit, so the value is shown without a
                // stated unit.
                holder.setText(R.id.tv_type, "温度 ")
                holder.setText(R.id.tv_value, item.second)
            }
        }
    }

}
