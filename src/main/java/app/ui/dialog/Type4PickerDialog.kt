/*
 * Shows a dialog with four side-by-side scrolling picker columns, each filled from a list of Dict
 * entries, and reports the chosen entry of every column when confirmed. PickerBuilder inflates the
 * layout in its init block and gives each RecyclerView its own PickerLayoutManager and
 * PickerAdapter. It routes confirm and cancel clicks to a PickerListener. setData3 stores the four
 * lists and gives each adapter only the entries' type strings, so a manager's picked position
 * indexes straight back into the stored list. When a listener is set, setData3 must have run
 * before confirm is tapped, because confirm reads the stored lists with non-null assertions.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.app.mqtt.Dict
import app.aop.SingleClick
import app.ui.adapter.DataListAdapter
import com.evbedor.base.BaseDialog

class Type4PickerDialog {

    interface PickerListener {

        /**
         * Receives one pair per column, left to right, each pair being the picked entry's value
         * followed by its type.
         */
        fun onConfirm(
            dialog: BaseDialog?,
            one: String,
            oneType: String,
            two: String,
            twoType: String,
            three: String,
            threeType: String,
            four: String,
            fourType: String
        )

        /**
         * The dialog comes from getDialog() and may be null.
         */
        fun onCancel(dialog: BaseDialog?)
    }

    class PickerBuilder(context: Context) : BaseDialog.Builder<PickerBuilder?>(context), Runnable,
        PickerLayoutManager.OnItemSelectedListener {
        // 条目选择监听
        private var listener: PickerListener? = null

        /**
         * These views are lazy, but the init block touches all of them, so they are looked up as
         * soon as the builder is constructed.
         */
        private val oneRec: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val twoRec: RecyclerView by lazy { findViewById(R.id.rv_two) }
        private val threeRec: RecyclerView by lazy { findViewById(R.id.rv_three) }
        private val fourRec: RecyclerView by lazy { findViewById(R.id.rv_four) }

        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        /**
         * All four managers are built with the same settings: at most VISIBLE_COUNT rows and a
         * scale of SCALE_GAP.
         */
        private val oneManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(VISIBLE_COUNT).setScale(SCALE_GAP).build()}
        private val twoManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(VISIBLE_COUNT).setScale(SCALE_GAP).build()}
        private val threeManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(VISIBLE_COUNT).setScale(SCALE_GAP).build()}
        private val fourManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(VISIBLE_COUNT).setScale(SCALE_GAP).build()}

        private val oneAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val twoAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val threeAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val fourAdapter: PickerAdapter by lazy { PickerAdapter(context) }

        /**
         * Keep the full Dict lists, because the adapters only hold type strings and onConfirm also
         * needs each entry's value.
         */
        private var oneData: List<Dict>? = null
        private var twoData: List<Dict>? = null
        private var threeData: List<Dict>? = null
        private var fourData: List<Dict>? = null
        private var cropTypes: List<CropTypeData>? = null
        init {
            setContentView(R.layout.type_picker4_dialog)

            // 4 个 RecyclerView 分别添加对应的 LayoutManager
            oneRec.layoutManager = oneManager
            twoRec.layoutManager = twoManager
            threeRec.layoutManager = threeManager
            fourRec.layoutManager = fourManager

            oneRec.adapter = oneAdapter
            twoRec.adapter = twoAdapter
            threeRec.adapter = threeAdapter
            fourRec.adapter = fourAdapter

            addBackground(80)

            // Both buttons are handled by onClick below.
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)

            setCancelable(true)
        }

        fun setListener(listener: PickerListener?): PickerBuilder {
            this.listener = listener
            return this
        }

        /**
         * titleView is nullable, so if the layout has no tv_title this call changes nothing.
         */
        fun setTitle(str: String): PickerBuilder {
            titleView?.text = str
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // A picked position is an index into the adapter's list, which keeps the order
                    // given to setData3. For example, if the second column rests on position 2,
                    // twoData[2] supplies both its value and its type.
                    val oneIndex: Int = oneManager.getPickedPosition()
                    val twoIndex: Int = twoManager.getPickedPosition()
                    val threeIndex: Int = threeManager.getPickedPosition()
                    val fourIndex: Int = fourManager.getPickedPosition()
                    // 回调监听
                    if (listener != null) {
                        // A list that was never set, a null value or type in a picked entry, or an
                        // index outside its list throws here instead of calling onConfirm.
                        listener!!.onConfirm(
                            getDialog(), oneData?.get(oneIndex)?.value!!,oneData?.get(oneIndex)?.type!!,
                            twoData?.get(twoIndex)?.value!!,twoData?.get(twoIndex)?.type!!,
                            threeData?.get(threeIndex)?.value!!,threeData?.get(threeIndex)?.type!!,
                            fourData?.get(fourIndex)?.value!!,fourData?.get(fourIndex)?.type!!
                        )
                    }
                }
                // Cancel only forwards to the listener, and nothing happens here when no listener
                // is set.
                R.id.tv_ui_cancel -> {
                    if (listener != null) {
                        listener!!.onCancel(getDialog())
                    }
                }
                else -> {}
            }
        }
        /**
         * Replaces the data of all four columns at once, and each column displays its entries'
         * type field, not value.
         */
        fun setData3(list1:List<Dict>,list2:List<Dict>,list3:List<Dict>,list4:List<Dict>):PickerBuilder{
            oneData = list1
            twoData = list2
            threeData = list3
            fourData = list4
            val oneArrayList = list1.map { it.type }.toMutableList()
            val twoArrayList = list2.map { it.type }.toMutableList()
            val threeArrayList = list3.map { it.type }.toMutableList()
            val fourArrayList = list4.map { it.type }.toMutableList()
            oneAdapter.setData(oneArrayList)
            twoAdapter.setData(twoArrayList)
            threeAdapter.setData(threeArrayList)
            fourAdapter.setData(fourArrayList)
            return this
        }
        /**
         * Both overrides are empty, so scroll-state changes and run() have no effect.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView?, scrollState: Int) {}
        override fun run() {
        }
    }

    internal class PickerAdapter(context: Context) :
        DataListAdapter<String>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder()
        }

        /**
         * Each row inflates type_picker_item and shows the string at its position in the adapter's
         * list.
         */
        inner class ItemHolder : DataListAdapter<String>.ItemHolder(R.layout.type_picker_item) {
            private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }
            override fun onBindView(position: Int) {
                nameView?.text = getItem(position)
            }
        }
    }

    /**
     * These constants are shared by all four column managers.
     */
    companion object {
        // 指定显示数量
        private const val VISIBLE_COUNT = 5

        // 指定缩放比例
        private const val SCALE_GAP = 0.5f
    }
}
