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
 *  Bottom dialog with three picker columns of [Dict] entries.
 *  The second column depends on the voltage picked in the first one.
 */
class TypePower3PickerDialog {

    /**
     * Runs three picker columns that share one listener. setDicts has to run before the confirm
     * button is pressed, because onClick reads all three lists with !!. Only a change in the first
     * column rewrites the contents of the second.
     */
    class Builder(context: Context) : BaseDialog.BaseDialogBuilder<Builder>(context), Runnable,
        PickerLayoutManager.OnItemSelectedListener {

        /**
         * These are the backing lists for the three columns. Each adapter shows only the type
         * strings. The position read from the matching manager indexes back into these lists to
         * fetch both value and type.
         */
        private var oneDicts: List<Dict>? = null
        private var twoDicts: List<Dict>? = null
        private var threeDicts: List<Dict>? = null
        private var callback: PickerCallback? = null

        /**
         * These lazy lookups find the views in the layout set by setContentView, so nothing may
         * touch them before that call in init.
         */
        private val oneRec: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val twoRec: RecyclerView by lazy { findViewById(R.id.rv_two) }
        private val threeRec: RecyclerView by lazy { findViewById(R.id.rv_three) }

        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }

        private var cropTypes: List<CropTypeData>? = null

        /**
         * Each column has its own manager because onItemSelected and onClick read the selected
         * index per column through currentPosition().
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

        /**
         * The order matters here: setContentView must come first, because the lazy views used on
         * the following lines are looked up in that layout.
         */
        init {
            setContentView(R.layout.type_picker_dialog)
            oneRec.layoutManager = oneManager
            twoRec.layoutManager = twoManager
            threeRec.layoutManager = threeManager

            oneRec.adapter = oneAdapter
            twoRec.adapter = twoAdapter
            threeRec.adapter = threeAdapter

            // Only the first two columns report selections. Events from the second column fall
            // through the when in onItemSelected, which reacts only to rv_one. The third column is
            // read only at confirm time.
            oneManager.setOnItemSelectedListener(this)
            twoManager.setOnItemSelectedListener(this)

            setGravity(Gravity.BOTTOM)
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)

            setCancelable(true)
        }

        /**
         * Rebuilds the second column from the first column's type. For example, "380V" gives two
         * entries with values "3" and "4", and "220V" gives one entry with value "0". Any other
         * type leaves twoDicts unchanged, but the adapter is still refreshed from it.
         */
        override fun onItemSelected(recyclerView: RecyclerView?, position: Int) {
            when (recyclerView?.id) {
                R.id.rv_one ->{
                    val onePosition = oneManager.currentPosition()

                    if (oneDicts!![onePosition].type == "380V"){
                        twoDicts = mutableListOf(
                            Dict("3相3线", "3"),
                            Dict("3相4线", "4")
                        )
                    } else if (oneDicts!![position].type == "220V"){
                        twoDicts = mutableListOf(
                            Dict("无", "0")
                        )
                    }

                    // Keeps the visible second column in step with twoDicts, because onClick
                    // indexes twoDicts with the second manager's position.
                    twoAdapter.setData(twoDicts!!.map { it.type }.toMutableList())
                }
            }
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // The positions are taken from the managers at click time, not cached from
                    // selection events.
                    val onePosition = oneManager.currentPosition()
                    val twoPosition = twoManager.currentPosition()
                    val threePosition = threeManager.currentPosition()

                    // Hands over the value and type of each chosen entry in column order. With no
                    // callback set, nothing happens, and this code does not dismiss the dialog.
                    callback?.onConfirm(
                        dialog,
                        oneDicts!![onePosition].value, oneDicts!![onePosition].type,
                        twoDicts!![twoPosition].value, twoDicts!![twoPosition].type,
                        threeDicts!![threePosition].value, threeDicts!![threePosition].type
                    )
                }
                // Cancel only notifies the callback with the dialog. The dialog is not closed
                // here.
                R.id.tv_ui_cancel -> {
                    callback?.onCancel(dialog)

                }
            }
        }

        /**
         * Replaces all three lists and their displayed types together. A later selection in the
         * first column overwrites twoDicts again.
         */
        fun setDicts(
            list1: List<Dict>,
            list2: List<Dict>,
            list3: List<Dict>
        ): Builder {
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
         * titleView is nullable, so if the layout has no tv_title, this call changes nothing and
         * still returns the builder.
         */
        fun setTitle(str: String): Builder {
            titleView?.text = str
            return this
        }

        override fun run() {
        }
    }

    /**
     * Shows plain strings, one type_picker_item row per entry.
     */
    class PickerAdapter(context: Context) : DataListAdapter<String>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerItemHolder {
            return PickerItemHolder()
        }

        inner class PickerItemHolder : ItemHolder(R.layout.type_picker_item) {
            private val nameView: TextView? by lazy { findViewById(R.id.tv_picker_name) }

            /**
             * Writes the string at this position into the row's name view, if that view exists.
             */
            override fun bindItem(position: Int) {
                nameView?.text = getItem(position)
            }
        }
    }

    /**
     * Each column reports both the value and the displayed type of its chosen entry.
     */
    interface PickerCallback {
        fun onCancel(dialog: BaseDialog?)

        fun onConfirm(dialog: BaseDialog?,
                      oneValue: String, oneType: String,
                      twoValue: String, twoType:String,
                      threeValue: String, threeType: String)
    }
}
