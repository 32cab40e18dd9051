/*
 * Builds a bottom-anchored dialog with three scrolling picker columns, each showing the type
 * strings of a list of Dict entries. Builder inflates the layout in init and gives each column its
 * own PickerLayoutManager and PickerAdapter. It also listens for selections in the first two
 * columns. Picking in column two rebuilds column three's power options from the chosen voltage.
 * Confirming reads each manager's picked position and reports that entry's value and type through
 * PickerCallback, so setDicts must have filled all three lists first.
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
import com.evbedor.app.R
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.app.mqtt.Dict
import com.evbedor.base.BaseDialog

/**
 * @description: 从底部弹起的类型三联弹窗
 */
class TypePickerDialog5 {
    /**
     * onConfirm receives value then type for each column, left to right, and both methods receive
     * whatever getDialog() returns.
     */
    interface PickerCallback {
        fun onConfirm(dialog: BaseDialog?, typeName1: String, type1: String, typeName2: String, type2: String, typeName3: String, type3: String )
        fun onCancel(dialog: BaseDialog?)
    }

    /**
     * One instance per column; it holds only strings, so a row is matched back to its Dict purely
     * by position.
     */
    class PickerAdapter(context: Context) : DataListAdapter<String>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
            return ItemViewHolder()
        }

        inner class ItemViewHolder : ItemHolder(R.layout.type_picker_item) {
            private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            /**
             * nameView is nullable, so if the layout lacks tv_picker_name the row stays blank
             * instead of failing.
             */
            override fun onBindView(position: Int) {
                nameView?.text = getItem(position)
            }
        }
    }

    class Builder(context: Context) : BaseDialog.BaseDialogBuilder<Builder>(context), Runnable, PickerLayoutManager.OnItemSelectedListener {
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        private val oneRec: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val twoRec: RecyclerView by lazy { findViewById(R.id.rv_two) }
        private val threeRec: RecyclerView by lazy { findViewById(R.id.rv_three) }

        /**
         * Each column shows up to five rows; getPickedPosition on these managers supplies the
         * indices used on confirm.
         */
        private val oneManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }
        private val twoManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }
        private val threeManager: PickerLayoutManager by lazy {
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }

        private val oneAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val twoAdapter: PickerAdapter by lazy { PickerAdapter(context) }
        private val threeAdapter: PickerAdapter by lazy { PickerAdapter(context) }

        private var cropTypes: List<CropTypeData>? = null
        private var callback: PickerCallback? = null

        /**
         * Parallel to each adapter's string list: picked position i maps to entry i here, so a
         * list and its adapter must be replaced together, as setDicts and onItemSelected do.
         */
        private var oneDicts: List<Dict>? = null
        private var twoDicts: List<Dict>? = null
        private var threeDicts: List<Dict>? = null


        init {

            setContentView(R.layout.type_picker_dialog)

            oneRec?.layoutManager = oneManager
            twoRec?.layoutManager = twoManager
            threeRec?.layoutManager = threeManager

            oneRec?.adapter = oneAdapter
            twoRec?.adapter = twoAdapter
            threeRec?.adapter = threeAdapter

            // Only columns one and two report selections; column three's choice is read only when
            // confirming.
            oneManager?.setOnItemSelectedListener(this)
            twoManager?.setOnItemSelectedListener(this)

            setGravity(Gravity.BOTTOM)
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setCancelable(true)
        }

        override fun run() {}

        /**
         * Column one selections also arrive here but are ignored, since only the rv_two id leads
         * to any work.
         */
        override fun onItemSelected(recyclerView: RecyclerView?, index: Int) {
            // 第二列变化时按电压刷新第三列的功率选项
            if (recyclerView?.id == R.id.rv_two) {
                val twoIndex = twoManager.getPickedPosition()
                // A 手动 entry gives a single option with value 0. The voltages 24V, 220V and 380V
                // each give two power ranges with values in pairs, e.g. 220V gives 3 and 4. Any
                // other type leaves threeDicts as it was.
                if(twoDicts!![twoIndex].type == "手动"){
                    threeDicts = mutableListOf(Dict("无", "0"))
                } else if (twoDicts!![index].type=="24V") {
                    threeDicts = mutableListOf(Dict("150W以下", "1"), Dict("150W以上", "2"))
                } else if (twoDicts!![index].type=="220V") {
                    threeDicts = mutableListOf(Dict("700W以下", "3"), Dict("700W以上", "4"))
                } else if (twoDicts!![index].type=="380V") {
                    threeDicts = mutableListOf(Dict("4KW以下", "5"), Dict("4KW以上", "6"))
                }

                // Reloads column three's strings from threeDicts so its positions line up with the
                // new list.
                threeAdapter.setData(threeDicts!!.map { it.type }.toMutableList())
            }
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_cancel -> callback?.onCancel(getDialog())
                R.id.tv_ui_confirm -> {
                    // setDicts must have supplied non-empty lists beforehand, otherwise the !!
                    // assertions or the indexing below throw.
                    val oneIndex = oneManager.getPickedPosition()
                    val twoIndex = twoManager.getPickedPosition()
                    val threeIndex = threeManager.getPickedPosition()
                    callback?.onConfirm(getDialog(), oneDicts!![oneIndex].value, oneDicts!![oneIndex].type,
                        twoDicts!![twoIndex].value, twoDicts!![twoIndex].type,
                        threeDicts!![threeIndex].value, threeDicts!![threeIndex].type)
                }
            }
        }

        /**
         * Call before the dialog is used: confirming and column-two changes both read these stored
         * lists.
         */
        fun setDicts(list1: List<Dict>, list2: List<Dict>, list3: List<Dict>): Builder {
            oneDicts = list1
            twoDicts = list2
            threeDicts = list3
            oneAdapter.setData(list1.map { it.type }.toMutableList())
            twoAdapter.setData(list2.map { it.type }.toMutableList())
            threeAdapter.setData(list3.map { it.type }.toMutableList())
            return this
        }

        fun setCallback(callback: PickerCallback?): Builder {
            this.callback = callback
            return this
        }

        /**
         * Writes straight to the title view inflated in init, so it can be called at any point
         * after construction.
         */
        fun setTitle(str: String): Builder {
            titleView?.text = str
            return this
        }
    }
}
