/*
 * Bottom navigation row built on BaseQuickAdapter. Each Item supplies an icon and a title, and the
 * row is laid out as a grid with one column per item. A click on an unselected item asks
 * OnItemSelectedListener, and only a true answer moves selectedPosition. Each move rebinds every
 * item, so the views' selected state follows.
 */
package com.evbedor.app.ui.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R

/**
 * 首页底部导航：图标和标题排成一行，点中的条目交给 [OnItemSelectedListener]，它返回 true 时成为选中项
 */
class NavigationAdapter(private val ownerContext: Context) :
    BaseQuickAdapter<NavigationAdapter.Item, BaseViewHolder>(R.layout.home_navigation_item) {

    private var selectedPosition = 0

    private var listener: OnItemSelectedListener? = null

    init {
        setOnItemClickListener { _, _, position ->
            if (position != selectedPosition && listener?.onNavigationItemSelected(position) == true) {
                setSelectedPosition(position)
            }
        }
    }

    fun addItem(item: Item) {
        addData(item)
    }

    fun setListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /**
     * Sets the selection without asking the listener and rebinds every item, even when the
     * position is unchanged.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Columns are counted from the items present when the list is attached, e.g. 4 items give
        // 4 equal columns. coerceAtLeast avoids a zero span count, which GridLayoutManager
        // rejects.
        recyclerView.layoutManager = GridLayoutManager(ownerContext, data.size.coerceAtLeast(1))
    }

    override fun convert(holder: BaseViewHolder, item: Item) {
        // The tv_count badge is hidden on every bind.
        holder.setImageDrawable(R.id.iv_home_navigation_icon, item.drawable)
            .setText(R.id.tv_home_navigation_title, item.text)
            .setGone(R.id.tv_count, true)
        // 选中状态传给图标和标题（selector 按 state_selected 显示）
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
    }

    class Item(val text: String?, val drawable: Drawable?)

    interface OnItemSelectedListener {
        fun onNavigationItemSelected(position: Int): Boolean
    }
}
