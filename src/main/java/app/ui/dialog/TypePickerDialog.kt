/*
 * Builds a bottom-anchored dialog with two picker wheels, each listing the type strings of one
 * Dict list, and reports the picks through TypePickerListener. setData2 stores both lists and
 * hands their types, in the same order, to the two adapters. On confirm, each wheel's picked
 * position indexes back into its stored list, so setData2 must run before confirm is tapped.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.aop.SingleClick
import app.adapter.AppAdapter
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.app.mqtt.Dict

class TypePickerDialog {

    class TypePickerBuilder(context: Context) : BaseDialog.BaseDialogBuilder<TypePickerBuilder>(context), Runnable, PickerLayoutManager.OnItemSelectedListener {

        /**
         * Resolved on first access, which happens in init only after setContentView has inflated
         * the layout.
         */
        private val oneRec: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val twoRec: RecyclerView by lazy { findViewById(R.id.rv_two) }
        /**
         * Nullable, so setTitle does nothing if the layout has no tv_title.
         */
        private val titleTextView: TextView? by lazy { findViewById(R.id.tv_title) }

        /**
         * Both wheels are built with the same settings: up to five items and a scale of 0.5.
         */
        private val oneManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }

        private val twoManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }

        private val mAdapter: TypePickerAdapter by lazy { TypePickerAdapter(context) }
        private val mAdapter2: TypePickerAdapter by lazy { TypePickerAdapter(context) }
        private var selected: List<Dict>? = null
        private var items2: List<Dict>? = null
        /**
         * Kept so a picked position, which indexes the displayed type strings, can be mapped back
         * to the full Dict, including its value.
         */
        private var items1: List<Dict>? = null
        private var listener: TypePickerListener? = null

        override fun run() {

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

        // Guarded against rapid repeated clicks
        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_cancel -> listener?.onCancel(getDialog())
                R.id.tv_ui_confirm -> {
                    // The adapters' lists were built from items1 and items2 in the same order, so
                    // these positions index them directly; without a prior setData2 the !! below
                    // throws.
                    val onePosition = oneManager.getPickedPosition()
                    val twoPosition = twoManager.getPickedPosition()
                    // The first wheel's pick comes first, then the second's: picking index 2 on
                    // the first wheel passes items1[2].value and items1[2].type.
                    listener?.onConfirm(
                        getDialog(),
                        items1!![onePosition].value,
                        items1!![onePosition].type,
                        items2!![twoPosition].value,
                        items2!![twoPosition].type
                    )
                }
            }
        }

        fun setData2(list1: List<Dict>, list2: List<Dict>): TypePickerBuilder {
            this.items1 = list1
            this.items2 = list2
            this.selected = selected
            // The wheels show only each Dict's type; the value stays in items1 and items2 for
            // confirm.
            mAdapter.setData(list1.map { it.type }.toMutableList())
            mAdapter2.setData(list2.map { it.type }.toMutableList())
            return this
        }

        fun setListener(listener: TypePickerListener?): TypePickerBuilder {
            this.listener = listener
            return this
        }

        init {
            setContentView(R.layout.type_picker2_dialog)
            oneRec.layoutManager = oneManager
            twoRec.layoutManager = twoManager
            oneRec.adapter = mAdapter
            twoRec.adapter = mAdapter2
            oneManager.setOnItemSelectedListener(this)
            twoManager.setOnItemSelectedListener(this)
            setGravity(Gravity.BOTTOM)
            // Both buttons are routed to onClick above.
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setAutoDismiss(true)
        }

        fun setTitle(str: String): TypePickerBuilder {
            titleTextView?.text = str
            return this
        }
    }

    /**
     * Each row binds one string from the list to tv_picker_name.
     */
    class TypePickerAdapter(context: Context) : AppAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypePickerViewHolder {
            return TypePickerViewHolder()
        }

        inner class TypePickerViewHolder : AppAdapter<String>.AppViewHolder(R.layout.type_picker_item) {

            private val nameTextView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            override fun onBindView(position: Int) {
                nameTextView?.text = getItem(position)
            }
        }
    }

    /**
     * For each wheel, onConfirm receives the picked Dict's value and then its type, passed as
     * field.
     */
    interface TypePickerListener {
        fun onCancel(dialog: BaseDialog?)
        fun onConfirm(dialog: BaseDialog?, value: String, field: String, value2: String, field2: String)
    }
}
