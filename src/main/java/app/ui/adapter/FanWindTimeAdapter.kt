/*
 * Binds fan timing rows that show the device and cargo names, current and max values divided by
 * ten, and a pair of radio buttons. The buttons are first set from isJuan, and then the current
 * and max values may override that choice before convert returns.
 */
package app.ui.adapter

import androidx.appcompat.widget.AppCompatRadioButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.FanTimeInfoItem
import com.chad.library.adapter.base.BaseQuickAdapter

class FanWindTimeAdapter : BaseQuickAdapter<FanTimeInfoItem, BaseViewHolder>(R.layout.item_fan_wind_time) {
    override fun convert(holder: BaseViewHolder, item: FanTimeInfoItem) {
        holder.setText(R.id.tv_device_name, item.deviceName)
            .setText(R.id.tv_cargo_name, item.cargoCustomName ?: item.cargoName)
            .setText(R.id.tv_current, "${(item.current ?: 0) / 10}")
            .setText(R.id.tv_max, "${(item.max ?: 0) / 10}")
        // A null isJuan clears both buttons; true checks rb_1 and false checks rb_2.
        if (item.isJuan==null){
            holder.getView<AppCompatRadioButton>(R.id.rb_1).isChecked = false
            holder.getView<AppCompatRadioButton>(R.id.rb_2).isChecked = false
        }else if (item.isJuan == true) {
            holder.getView<AppCompatRadioButton>(R.id.rb_1).isChecked = true
            holder.getView<AppCompatRadioButton>(R.id.rb_2).isChecked = false
        } else {
            holder.getView<AppCompatRadioButton>(R.id.rb_1).isChecked = false
            holder.getView<AppCompatRadioButton>(R.id.rb_2).isChecked = true
        }
        // When both values are exactly 0, both buttons are cleared whatever isJuan says; null
        // values do not match here.
        if (item.max == 0 && item.current == 0) {
            //都是0
            holder.getView<AppCompatRadioButton>(R.id.rb_1).isChecked = false
            holder.getView<AppCompatRadioButton>(R.id.rb_2).isChecked = false
            return
        }
        // Equal positive values keep the choice made from isJuan.
        if ((item.max ?: 0) >0 && (item.current ?: 0) >0 && item.max == item.current) {//有值
            return
        }
        // A positive max with a current of exactly 0 forces rb_1; every other combination falls
        // through with the isJuan choice unchanged.
        if ((item.max ?: 0) >0 && item.current ==0) {
            holder.getView<AppCompatRadioButton>(R.id.rb_1).isChecked = true
            holder.getView<AppCompatRadioButton>(R.id.rb_2).isChecked = false
            return
        }
    }

}
