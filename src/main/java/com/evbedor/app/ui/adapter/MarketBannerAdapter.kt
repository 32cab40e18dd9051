/*
 * Binds market price slides for a banner carousel; each page shows a variety image, a name, a date
 * and the latest price. The latest price is compared with the earlier one to choose an arrow and a
 * colour.
 */
package com.evbedor.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.http.api.BannerInfo
import com.youth.banner.adapter.BannerAdapter

/**
 * 首页行情轮播：品种图、名称、日期和最新价；价格比前一期高显示红色上箭头，低显示主色下箭头
 */
class MarketBannerAdapter(list: List<BannerInfo>) :
    BannerAdapter<BannerInfo, MarketBannerAdapter.Holder>(list) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_type)
        val name: TextView = view.findViewById(R.id.tv_name)
        val time: TextView = view.findViewById(R.id.tv_time)
        val price: TextView = view.findViewById(R.id.tv_price)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        // 轮播的每页须占满整个 Banner
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return Holder(view)
    }

    override fun onBindView(holder: Holder, data: BannerInfo, position: Int, size: Int) {
        // data.image is used directly as a drawable resource id.
        holder.image.setImageResource(data.image)
        holder.name.text = data.title
        holder.time.text = data.time
        // Prices arrive as text. A price that does not parse counts as 0.0 in the comparison,
        // while its original text is still displayed.
        val now = data.price1.toDoubleOrNull() ?: 0.0
        val before = data.price2.toDoubleOrNull() ?: 0.0
        // For example, price1 "3.2" and price2 "3.0" give "3.2元/公斤↑" in red; equal prices give no
        // arrow and black text.
        val arrow = if (now > before) "↑" else if (now < before) "↓" else ""
        holder.price.text = "${data.price1}元/公斤$arrow"
        val color = if (now > before) R.color.red else if (now < before) R.color.main_color else R.color.black
        holder.price.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
    }
}
