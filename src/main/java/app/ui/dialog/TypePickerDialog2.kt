/*
 * Shows a bottom-anchored dialog with three scrolling picker wheels, each filled with the type
 * strings of a Dict list, and reports the picked value and type from all three when confirm is
 * tapped. setDicts keeps the three lists and feeds their type strings to the matching adapters. On
 * confirm, the builder reads each layout manager's picked position and uses it to index back into
 * the stored lists, so each adapter and its list must stay in the same order. setDicts must run
 * before confirm is tapped.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.aop.SingleClick
import app.ui.adapter.DataListAdapter
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.app.mqtt.Dict

class TypePickerDialog2 {

    class TypePickerBuilder(context: Context) : BaseDialog.BaseDialogBuilder<TypePickerBuilder>(context),
        Runnable, PickerLayoutManager.OnItemSelectedListener {

        private val oneRec: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val twoRec: RecyclerView by lazy { findViewById(R.id.rv_two) }
        private val threeRec: RecyclerView by lazy { findViewById(R.id.rv_three) }

        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        private val oneManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val twoManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val threeManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }

        private val oneAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val twoAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val threeAdapter: PickerAdapter by lazy { PickerAdapter(context) }

        private var listener: TypePickerListener? = null
        /**
         * Kept alongside the adapters because the adapters hold only type strings; on confirm,
         * each value is recovered from these lists by picked position.
         */
        private var oneDicts: List<Dict>? = null
        private var twoDicts: List<Dict>? = null
        private var threeDicts: List<Dict>? = null
        private var cropTypes: List<CropTypeData>? = null

        init {
            setContentView(R.layout.type_picker_dialog)

            oneRec.layoutManager = oneManager
            twoRec.layoutManager = twoManager
            threeRec.layoutManager = threeManager

            oneRec.adapter = oneAdapter
            twoRec.adapter = twoAdapter
            threeRec.adapter = threeAdapter

            // Only the first two wheels register the builder as their selection listener; the
            // third is not registered.
            oneManager.setOnItemSelectedListener(this)
            twoManager.setOnItemSelectedListener(this)

            setGravity(Gravity.BOTTOM)
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setCanceledOnTouchOutside(true)
        }

        fun setDicts(list1: List<Dict>, list2: List<Dict>, list3: List<Dict>): TypePickerBuilder {
            oneDicts = list1
            twoDicts = list2
            threeDicts = list3

            // Only the type field reaches each wheel, so adapter position n matches element n of
            // the stored list.
            oneAdapter.setData(list1.map { dict -> dict.type }.toMutableList())
            twoAdapter.setData(list2.map { dict -> dict.type }.toMutableList())
            threeAdapter.setData(list3.map { dict -> dict.type }.toMutableList())
            return this
        }

        fun setListener(listener: TypePickerListener?): TypePickerBuilder {
            this.listener = listener
            return this
        }

        fun setTitle(str: String): TypePickerBuilder {
            // titleView is nullable, so this does nothing if the layout has no tv_title.
            titleView?.text = str
            return this
        }

        override fun run() {

        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {

                    // For example, if wheel one rests on its third row, index1 is 2 and the
                    // callback receives oneDicts[2].value and oneDicts[2].type.
                    val index1 = oneManager.getPickedPosition()
                    val index2 = twoManager.getPickedPosition()
                    val index3 = threeManager.getPickedPosition()

                    // If setDicts was never called, the !! dereferences throw here, but only when
                    // a listener is set, since the safe call skips the whole expression otherwise.
                    listener?.onConfirm(
                        getDialog(), oneDicts!![index1].value, oneDicts!![index1].type,
                        twoDicts!![index2].value, twoDicts!![index2].type,
                        threeDicts!![index3].value, threeDicts!![index3].type
                    )
                }
                // Cancel only passes the dialog to the listener.
                R.id.tv_ui_cancel -> listener?.onCancel(getDialog())
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView?, state: Int) {
        }
    }

    /**
     * Confirm arguments follow wheel order, giving the value and then the type for each wheel.
     */
    interface TypePickerListener {

        fun onConfirm(dialog: BaseDialog?, value1: String, type1: String, value2: String, type2: String, value3: String, type3: String)

        fun onCancel(dialog: BaseDialog?)
    }

    /**
     * Shows one row per string, each inflated from type_picker_item.
     */
    class PickerAdapter constructor(context: Context) : DataListAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerItemHolder {
            return PickerItemHolder()
        }

        inner class PickerItemHolder : ItemHolder(R.layout.type_picker_item) {

            private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            override fun bind(position: Int) {
                // getItem returns the string at this position from the list given to setData.
                nameView?.text = getItem(position)
            }
        }
    }
}
