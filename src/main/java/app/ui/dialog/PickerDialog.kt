/*
 * Shows a bottom-anchored dialog with a scrolling list of strings laid out by PickerLayoutManager,
 * and reports the selected entry. setData keeps the caller's list in items and gives the adapter a
 * mutable copy. On confirm, the layout manager's current position is looked up in items, and the
 * text and index are passed to PickerListener.onConfirm. Cancel calls onCancel. PickerAdapter puts
 * each string into one TextView row.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.DataListAdapter
import com.evbedor.app.R
import com.evbedor.app.manager.PickerLayoutManager
import app.aop.SingleClick
import com.evbedor.base.BaseDialog

class PickerDialog {
    class Builder(context: Context) :
        BaseDialog.BaseDialogBuilder<Builder>(context), Runnable {
        private val recView: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }
        private val pickerLayoutManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val pickerAdapter: PickerAdapter by lazy { PickerAdapter(context) }

        private var listener: PickerListener? = null
        /**
         * Starts empty, so a confirm before setData finds no item and returns without calling the
         * listener.
         */
        private var items: List<String>? = emptyList()


        init {
            setContentView(R.layout.single_type_picker_dialog)
            recView.layoutManager = pickerLayoutManager
            recView.adapter = pickerAdapter
            setGravity(Gravity.BOTTOM)
            addOnClickListeners(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            //设置点击外部可以取消
            setCanceledOnTouchOutside(true)
        }

        fun setTitle(text: String): Builder = apply {
            titleView?.text = text
        }

        fun setData(list: List<String>): Builder = apply {
            this.items = list
            // items and the adapter's copy come from the same list, so an index from the layout
            // manager means the same entry in both. Both are set only here.
            pickerAdapter.setData(items?.toMutableList())
        }

        fun setListener(listener: PickerListener?): Builder = apply {
            this.listener = listener
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_cancel -> listener?.onCancel(getDialog())
                R.id.tv_ui_confirm -> {
                    val index = pickerLayoutManager.getCurrentPosition()
                    // For example, with items ["a","b","c"] and current position 1, onConfirm
                    // receives "b" and 1. A position of -1 or 3 makes getOrNull return null, so
                    // the click is ignored.
                    val item = items?.getOrNull(index) ?: return
                    listener?.onConfirm(getDialog(), item, index)
                }
            }

        }

        interface PickerListener {

            fun onConfirm(dialog: BaseDialog?, text: String, position: Int)

            fun onCancel(dialog: BaseDialog?)
        }


        override fun run() {

        }

        class PickerAdapter(context: Context) :
            DataListAdapter<String>(context) {

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): PickerViewHolder {
                return PickerViewHolder()
            }

            /**
             * Declared inner so bind can call the enclosing adapter's getItem.
             */
            inner class PickerViewHolder :
                ItemHolder(R.layout.type_picker_item) {
                private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }
                override fun bind(position: Int) {
                    nameView?.text = getItem(position)
                }

            }
        }


    }
}
