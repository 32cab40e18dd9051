/*
 * Draws a horizontal row of text tabs in which the selected position is shown bold, in the main
 * colour, with its underline visible. A click goes first to the optional OnTabListener, whose
 * answer decides whether selectedPosition moves. A move rebinds every tab. The constructor's type
 * chooses between two tab layouts and their view ids, and fixed decides whether the tabs split the
 * list width or wrap their text.
 */
package com.evbedor.app.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppAdapter
import base.BaseAdapter
import com.evbedor.app.R

/**
 * 大棚分组标签：横向一行，选中项加粗并显示下划线。
 * type 1 用 tab_item_design，其它用 tab_item_sliding；fixed 为 true 时各标签平分宽度。
 */
class GreenHouseAdapter(context: Context, private val type: Int, private val fixed: Boolean) :
    AppAdapter<String>(context), BaseAdapter.OnItemClickListener {

    /** 点击标签；返回 true 时该标签成为选中项 */
    fun interface OnTabListener {
        fun onTabSelected(recyclerView: RecyclerView?, position: Int): Boolean
    }

    private var selectedPosition = 0
    private var listener: OnTabListener? = null

    init {
        // The adapter handles its own item clicks, so the tab callback and the selection change
        // run in one place.
        setOnItemClickListener(this)
    }

    fun setOnTabListener(listener: OnTabListener?) {
        this.listener = listener
    }

    /**
     * Re-selecting the current tab does nothing and causes no redraw. Any other position rebinds
     * all tabs so the old one loses its highlight.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) return
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
        // With no listener the test is null != false, which is true, so the tab is selected. A
        // listener returning false keeps the old selection.
        if (listener?.onTabSelected(recyclerView, position) != false) {
            setSelectedPosition(position)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // its own horizontal manager before the base gives a list without one a vertical one
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder = TabHolder()

    /**
     * type chooses both the layout and the ids looked up in it, so each branch must name views
     * that exist in its own layout.
     */
    inner class TabHolder : AppViewHolder(if (type == 1) R.layout.tab_item_design else R.layout.tab_item_sliding) {
        private val titleView: TextView =
            findViewById(if (type == 1) R.id.tv_tab_design_title else R.id.tv_tab_sliding_title)
        private val lineView: View =
            findViewById(if (type == 1) R.id.v_tab_design_line else R.id.v_tab_sliding_line)

        override fun onBindView(position: Int) {
            if (fixed) {
                // The list width is split equally, e.g. 1080 px over 4 tabs gives 270 px each.
                // While the list is unmeasured or absent the width is 0, and the tab keeps its
                // current width.
                val width = recyclerView?.width ?: 0
                if (width > 0 && itemCount > 0) {
                    itemView.layoutParams = itemView.layoutParams.apply { this.width = width / itemCount }
                }
            } else {
                // This is set on every bind, so a non-fixed tab is always as wide as its text.
                itemView.layoutParams = itemView.layoutParams.apply { width = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
            val selected = selectedPosition == position
            titleView.text = getItem(position)
            titleView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            titleView.setTextColor(ContextCompat.getColor(context, if (selected) R.color.main_color else R.color.text_6a))
            lineView.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
    }
}
