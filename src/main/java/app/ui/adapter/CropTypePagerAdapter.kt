package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppAdapter
import base.BaseAdapter
import com.evbedor.app.R

/**
 * 作物种类标签栏：一行横排的种类名，选中项高亮；点击由 [OnTabClickListener] 决定是否切换。
 */
class CropTypePagerAdapter(context: Context) : AppAdapter<String>(context), BaseAdapter.OnItemClickListener {

    private var selectedPosition = 0
    private var listener: OnTabClickListener? = null

    init {
        setOnItemClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder = TabHolder()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A strip laid out as one horizontal row unless the layout gave it a manager (before the
        // base gives a list without one its vertical manager).
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    fun addItem(name: String) {
        data.add(name)
        notifyItemInserted(data.size - 1)
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        this.listener = listener
    }

    override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
        // The tab changes only when the listener takes the click.
        if (listener?.onTabClick(recyclerView, position) == true) {
            setSelectedPosition(position)
        }
    }

    inner class TabHolder : AppViewHolder(R.layout.item_shop_big_tab) {
        private val textView: TextView = findViewById(R.id.tv_tab)

        init {
            // Tabs sit side by side, each as wide as its name.
            itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.setPadding(24, 12, 24, 12)
        }

        override fun onBindView(position: Int) {
            textView.text = getItem(position)
            val selected = position == selectedPosition
            textView.setTextColor(getColor(if (selected) R.color.main_color else R.color.text_6a))
        }
    }

    interface OnTabClickListener {
        fun onTabClick(view: RecyclerView?, position: Int): Boolean
    }
}
