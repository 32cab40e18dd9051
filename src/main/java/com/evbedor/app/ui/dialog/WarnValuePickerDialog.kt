/*
 * Common dialog holding one scrolling wheel of text values. The caller supplies the values with
 * setList. On confirm, the picked position is read from the picker layout manager and passed to
 * Callback, and the caller maps it back to its own list.
 */
package com.evbedor.app.ui.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.CommonDialog
import app.ui.dialog.DatePickerDialog
import com.evbedor.app.R
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.base.BaseDialog

/**
 *    desc   : 告警值选择对话框（一列滚轮，确定时回调选中的位置）
 */
class WarnValuePickerDialog {

    class Builder(context: Context) : CommonDialog.Builder<Builder>(context) {

        /**
         * The picked position is read from this manager; the dialog keeps no selection state of
         * its own.
         */
        private val pickerManager = PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        private val pickerAdapter = DatePickerDialog.PickerAdapter(context)
        private var listener: Callback? = null

        init {
            setContentView(RecyclerView(context).apply {
                layoutManager = pickerManager
                adapter = pickerAdapter
            })
        }

        fun setList(list: List<String>): Builder {
            pickerAdapter.setData(list)
            return this
        }

        fun setListener(listener: Callback?): Builder {
            this.listener = listener
            return this
        }

        override fun onClick(view: View) {
            val dialog = getDialog() ?: return
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    autoDismiss()
                    // The position indexes the list given to setList. For example, with values 10,
                    // 20 and 30 and the wheel resting on 20, the callback gets 1.
                    listener?.onSelected(dialog, pickerManager.getPickedPosition())
                }
                R.id.tv_ui_cancel -> {
                    autoDismiss()
                    listener?.onCancel(dialog)
                }
            }
        }
    }

    interface Callback {

        /** value 为选中项的位置 */
        fun onSelected(dialog: BaseDialog, value: Int)

        /**
         * This method has no default, so every Callback must handle cancel.
         */
        fun onCancel(dialog: BaseDialog)
    }
}
