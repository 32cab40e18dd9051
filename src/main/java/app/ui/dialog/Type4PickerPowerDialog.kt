/*
 * Shows a bottom dialog with four wheel-picker columns, each a RecyclerView driven by its own
 * PickerLayoutManager and a StringPickerAdapter that displays only the type text of a Dict list.
 * The caller fills all four columns through setDataLists. After that, choosing a row in column two
 * swaps in new Dict lists for columns three and four. Confirm reads each column's picked position,
 * looks up the matching Dict in the stored lists and hands value and type pairs to the Listener,
 * while cancel only notifies it. The stored lists and the adapters must stay in step, because
 * positions taken from the managers index the lists.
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

/**
 *    desc   : 类型数据选择对话框
 */
class Type4PickerPowerDialog {

    class Builder(context: Context) : BaseDialog.BaseDialogBuilder<Builder>(context), Runnable,
        PickerLayoutManager.OnItemSelectedListener {

        private val oneRec: RecyclerView by lazy { findViewById(R.id.rv_one) }

        private val twoRec: RecyclerView by lazy { findViewById(R.id.rv_two) }

        private val threeRec: RecyclerView by lazy { findViewById(R.id.rv_three) }

        private val fourRec: RecyclerView by lazy { findViewById(R.id.rv_four) }

        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        private var cropTypeList: List<CropTypeData>? = null

        private var listener: Listener? = null

        /**
         * Every column gets the same settings (max item 5, scale 0.5f) but a separate manager,
         * because onItemSelected and onClick read the picked position of each column from its own
         * manager.
         */
        private val oneManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val twoManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val threeManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val fourManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }


        private val oneAdapter: StringPickerAdapter by lazy { StringPickerAdapter(context) }
        private val twoAdapter: StringPickerAdapter by lazy { StringPickerAdapter(context) }
        private val threeAdapter: StringPickerAdapter by lazy { StringPickerAdapter(context) }
        private val fourAdapter: StringPickerAdapter by lazy { StringPickerAdapter(context) }

        /**
         * These hold the full Dict entries behind each column, and they are what turn a picked
         * position back into a value, since the adapters only get the type strings. They stay null
         * until setDataLists runs, and onClick dereferences them with !!, so setDataLists must be
         * called before the confirm button can be pressed.
         */
        private var firstList: MutableList<Dict>? = null
        private var secondList: MutableList<Dict>? = null
        private var thirdList: MutableList<Dict>? = null
        private var fourthList: MutableList<Dict>? = null

        init {
            // The content view has to be set first: the lazy RecyclerView properties resolve
            // through findViewById on first use, which happens in the lines right after this.
            setContentView(R.layout.type_picker4_dialog)

            oneRec.layoutManager = oneManager
            twoRec.layoutManager = twoManager
            threeRec.layoutManager = threeManager
            fourRec.layoutManager = fourManager

            oneRec.adapter = oneAdapter
            twoRec.adapter = twoAdapter
            threeRec.adapter = threeAdapter
            fourRec.adapter = fourAdapter

            // Only column two gets a selection listener, so it is the only column whose scrolling
            // changes other columns; moving columns one, three or four has no effect until confirm
            // reads them.
            twoManager.setOnItemSelectedListener(this)

            setGravity(Gravity.BOTTOM)
            // Both buttons are routed to onClick below.
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setCanceledOnTouchOutside(true)
        }

        /**
         * 设置回调监听
         */
        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置四列数据
         */
        fun setDataLists(list1: MutableList<Dict>, list2: MutableList<Dict>, list3: MutableList<Dict>, list4: MutableList<Dict>): Builder {
            this.firstList = list1
            this.secondList = list2
            this.thirdList = list3
            this.fourthList = list4

            // The columns show Dict.type; Dict.value is kept only in the stored lists and comes
            // out in onConfirm.
            oneAdapter.setData(list1.map { it.type }.toMutableList())
            twoAdapter.setData(list2.map { it.type }.toMutableList())
            threeAdapter.setData(list3.map { it.type }.toMutableList())
            fourAdapter.setData(list4.map { it.type }.toMutableList())
            return this
        }

        /**
         * 设置标题
         */
        fun setTitle(str: String): Builder {
            // titleView is nullable, so on a layout without tv_title this call does nothing.
            titleView?.text = str
            return this
        }

        /**
         * [PickerLayoutManager.OnItemSelectedListener]
         */
        override fun onItemSelected(view: RecyclerView?, position: Int) {
            when {
                // The picked row is read back from twoManager instead of using the position
                // argument.
                view?.id == R.id.rv_two -> {
                    // 第二列的类型决定第三、四列的可选项
                    val secondIndex = twoManager.getPickedPosition()
                    when {
                        // For example, picking "电动" fills column three with three voltage entries
                        // and column four with four entries. "手动" gives column three a single
                        // entry, and "水肥一体" gives both columns a single entry. A type that matches
                        // none of the three leaves both lists as they were, and the adapters below
                        // are refilled with that same data.
                        secondList!![secondIndex].type == "手动" -> {
                            thirdList =  mutableListOf(
                                Dict("无","0")
                            )

                            fourthList =  mutableListOf(
                                Dict("大棚中间","1"),
                                Dict("大棚左侧","2"),
                                Dict("大棚右侧","3"),
                                Dict("大棚两侧","4")
                            )
                        }
                        secondList!![secondIndex].type == "电动" -> {
                            thirdList =  mutableListOf(
                                Dict("24V","1"),
                                Dict("220V","2"),
                                Dict("380V","3")
                            )

                            fourthList =  mutableListOf(
                                Dict("大棚中间","1"),
                                Dict("大棚左侧","2"),
                                Dict("大棚右侧","3"),
                                Dict("大棚两侧","4")
                            )
                        }
                        secondList!![secondIndex].type == "水肥一体" -> {
                            thirdList =  mutableListOf(
                                Dict("无","0")
                            )

                            fourthList =  mutableListOf(
                                Dict("无","0")
                            )
                        }
                    }

                    // Refilling the adapters from the new lists keeps the rows on screen the same
                    // length as the lists that onClick indexes.
                    threeAdapter.setData(thirdList!!.map {it.type }.toMutableList())
                    fourAdapter.setData(fourthList!!.map {it.type }.toMutableList())
                }
            }
        }

        /**
         * [Runnable]
         */
        override fun run() {
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // Each index is the picked (centred) row of its column.
                    val firstIndex = oneManager.getPickedPosition()
                    val secondIndex = twoManager.getPickedPosition()
                    val thirdIndex = threeManager.getPickedPosition()
                    val fourthIndex = fourManager.getPickedPosition()
                    // With no listener set, the picked positions are read but the values go
                    // nowhere.
                    listener?.let {
                        it.onConfirm(
                            this.dialog,
                            firstList!![firstIndex].value, firstList!![firstIndex].type, // 第一列
                            secondList!![secondIndex].value, secondList!![secondIndex].type,// 第2列
                            thirdList!![thirdIndex].value, thirdList!![thirdIndex].type,// 第3列
                            fourthList!![fourthIndex].value, fourthList!![fourthIndex].type // 第4列
                        )
                    }
                }
                R.id.tv_ui_cancel -> {
                    // Cancel passes only the dialog; no picked data is read.
                    listener?.onCancel(dialog)
                }
            }
        }
    }

    /**
     * Receives the dialog's result. In onConfirm, each ...Index parameter gets the Dict value of
     * the picked row, not its position, and the matching ...Name parameter gets the displayed
     * type.
     */
    interface Listener {
        /**
         * 点击取消
         */
        fun onCancel(dialog: BaseDialog?)

        /**
         * 点击确定
         */
        fun onConfirm(dialog: BaseDialog?, firstIndex: String, firstName: String,
                      secondIndex: String, secondName: String,
                      thirdIndex: String, thirdName: String,
                      forthIndex: String, forthName: String)
    }

    /**
     * Adapts a list of plain strings to the picker columns. Each row inflates type_picker_item and
     * shows its string in tv_picker_name.
     */
    class StringPickerAdapter(context: Context) : DataListAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerItemHolder {
            return PickerItemHolder()
        }

        inner class PickerItemHolder : DataListAdapter<String>.ItemHolder(R.layout.type_picker_item) {

            private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            override fun onBindView(position: Int) {
                // nameView is nullable, so an item layout without tv_picker_name leaves the row
                // blank.
                nameView?.text = getItem(position)
            }
        }
    }
}
