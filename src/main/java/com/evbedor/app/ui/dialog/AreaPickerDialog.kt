/*
 * Bottom dialog for choosing a region by walking a city tree one level at a time. levels holds the
 * option list for each page, and picked holds the choice made on each level. A horizontal tab row
 * shows the picked labels plus a placeholder, and a ViewPager2 shows one list per level. Picking
 * an item with children opens the next level. Picking one without children reports the
 * space-joined labels and that item's locationId to the pick listener.
 */
package com.evbedor.app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.MenuDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.CityTreeVO
import com.evbedor.base.BaseDialog

/**
 *    desc   : 省市区选择对话框：逐级点选城市树，选到没有下级的一项时回调整段地区和它的 locationId
 */
class AreaPickerDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {

        /** 每一级可选的地区，第 0 级是整棵树的顶层 */
        private val levels = ArrayList<List<CityTreeVO>>()
        /** 各级已选的地区 */
        private val picked = ArrayList<CityTreeVO>()
        private var listener: ((BaseDialog, String, String?) -> Unit)? = null

        private val tabView: RecyclerView
        private val pagerView: ViewPager2
        private val tabAdapter = MenuDialog.MenuAdapter(context)
        private val pageAdapter = PageAdapter()

        init {
            setContentView(R.layout.address_dialog)
            setGravity(Gravity.BOTTOM)
            findViewById<TextView>(R.id.tv_address_title).text = "请选择所在地区"
            tabView = findViewById(R.id.rv_address_tab)
            tabView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A tab click only jumps back to that level's page; no pick changes until an item
            // there is tapped.
            tabAdapter.setOnItemClickListener { _, _, position -> pagerView.currentItem = position }
            tabView.adapter = tabAdapter
            pagerView = findViewById(R.id.vp_address_pager)
            pagerView.adapter = pageAdapter
            // Only the close icon is registered, so onClick has just that one case.
            setOnClickListener(findViewById<View>(R.id.iv_address_closer))
        }

        /**
         * Resets the walk: level 0 becomes the whole tree and nothing is picked. A null tree gives
         * one empty page.
         */
        fun setCityTree(tree: List<CityTreeVO>?): Builder {
            levels.clear()
            picked.clear()
            levels.add(tree ?: emptyList())
            refresh()
            return this
        }

        fun setPickListener(listener: (dialog: BaseDialog, area: String, locationId: String?) -> Unit): Builder {
            this.listener = listener
            return this
        }

        private fun onPick(level: Int, area: CityTreeVO) {
            // Picking again on an earlier level first drops every later pick and page. This leaves
            // picked with exactly level entries before the new pick is added, and leaves levels
            // ending at this page.
            while (picked.size > level) picked.removeAt(picked.size - 1)
            while (levels.size > level + 1) levels.removeAt(levels.size - 1)
            picked.add(area)
            val children = area.children
            // For example, picking a province, a city, then a district without children calls the
            // listener with the three labels joined by spaces. The dialog is not dismissed here,
            // and without a dialog the callback is skipped.
            if (children.isNullOrEmpty()) {
                val dialog = getDialog() ?: return
                listener?.invoke(dialog, picked.joinToString(" ") { it.label }, area.locationId)
                return
            }
            levels.add(children)
            refresh()
        }

        private fun refresh() {
            // The placeholder tab appears only while the last page awaits a pick, that is, while
            // levels is one longer than picked.
            tabAdapter.setData(picked.map { it.label as Any? }.toMutableList().apply { if (levels.size > picked.size) add("请选择") })
            pageAdapter.notifyDataSetChanged()
            // Always moves the pager to the newest page.
            pagerView.currentItem = levels.size - 1
        }

        override fun onClick(view: View) {
            dismiss()
        }

        /** 每页是一级地区的列表 */
        private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            override fun getItemCount(): Int = levels.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each page is a vertical RecyclerView built in code. It fills the page with
                // match_parent, as ViewPager2 requires of its pages.
                val list = RecyclerView(parent.context)
                list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                list.layoutManager = LinearLayoutManager(parent.context)
                return object : RecyclerView.ViewHolder(list) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A new menu adapter is built on every bind. The click handler reads
                // levels[position] at click time, so it indexes the list that page currently
                // shows.
                val adapter = MenuDialog.MenuAdapter(holder.itemView.context)
                adapter.setData(levels[position].map { it.label as Any? }.toMutableList())
                adapter.setOnItemClickListener { _, _, index -> onPick(position, levels[position][index]) }
                (holder.itemView as RecyclerView).adapter = adapter
            }
        }
    }
}
