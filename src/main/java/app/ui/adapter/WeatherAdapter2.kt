/*
 * Shows weather readings as rows, each with an icon, a label that carries its unit, and a value.
 * Items are typed as Any but must be Pair<String, String> holding a reading key and its text
 * value. The key selects the icon and the label.
 */
package app.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R

class WeatherAdapter2 : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_weather) {


    /**
     * Overrides the library bind and forwards to the typed overload below.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        // If the item is not a Pair, this cast throws ClassCastException.
        convert(holder,item as Pair<String, String>)
    }

    fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
        // A key with no branch sets nothing, so a recycled row keeps the icon, label and value of
        // its previous item.
        when(item.first){
            "WindScale"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_5)
                // Units live in the label text. Each value is shown exactly as received, except
                // for illuminance.
                holder.setText(R.id.tv_type,"风级 级")
                holder.setText(R.id.tv_value,item.second)
            }
            "WindSpeed"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_4)
                holder.setText(R.id.tv_type,"风速 m/s")
                holder.setText(R.id.tv_value,item.second)
            }
            "Temperature"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_1)
                holder.setText(R.id.tv_type,"温度 ")
                holder.setText(R.id.tv_value,item.second)
            }
            "WDIR00"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_6)
                holder.setText(R.id.tv_type,"风向角度 °")
                holder.setText(R.id.tv_value,item.second)
            }
            "Rainfall00"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_8)
                holder.setText(R.id.tv_type,"当日雨量 ml")
                holder.setText(R.id.tv_value,item.second)
            }
            "Rainfall02"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_9)
                holder.setText(R.id.tv_type,"昨日雨量 ml")
                holder.setText(R.id.tv_value,item.second)
            }
            "Rainfall03"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_10)
                holder.setText(R.id.tv_type,"总降雨量 ml")
                holder.setText(R.id.tv_value,item.second)
            }
            "Rainfall04"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_11)
                holder.setText(R.id.tv_type,"小时降雨量 ml")
                holder.setText(R.id.tv_value,item.second)
            }
            "Rainfall05"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_12)
                holder.setText(R.id.tv_type,"上小时降雨 ml")
                holder.setText(R.id.tv_value,item.second)
            }
            "Humidity"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_2)
                holder.setText(R.id.tv_type,"湿度 %")
                holder.setText(R.id.tv_value,item.second)
            }
            "Illuminance"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_3)
                holder.setText(R.id.tv_type,"光照 百Lux")
                try {
                    // Converts lux to hundreds of lux and truncates, so "12345" becomes 123.45 and
                    // shows as 123.
                    holder.setText(R.id.tv_value,(item.second.toDouble() * 0.01).toInt().toString())
                }catch (e :Exception){
                    holder.setText(R.id.tv_value,item.second)
                }

            }
            "CO2"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_14)
                holder.setText(R.id.tv_type,"CO2浓度 ppm")
                holder.setText(R.id.tv_value,item.second)
            }
            "RainOrSnow"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_13)
                // The rain/snow label and the wind direction label carry no unit.
                holder.setText(R.id.tv_type,"雨雪")
                holder.setText(R.id.tv_value,item.second)
            }
            "WDIR01"->{
                holder.setImageResource(R.id.iv_type,R.drawable.ic_dt_7)
                holder.setText(R.id.tv_type,"风向")
                holder.setText(R.id.tv_value,item.second)
            }
        }
    }
}
