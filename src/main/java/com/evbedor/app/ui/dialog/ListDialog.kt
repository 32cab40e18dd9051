/*
 * Common dialog with a one-column list in which a single tap selects an item and closes the
 * dialog. The list is a RecyclerView in the content area, and the confirm button is hidden, so the
 * only controls are the items and cancel. Both call autoDismiss before the listener is told.
 */
package com.evbedor.app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.CommonDialog
import app.ui.dialog.MenuDialog
import base.BaseAdapter
import com.evbedor.app.R
import com.evbedor.base.BaseDialog

/**
 *    desc   : 列表选择对话框（标题、一列选项、取消）
 */
class ListDialog {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context), BaseAdapter.OnItemClickListener {

        private val adapter = MenuDialog.MenuAdapter(context)
        private var listener: Listener<Any?>? = null

        init {
            // A throwaway FrameLayout parent lets the inflater build layout params for the list
            // without attaching it.
            val recyclerView = LayoutInflater.from(context).inflate(R.layout.select_dialog, FrameLayout(context), false) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
            setContentView(recyclerView)
            findViewById<View>(R.id.tv_ui_confirm).visibility = View.GONE
            setCancel(R.string.common_cancel)
        }

        fun setList(list: List<*>?): Builder {
            adapter.setData(list?.toMutableList() ?: ArrayList())
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> setListener(listener: Listener<T>?): Builder {
            this.listener = listener as Listener<Any?>?
            return this
        }

        override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
            autoDismiss()
            // getDialog may be null here and is passed on as it is. data is the list element at
            // the tapped position.
            listener?.onSelected(getDialog(), position, adapter.getItem(position))
        }

        override fun onClick(view: View) {
            val dialog = getDialog() ?: return
            // Confirm is hidden, so cancel is the only button handled. When there is no dialog,
            // the click is ignored.
            if (view.id == R.id.tv_ui_cancel) {
                autoDismiss()
                listener?.onCancel(dialog)
            }
        }
    }

    interface Listener<T> {

        fun onSelected(dialog: BaseDialog?, position: Int, data: T)

        fun onCancel(dialog: BaseDialog) {}
    }
}
