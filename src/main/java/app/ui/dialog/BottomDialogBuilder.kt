package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppAdapter
import base.BaseAdapter
import com.evbedor.app.R
import com.evbedor.base.BaseDialog

/**
 *    desc   : 底部多选对话框（选中的条目按位置回调）
 */
class BottomDialogBuilder {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context, R.layout.bottom_ui_dialog),
        BaseAdapter.OnItemClickListener {

        private val adapter = SelectAdapter(context)
        private var minSelect = 1
        private var maxSelect = Int.MAX_VALUE
        private var listener: OnSelectListener<Any?>? = null

        init {
            val recyclerView = LayoutInflater.from(context).inflate(R.layout.bottem_select_dialog, FrameLayout(context), false) as RecyclerView
            setContentView(recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
            setGravity(Gravity.BOTTOM)
        }

        fun setList(list: List<*>?): Builder {
            adapter.setData(list?.toMutableList() ?: ArrayList())
            return this
        }

        /** 至少要选的条目数 */
        fun setMinSelect(count: Int): Builder {
            minSelect = count
            return this
        }

        /** 最多能选的条目数 */
        fun setMaxSelect(count: Int): Builder {
            maxSelect = count
            return this
        }

        /** 默认选中的位置 */
        fun setSelect(vararg positions: Int): Builder {
            positions.forEach { adapter.selected.add(it) }
            adapter.notifyDataSetChanged()
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> setListener(listener: OnSelectListener<T>?): Builder {
            this.listener = listener as OnSelectListener<Any?>?
            return this
        }

        override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
            if (adapter.selected.contains(position)) {
                adapter.selected.remove(position)
            } else if (maxSelect == 1) {
                adapter.selected.clear()
                adapter.selected.add(position)
            } else if (adapter.selected.size < maxSelect) {
                adapter.selected.add(position)
            } else {
                Toast.makeText(context, "最多只能选择 $maxSelect 项", Toast.LENGTH_SHORT).show()
            }
            adapter.notifyDataSetChanged()
        }

        override fun onClick(view: View) {
            val dialog = getDialog() ?: return
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    if (adapter.selected.size < minSelect) {
                        Toast.makeText(context, "请至少选择 $minSelect 项", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val data = HashMap<Int, Any?>()
                    adapter.selected.sorted().forEach { data[it] = adapter.getItem(it) }
                    autoDismiss()
                    listener?.onSelected(dialog, data)
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }
            }
        }
    }

    /** 一行文字加一个勾选框 */
    class SelectAdapter(context: Context) : AppAdapter<Any?>(context) {

        val selected = HashSet<Int>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder = SelectHolder()

        inner class SelectHolder : AppViewHolder(R.layout.select_item) {
            private val textView: TextView = findViewById(R.id.tv_select_text)
            private val checkBox: CheckBox = findViewById(R.id.tv_select_checkbox)

            override fun onBindView(position: Int) {
                textView.text = getItem(position).toString()
                checkBox.isChecked = selected.contains(position)
            }
        }
    }

    interface OnSelectListener<T> {

        /** 确定后回调选中的条目（位置 → 数据） */
        fun onSelected(dialog: BaseDialog, data: HashMap<Int, T>)

        fun onCancel(dialog: BaseDialog) {}
    }

    abstract class OnListener<T> : OnSelectListener<T>

    interface SelectCallback<T> : OnSelectListener<T>

    interface SelectListener<T> : OnSelectListener<T>
}
