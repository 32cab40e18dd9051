/*
 * Shows a bottom-anchored two-column wheel picker whose second column's options depend on the
 * first column's choice, and reports both choices to a PickListener. The builder wires two
 * RecyclerViews to their own PickerLayoutManager and TextPickerAdapter. setItems fills both
 * columns, a selection in the first column rebuilds the second list, and a confirm tap reads both
 * managers' selected positions to look up the matching Dict entries. The item lists are state
 * shared by these steps, so setItems must run before any selection or confirm tap.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import app.aop.SingleClick
import com.evbedor.app.manager.PickerLayoutManager
import com.evbedor.app.mqtt.Dict
import app.ui.adapter.DataListAdapter
import com.evbedor.base.BaseDialog

class TypePicker2Dialog {


    interface PickListener{
        fun onCancel(dialog: BaseDialog?)
        fun onConfirm(dialog: BaseDialog?,one:String,two:String,three:String,four:String)
    }

    //多层选择
    class TypePicker2DialogBuilder(context: Context) : BaseDialog.BaseDialogBuilder<TypePicker2DialogBuilder>(context) ,
        Runnable, PickerLayoutManager.OnItemSelectedListener{

        private val oneRecycler : RecyclerView by lazy {
            findViewById<RecyclerView>(R.id.rv_one)
        }
        private val twoRecycler : RecyclerView by lazy {
            findViewById<RecyclerView>(R.id.rv_two)
        }
        private val titleView : TextView? by lazy {
            findViewById<TextView>(R.id.tv_title)
        }

        //第一个
        private val oneManager by lazy {
            // Both columns use the same manager settings: at most five items shown and a scale of
            // 0.5.
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }
        //第二个
        private val twoManager by lazy {
            PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()
        }

        private val oneAdapter by lazy {
            // Adapters hold only the type strings; the Dict lists below keep the full entries at
            // the same indices.
            TextPickerAdapter(context)
        }
        private val twoAdapter by lazy {
            TextPickerAdapter(context)
        }

        /**
         * A selected position in a column is used directly as an index into these lists, so each
         * list must stay in step with its adapter's data.
         */
        private var primaryItems: List<Dict>? = null
        private var secondaryItems: List<Dict>? = null
        private var extraItems: List<Dict>? = null

        private var listener : PickListener? = null

        init {

            setContentView(R.layout.type_picker2_dialog)

            oneRecycler.layoutManager = oneManager
            twoRecycler.layoutManager = twoManager

            oneRecycler.adapter = oneAdapter
            twoRecycler.adapter = twoAdapter

            // One listener serves both managers, and onItemSelected tells them apart by the
            // RecyclerView id.
            oneManager.setOnItemSelectedListener(this)
            twoManager.setOnItemSelectedListener(this)

            setGravity(Gravity.BOTTOM)

            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setCanceledOnTouchOutside(true)
        }

        override fun onItemSelected(recyclerView: RecyclerView?, position: Int) {

            // Only the first column triggers work here; the second column's position is read only
            // at confirm time.
            when(recyclerView?.id)
            {
                R.id.rv_one->{
                    var one = oneManager.getSelectedPosition()

                    //根据第一列的选择刷新第二列
                    if(primaryItems!![one].type.equals("手动"))
                    {
                        // The second column's options are fixed per supply type, each Dict pairing
                        // a label with a code from "0" to "6".
                        secondaryItems = mutableListOf(
                            Dict("无","0"),
                        )
                    }else if(primaryItems!![position].type.equals("24V"))
                    {
                        secondaryItems = mutableListOf(
                            Dict("150W以下","1"),
                            Dict("150W以上","2")
                        )
                    }else if(primaryItems!![position].type.equals("220V"))
                    {
                        secondaryItems = mutableListOf(
                            Dict("700W以下","3"),
                            Dict("700W以上","4")
                        )
                    }else if(primaryItems!![position].type.equals("380V"))
                    {
                        secondaryItems = mutableListOf(
                            Dict("4KW以下","5"),
                            Dict("4KWW以上","6")
                        )
                    }
                    // If the selected type matches none of the four branches, secondaryItems keeps
                    // its previous list and the second column is redrawn with it; a null
                    // primaryItems throws before this line.
                    twoAdapter.setData(secondaryItems!!.map { it.type }.toMutableList())
                }
            }
        }

        override fun run() {

        }

        @SingleClick
        override fun onClick(view: View) {


            when(view.id)
            {
                R.id.tv_ui_confirm->{
                        // Example: with the first column on "24V" and the second on "150W以上",
                        // onConfirm gets the first Dict's value and type, then "2" and "150W以上".
                        var posi1 = oneManager.getSelectedPosition()
                        var posi2 = twoManager.getSelectedPosition()
                    // Arguments go as value then type for each column; both lists must be set and
                    // the positions in range, or the !! and indexing throw.
                    listener?.onConfirm(getDialog(),
                        primaryItems!![posi1].value, primaryItems!![posi1].type,
                        secondaryItems!![posi2].value, secondaryItems!![posi2].type
                    )
                }
                R.id.tv_ui_cancel ->{
                    listener?.onCancel(getDialog())
                }
            }
        }

        fun setTitle(str:String):TypePicker2DialogBuilder
        {
            titleView?.text = str
            return this
        }

        /**
         * list2 fills the second column only until the first column's selection replaces it.
         */
        fun setItems(list1: List<Dict>, list2: List<Dict>): TypePicker2DialogBuilder {

            this.primaryItems = list1
            this.secondaryItems = list2
            this.extraItems = extraItems

            this.oneAdapter.setData(list1.map { it.type }.toMutableList())

            this.twoAdapter.setData(list2.map { it.type }.toMutableList())

            return this
        }

        fun setListener(listener : PickListener?): TypePicker2DialogBuilder
        {
            this.listener = listener
            return this
        }

    }

    /**
     * Binds each string in the adapter's list to the name view of the picker item layout.
     */
    class TextPickerAdapter(context: Context) : DataListAdapter<String>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder()
        }

        inner class ItemHolder : DataListAdapter<String>.ItemHolder(R.layout.type_picker_item) {
            private val nameView: TextView? by lazy {
                findViewById<TextView>(R.id.tv_picker_name)
            }

            override fun onBindView(position: Int) {
                nameView?.text = getItem(position)
            }
        }
    }
}
