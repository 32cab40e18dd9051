/*
 * Feeds a carousel from the youth banner library with BannerInfo pages, reusing the item_banner
 * layout. onCreateHolder inflates the layout and caches its four views in BannerViewHolder.
 * onBindView then fills those views and styles the price by comparing price1 with price2.
 */
package app.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evbedor.app.R
import com.evbedor.app.http.api.BannerInfo
import com.youth.banner.adapter.BannerAdapter

import app.image.GlideHelper

class BannerListAdapter(
    bannerInfo: List<BannerInfo>
) : BannerAdapter<BannerInfo, BannerListAdapter.BannerViewHolder>(bannerInfo) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The row is inflated against parent without being attached, so the carousel's layout
        // params apply. The parent!! throws if the banner passes null.
        val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_banner, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerInfo, position: Int, size: Int) {
        GlideHelper.withView(holder.itemView).load(data.image).into(holder.icon)
        holder.nameView.text = data.title
        holder.timeView.text = data.time

        // Both price strings go through toFloat, which throws NumberFormatException if either is
        // not numeric. Example: price1 "3.5" and price2 "3.0" give red "↑ ¥3.5/公斤". Equal values
        // fall through to the black branch with no arrow.
        if (data.price1.toFloat() > data.price2.toFloat()) {
            holder.priceView.setTextColor(Color.parseColor("#D50000"))
            holder.priceView.text = StringBuilder("↑ ¥").append(data.price1).append("/公斤").toString()
        } else if (data.price1.toFloat() < data.price2.toFloat()) {
            holder.priceView.setTextColor(Color.parseColor("#1A7D5E"))
            holder.priceView.text = StringBuilder("↓ ¥").append(data.price1).append("/公斤").toString()
        } else {
            holder.priceView.setTextColor(Color.parseColor("#000000"))
            holder.priceView.text = StringBuilder().append('¥').append(data.price1).append("/公斤").toString()
        }
    }

    /**
     * Holds the four child views, looked up once at creation, so each bind reuses them instead of
     * calling findViewById again.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var icon: ImageView
        var nameView: TextView
        var timeView: TextView
        var priceView: TextView

        init {
            icon = view.findViewById(R.id.iv_type)
            nameView = view.findViewById(R.id.tv_name)
            timeView = view.findViewById(R.id.tv_time)
            priceView = view.findViewById(R.id.tv_price)
        }
    }
}
