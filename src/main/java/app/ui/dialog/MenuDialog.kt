/*
 * Shows a menu dialog with a vertical list of options, which can be any objects, and a cancel
 * button; it is built directly on BaseDialog.Builder, not on the common frame. Tapping a row
 * reports its position and item through OnListener.onSelected, and tapping cancel calls
 * onCancelled. Auto dismiss is on by default, and when it is on the dialog closes before either
 * callback runs.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AppAdapter
import base.BaseAdapter
import com.evbedor.app.R
import com.evbedor.base.BaseDialog

/**
 *    desc   : 菜单对话框（一列选项和取消按钮，点一项即回调）
 */
class MenuDialog {

    class Builder(context: Context) : BaseDialog.Builder<Builder>(context), BaseAdapter.OnItemClickListener {

        private val adapter = MenuAdapter(context)
        private val cancelView: TextView
        private var listener: OnListener<Any?>? = null
        private var dismissOnClick = true

        init {
            setContentView(R.layout.menu_dialog)
            val recyclerView: RecyclerView = findViewById(R.id.rv_menu_list)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // This listener is set before the adapter is attached because BaseAdapter holders add
            // a click handler only if a listener exists when they are created.
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
            cancelView = findViewById(R.id.tv_menu_cancel)
            setOnClickListener(cancelView)
        }

        /** 选项，显示各自的 toString() */
        fun setList(list: List<*>?): Builder {
            // Null gives an empty menu, and toMutableList copies the list, so later changes to the
            // caller's list do not reach the adapter.
            adapter.setData(list?.toMutableList() ?: ArrayList())
            return this
        }

        /** 文字为空时隐藏取消按钮 */
        fun setCancel(text: CharSequence?): Builder {
            cancelView.text = text
            cancelView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }

        /** 点击后是否关闭对话框（默认关闭） */
        override fun setAutoDismiss(dismiss: Boolean): Builder {
            dismissOnClick = dismiss
            return this
        }

        /**
         * The cast is unchecked and items reach onSelected as they were stored, so T should match
         * the element type passed to setList.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> setListener(listener: OnListener<T>?): Builder {
            this.listener = listener as OnListener<Any?>?
            return this
        }

        override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
            val dialog = getDialog() ?: return
            if (dismissOnClick) dismiss()
            listener?.onSelected(dialog, position, adapter.getItem(position))
        }

        /**
         * Only the cancel view is registered with this listener, so every click here is a cancel.
         */
        override fun onClick(view: View) {
            val dialog = getDialog() ?: return
            if (dismissOnClick) dismiss()
            listener?.onCancelled(dialog)
        }
    }

    /** 一行文字，最后一行不画分隔线 */
    class MenuAdapter(context: Context) : AppAdapter<Any?>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter<*>.ViewHolder = MenuHolder()

        inner class MenuHolder : AppViewHolder(R.layout.menu_item) {
            private val textView: TextView = findViewById(R.id.tv_menu_text)
            private val lineView: View = findViewById(R.id.v_menu_line)

            override fun onBindView(position: Int) {
                // A null item shows as "null", because Kotlin's toString on a nullable receiver
                // returns that text.
                textView.text = getItem(position).toString()
                // The last row hides its separator line.
                lineView.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
            }
        }
    }

    interface OnListener<T> {

        fun onSelected(dialog: BaseDialog, position: Int, data: T)

        fun onCancelled(dialog: BaseDialog) {}
    }
}
