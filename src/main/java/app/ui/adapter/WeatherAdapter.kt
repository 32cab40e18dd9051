/*
 * Every weather item gets a row, but when isChoose is false its tv_flex is set gone, so only
 * chosen weathers show their names.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.mqtt.HeFengWeather
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 云控方案生效的天气：只显示选中的天气
 */
class WeatherAdapter : BaseQuickAdapter<HeFengWeather, BaseViewHolder>(R.layout.item_flex) {
    override fun convert(holder: BaseViewHolder, item: HeFengWeather) {
        holder.setText(R.id.tv_flex, item.name)
            .setGone(R.id.tv_flex, !item.isChoose)
    }
}
