/*
 * Common dialog with a single-choice list. Tapping an item marks it, confirm reports the marked
 * position and closes, and cancel closes and reports cancellation. The mark lives in the adapter's
 * selected collection, which item taps rewrite and the confirm handler reads.
 */
package com.evbedor.app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BottomDialogBuilder
import app.ui.dialog.CommonDialog
import base.BaseAdapter
import com.evbedor.app.R
import com.evbedor.base.BaseDialog

/**
 *    desc   : 单选对话框（勾选一项，确定后回调它的位置）
 */
class SelectDialog {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context), BaseAdapter.OnItemClickListener {

        private val adapter = BottomDialogBuilder.SelectAdapter(context)
        private var listener: OnSelectListener? = null

        init {
            val recyclerView = LayoutInflater.from(context).inflate(R.layout.select_dialog, FrameLayout(context), false) as RecyclerView
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter.setOnItemClickListener(this)
            recyclerView.adapter = adapter
            setContentView(recyclerView)
        }

        fun setList(list: List<*>?): Builder {
            adapter.setData(list?.toMutableList() ?: ArrayList())
            return this
        }

        fun setListener(listener: OnSelectListener?): Builder {
            this.listener = listener
            return this
        }

        override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
            // Clearing before adding keeps at most one position marked. Every row is redrawn so
            // the previous mark disappears.
            adapter.selected.clear()
            adapter.selected.add(position)
            adapter.notifyDataSetChanged()
        }

        override fun onClick(view: View) {
            val dialog = getDialog() ?: return
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // Confirm with nothing marked shows a hint and leaves the dialog open, so
                    // onSelected never receives an empty choice.
                    val position = adapter.selected.firstOrNull()
                    if (position == null) {
                        Toast.makeText(context, "请选择一项", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The dialog closes before the listener runs.
                    autoDismiss()
                    listener?.onSelected(dialog, position)
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }
            }
        }
    }

    interface OnSelectListener {

        /** 确定后回调选中项的位置 */
        fun onSelected(dialog: BaseDialog, option: Int)

        /**
         * Optional; the default ignores cancellation.
         */
        fun onCancel(dialog: BaseDialog) {}
    }
}
