/*
 * A bottom dialog with three linked scrolling picker columns over a tree of CropTypeData nodes,
 * each with a label, an id and child nodes. setCropTypes fills every column from the first branch
 * of the tree. Scrolling column one or two calls onItemSelected, which refills the columns below
 * from the current positions of the picker managers. On confirm, those positions are walked down
 * the tree to the deepest selected node, and its id and the labels are passed to the Listener.
 * setCropTypes must be called before the user scrolls or confirms, because both paths index into
 * cropTypes.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.aop.SingleClick
import app.common.hide
import app.ui.adapter.DataListAdapter
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.manager.PickerLayoutManager

/**
 *    desc   : 类型选择器
 */
class TypePickerDialog4 {

    class Builder(context: Context) : BaseDialog.BaseDialogBuilder<Builder>(context), Runnable,
            PickerLayoutManager.OnItemSelectedListener {
        /**
         * Holds the tree; it is null until setCropTypes runs. Both onItemSelected and onClick
         * index it with the managers' current positions.
         */
        private var cropTypes: List<CropTypeData>? = null
        /**
         * Each column has its own manager that shows 5 rows at a 0.5 scale. Their getCurrentItem
         * values are the only source of the selected indices.
         */
        private val  oneManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val oneRecycler: RecyclerView by lazy { findViewById(R.id.rv_one) }
        private val oneAdapter: Adapter by lazy { Adapter(context) }
        private val twoRecycler: RecyclerView by lazy { findViewById(R.id.rv_two) }
        private val twoAdapter: Adapter by lazy { Adapter(context) }
        private val threeRecycler: RecyclerView by lazy { findViewById(R.id.rv_three) }
        private val threeAdapter: Adapter by lazy { Adapter(context) }
        private val twoManager: PickerLayoutManager by lazy {PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build()}
        private val threeManager: PickerLayoutManager by lazy { PickerLayoutManager.Builder(context).setMaxItem(5).setScale(0.5f).build() }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }
        private var listener: Listener? = null
        /**
         * Defaults to true. When false, the third column is hidden and its position is ignored on
         * confirm.
         */
        private var cascadeEnabled=true

        /**
         * Empty body that exists only to satisfy Runnable.
         */
        override fun run() {

        }

        /**
         * Keeps lower columns consistent with upper ones. For example, if column one stops at
         * index 2, column two shows the labels of cropTypes[2].children and column three shows
         * cropTypes[2].children[0].children. A node without children passes null to setData.
         */
        override fun onItemSelected(recyclerView: RecyclerView?, position: Int) {
            if(recyclerView?.id == R.id.rv_one){
               val firstIndex= oneManager.getCurrentItem()
                // 通过 firstIndex 来获取 CropTypeData 的列表
                val twoObj = cropTypes?.get(firstIndex)?.children?.map { it.label }
                // getOrNull(0) yields null instead of throwing when the selected first-level node
                // has an empty child list.
                val threeObj = cropTypes?.get(firstIndex)?.children?.getOrNull(0)?.children?.map { it.label }
                twoAdapter.setData(twoObj?.toMutableList())
                // Resets column two to its top so that its position matches the child 0 used to
                // fill column three.
                twoRecycler.scrollToPosition(0)
                threeAdapter.spanCount = 0
                threeAdapter.setData(threeObj?.toMutableList())
            }
            else if (recyclerView?.id == R.id.rv_two){
                // Column one's position is read again because the second-level list depends on it.
                // Column two is refilled with the same labels, and only column three's content
                // really changes.
                val firstIndex= oneManager.getCurrentItem()
                val secondIndex = twoManager.getCurrentItem()
                // 通过 secondIndex 来获取 CropTypeData 的列表
                val twoObj = cropTypes?.get(firstIndex)?.children?.map { it.label }
                val threeObj = cropTypes?.get(firstIndex)?.children?.get(secondIndex)?.children?.map { it.label }
                twoAdapter.setData(twoObj?.toMutableList())
                threeAdapter.spanCount = 0
                threeAdapter.setData(threeObj?.toMutableList())
            }
        }

        interface Listener {
            /**
             * 选择回调
             */
            fun onConfirm(dialog: BaseDialog?, id: Int, one: String, two: String?, three: String?)

            /**
             * 取消回调
             */
            fun onCancel(dialog: BaseDialog?)
        }
        init {
            // Must come before the lines below, since the lazy recycler fields call findViewById
            // on first access and need the layout to exist.
            setContentView(R.layout.type_picker_dialog)
            // 设置布局管理器
            oneRecycler.layoutManager = oneManager
            twoRecycler.layoutManager = twoManager
            threeRecycler.layoutManager = threeManager
            // 设置适配器
            oneRecycler.adapter = oneAdapter
            twoRecycler.adapter = twoAdapter
            threeRecycler.adapter = threeAdapter
            // 添加滚动选中监听
            oneManager.addOnItemSelectedListener(this)
            // Only columns one and two are observed. Column three drives nothing below it and is
            // read only when confirming.
            twoManager.addOnItemSelectedListener(this)
            setGravity(Gravity.BOTTOM)
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setCancelable(true)

        }

        /**
         * Reads data[0] directly, so the list must not be empty. Columns two and three start with
         * the first branch, matching the pickers' initial positions.
         */
        fun setCropTypes(data: List<CropTypeData>): Builder {
            cropTypes = data
            val oneObj = data.map { it.label }
            val twoObj = data[0].children?.map { it.label }
            val threeObj = data[0].children?.get(0)?.children?.map { it.label }
            oneAdapter.setData(oneObj.toMutableList())
            twoAdapter.setData(twoObj?.toMutableList())
            threeAdapter.setData(threeObj?.toMutableList())
            return this
        }

        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * Only hides the third column. Confirm then reports at most two levels.
         */
        fun setCascadeEnabled(cascadeEnabled: Boolean): Builder {
            this.cascadeEnabled = cascadeEnabled
            if(!this.cascadeEnabled){
                threeRecycler.hide()
            }
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // An index of -1 is treated as no selection in that column, and the reported
                    // node stops one level higher. For example, positions (1, -1, x) report
                    // cropTypes[1].id with labels (label, null, null).
                    val onecurrentIndex= oneManager.getCurrentItem()
                    val twocurrentIndex = twoManager.getCurrentItem()
                    val threecurrentIndex = threeManager.getCurrentItem()


                    if(cascadeEnabled){
                        if(twocurrentIndex == -1){
                            // If the label is null, toString on the nullable value yields the text
                            // "null" rather than throwing.
                            val oneText=cropTypes?.get(onecurrentIndex)?.label.toString()
                            val mydata = cropTypes?.get(onecurrentIndex)
                            // The !! throws when cropTypes has not been set.
                            listener?.onConfirm(getDialog(), mydata!!.id, oneText, null, null)
                        }else{
                            // With a valid second index, a -1 third index reports the second-level
                            // node. Otherwise the third-level node's id and all three labels are
                            // sent.
                            if(threecurrentIndex == -1){
                                val oneText=cropTypes?.get(onecurrentIndex)?.label.toString()
                                val twoText=cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)?.label.toString()
                                val mydata = cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)
                                listener?.onConfirm(getDialog(), mydata!!.id, oneText,twoText, null)
                            }else{
                                val oneText=cropTypes?.get(onecurrentIndex)?.label.toString()
                                val twoText=cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)?.label.toString()
                                val threeText=cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)?.children?.get(threecurrentIndex)?.label.toString()
                                val mydata = cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)?.children?.get(threecurrentIndex)
                                listener?.onConfirm(getDialog(), mydata!!.id, oneText,twoText, threeText)

                            }

                        }
                    }else {
                        // Without cascading, the same one- or two-level logic applies and the
                        // third column's position is never read.
                        if(twocurrentIndex == -1){
                            val oneText=cropTypes?.get(onecurrentIndex)?.label.toString()
                            val mydata = cropTypes?.get(onecurrentIndex)
                            listener?.onConfirm(getDialog(), mydata!!.id, oneText, null, null)
                        }else{
                            val oneText=cropTypes?.get(onecurrentIndex)?.label.toString()
                            val twoText=cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)?.label.toString()
                            val mydata = cropTypes?.get(onecurrentIndex)?.children?.get(twocurrentIndex)
                            listener?.onConfirm(getDialog(), mydata!!.id, oneText,twoText, null)
                        }
                    }
                }
                R.id.tv_ui_cancel -> {
                    // Cancel only notifies the listener; nothing is read from the pickers.
                    listener?.onCancel(getDialog())
                }
                else -> { }
            }
        }

        /**
         * A plain string list adapter shared by all three columns. Each row shows one label.
         */
        class Adapter(context: Context) : DataListAdapter<String>(context) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                return ViewHolder()
            }

            inner class ViewHolder : ItemHolder(R.layout.type_picker_item) {

                private val nameView: TextView? by lazy {findViewById(R.id.tv_picker_name)}

                override fun bindItem(position: Int) {

                    // The row text comes straight from the label list last passed to setData.
                    nameView?.text = getItem(position)
                }
            }
        }

    }

}
