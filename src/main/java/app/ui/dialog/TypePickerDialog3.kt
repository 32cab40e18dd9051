/*
 * Shows a bottom-anchored dialog with up to three linked wheel pickers for choosing a crop type
 * from a tree of CropTypeData nodes. setData fills all three wheels from the first branch of the
 * tree. After that, each time the first or second wheel settles, the deeper wheels are refilled
 * from the current positions. On confirm, the three current positions are read and the deepest
 * selected node is chosen; its id and the slash-joined labels along its path go to the Listener.
 * Every lookup goes through the stored cropTypes list, so setData has to run before the user can
 * confirm.
 */
package app.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.hide
import app.aop.SingleClick
import app.ui.adapter.DataListAdapter
import com.evbedor.base.BaseDialog
import com.evbedor.app.R
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.manager.PickerLayoutManager

/**
 *    desc   : 选择种类对话框
 */

class TypePickerDialog3 {

    /**
     * [支持三级选择]
     */

    class Builder(context: Context) :
        BaseDialog.Builder<Builder>(context), Runnable, PickerLayoutManager.OnItemSelectedListener {

        /**
         * Views are resolved lazily so that findViewById only runs after init has called
         * setContentView; the first access happens in init, right after the layout is set.
         */
        private val oneRecLazy = lazy {
            findViewById<RecyclerView>(R.id.rv_one)
        }

        private fun getOneRec(): RecyclerView = oneRecLazy.value

        private val twoRecLazy = lazy {
            findViewById<RecyclerView>(R.id.rv_two)
        }

        private fun getTwoRec(): RecyclerView = twoRecLazy.value

        private val threeRecLazy = lazy {
            findViewById<RecyclerView>(R.id.rv_three)
        }

        private fun getThreeRec(): RecyclerView = threeRecLazy.value

        private val titleLazy = lazy {
            findViewById<TextView>(R.id.tv_title)
        }

        private fun getTitleView(): TextView? = titleLazy.value

        /**
         * Each wheel gets its own manager instance because a layout manager can serve only one
         * RecyclerView; each shows at most 5 rows and scales off-centre rows by 0.5.
         */
        private val oneManagerLazy = lazy {
            PickerLayoutManager.Builder(context)
                .setMaxItem(5).setScale(0.5f).build()
        }

        private fun getOneManager(): PickerLayoutManager = oneManagerLazy.value

        private val twoManagerLazy = lazy {
            PickerLayoutManager.Builder(context)
                .setMaxItem(5).setScale(0.5f).build()
        }

        private fun getTwoManager(): PickerLayoutManager = twoManagerLazy.value

        private val threeManagerLazy = lazy {
            PickerLayoutManager.Builder(context)
                .setMaxItem(5).setScale(0.5f).build()
        }

        private fun getThreeManager(): PickerLayoutManager = threeManagerLazy.value

        /**
         * Adapters hold only label strings; the nodes behind them are looked up again by position
         * in cropTypes.
         */
        private val oneAdapterLazy = lazy {
            CropAdapter(context)
        }

        private fun getOneAdapter(): CropAdapter = oneAdapterLazy.value

        private val twoAdapterLazy = lazy {
            CropAdapter(context)
        }

        private fun getTwoAdapter(): CropAdapter = twoAdapterLazy.value

        private val threeAdapterLazy = lazy {
            CropAdapter(context)
        }

        private fun getThreeAdapter(): CropAdapter = threeAdapterLazy.value

        /**
         * Root of the crop tree; the positions reported by the three managers are indices into
         * this list and into its nested children lists.
         */
        private var cropTypes: MutableList<CropTypeData>? = null

        private var listener: Listener? = null

        /**
         * When false, confirm never reads past the second level, and setThreeLevelEnabled also
         * hides the third wheel.
         */
        private var threeLevelEnabled = true

        init {
            setContentView(R.layout.type_picker_dialog)
            getOneRec().layoutManager = getOneManager()
            getTwoRec().layoutManager = getTwoManager()
            getThreeRec().layoutManager = getThreeManager()
            getOneRec().adapter = getOneAdapter()
            getTwoRec().adapter = getTwoAdapter()
            getThreeRec().adapter = getThreeAdapter()
            // Only the first two wheels report settling, because only they have deeper wheels to
            // refresh; the third wheel's position is read only on confirm.
            getOneManager().addOnItemSelectedListener(this)
            getTwoManager().addOnItemSelectedListener(this)
            setGravity(Gravity.BOTTOM)
            // The base builder routes clicks on these two ids to onClick below.
            setOnClickListener(R.id.tv_ui_confirm, R.id.tv_ui_cancel)
            setCancelable(true)
        }

        /**
         * @desc 拖动RecyclerView
         */

        override fun onSelected(parent: RecyclerView?, position: Int) {
            // Dispatches on the RecyclerView id, so one handler serves both wheels that registered
            // this listener.
            when (parent?.id) {
                // Moving the first wheel refills the second wheel and fills the third from the
                // first second-level node; for example, settling on index 2 shows
                // cropTypes[2].children, and the third wheel shows
                // cropTypes[2].children[0].children.
                R.id.rv_one -> {
                    // 获取一级选中的目录
                    val oneCurrent = getOneManager().getCurrentPosition()
                    //获取二级对应的数据集合
                    val twoData = cropTypes?.get(oneCurrent)?.children?.map { it.label }
                    //获取三级对应的数据集合，默认取二级中的第一个
                    val threeData =
                        cropTypes?.get(oneCurrent)?.children?.getOrNull(0)?.children?.map { it.label }
                    getTwoAdapter().setData(twoData?.toMutableList())
                    // Scrolling the second wheel back to 0 keeps its position in step with the
                    // third wheel, whose data was built from child 0.
                    getTwoRec().scrollToPosition(0)
                    getThreeAdapter().spanCount = 0
                    getThreeAdapter().setData(threeData?.toMutableList())
                }
                // Moving the second wheel keeps the first-level choice and fills the third wheel
                // from the chosen second-level node; positions 2 and 1 give
                // cropTypes[2].children[1].children.
                R.id.rv_two -> {
                    val oneCurrent = getOneManager().getCurrentPosition()
                    val twoCurrent = getTwoManager().getCurrentPosition()
                    //获取二级对应的数据集合
                    val twoData = cropTypes?.get(oneCurrent)?.children?.map { it.label }
                    //获取三级对应的数据集合
                    val threeData =
                        cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)?.children?.map { it.label }
                    getTwoAdapter().setData(twoData?.toMutableList())
                    getThreeAdapter().spanCount = 0
                    getThreeAdapter().setData(threeData?.toMutableList())
                }

                else -> {

                }
            }

        }

        @SingleClick
        override fun onClick(view: View) {
            when (view.id) {
                R.id.tv_ui_confirm -> {
                    // 获取一级 二级 三级 选中的目录
                    val oneCurrent = getOneManager().getCurrentPosition()
                    val twoCurrent = getTwoManager().getCurrentPosition()
                    val threeCurrent = getThreeManager().getCurrentPosition()
                    // 位置为 -1 时表示该级没有选中项
                    if (threeLevelEnabled) {
                        if (twoCurrent == -1) {
                            val cropName = "${cropTypes?.get(oneCurrent)?.label}"
                            val crop = cropTypes?.get(oneCurrent)
                            listener?.onConfirm(dialog, crop!!.id, cropName)
                        } else if (threeCurrent == -1) {
                            val cropName1 = cropTypes?.get(oneCurrent)?.label
                            // The second-level label is read through the same indices as the node
                            // passed below, so the text and the id always describe the same path.
                            val cropName2 = cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)?.label
                            val cropName = "$cropName1/$cropName2"
                            val crop = cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)
                            listener?.onConfirm(dialog, crop!!.id, cropName)
                        } else {
                            val cropName1 = cropTypes?.get(oneCurrent)?.label
                            val cropName2 = cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)?.label
                            val cropName3 =
                                cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)?.children?.get(
                                    threeCurrent
                                )?.label
                            val cropName = "$cropName1/$cropName2/$cropName3"
                            val crop =
                                cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)?.children?.get(
                                    threeCurrent
                                )
                            listener?.onConfirm(dialog, crop!!.id, cropName)
                        }
                    } else {
                        // With the third level off, the third wheel's position is ignored and at
                        // most two labels are joined, for example "Fruit/Apple" with the id of the
                        // Apple node.
                        if (twoCurrent == -1) {
                            val cropName = "${cropTypes?.get(oneCurrent)?.label}"
                            val crop = cropTypes?.get(oneCurrent)
                            listener?.onConfirm(dialog, crop!!.id, cropName)
                        } else {
                            val cropName1 = cropTypes?.get(oneCurrent)?.label
                            val cropName2 = cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)?.label
                            val cropName = "$cropName1/$cropName2"
                            val crop = cropTypes?.get(oneCurrent)?.children?.get(twoCurrent)
                            listener?.onConfirm(dialog, crop!!.id, cropName)
                        }
                    }


                }
                R.id.tv_ui_cancel -> {
                    // Cancel only notifies the listener; the default onCancel in Listener has an
                    // empty body.
                    listener?.onCancel(dialog)
                }
                else -> {
                }
            }
        }

        /**
         * Returns the builder so calls can be chained; passing null turns off both callbacks.
         */
        fun setListener(listener: Listener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * 设置种类列表
         */
        fun setData(list: MutableList<CropTypeData>): TypePickerDialog3.Builder {
            // Needs a non-empty list, and list[0].children, when present, must have at least one
            // entry, since both are indexed directly. The same list reference is stored, so later
            // changes the caller makes to it show up in confirm lookups.
            cropTypes = list
            // 获取一级对应的数据集合
            val oneData = list.map { it.label }
            //获取二级对应的数据集合
            val twoData = list[0].children?.map { it.label }
            //获取三级对应的数据集合，默认取二级中的第一个
            val threeData =
                list[0].children?.get(0)?.children?.map { it.label }
            // The wheels start on the first branch: the top-level labels, the children of node 0,
            // and the children of node 0's first child.
            getOneAdapter().setData(oneData.toMutableList())
            getTwoAdapter().setData(twoData?.toMutableList())
            getThreeAdapter().setData(threeData?.toMutableList())
            return this
        }

        /**
         * Sets the flag that onClick reads when building the result; when the flag is false, the
         * third wheel's view is also hidden.
         */
        fun setThreeLevelEnabled(threeLevelEnabled: Boolean): TypePickerDialog3.Builder {
            this.threeLevelEnabled = threeLevelEnabled
            if (threeLevelEnabled.not()) {
                getThreeRec().hide()
            }
            return this
        }

        override fun run() {}

        /**
         * 种类选择监听
         */
        interface Listener {

            /**
             * 点击确定时回调
             */
            fun onConfirm(dialog: BaseDialog?, cropId: Int, cropAlias: String)

            /**
             * 点击取消时回调
             */
            fun onCancel(dialog: BaseDialog?) {}
        }

        /**
         * Adapter for one wheel: each row inflates type_picker_item and shows the label string at
         * its position.
         */
        class CropAdapter(context: Context) : DataListAdapter<String>(context) {


            /**
             * viewType is not used, because every row shares one layout; the holder is an inner
             * class so it can reach this adapter's getItem.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

                return ItemViewHolder()
            }

            inner class ItemViewHolder :
                DataListAdapter<String>.ItemHolder(R.layout.type_picker_item) {

                private val nameLazy = lazy {
                    findViewById<TextView>(R.id.tv_picker_name)
                }

                /**
                 * Binding only sets the label text, so rows are reused with nothing else to reset.
                 */
                override fun bind(position: Int) {
                    getNameView()?.text = getItem(position)
                }

                private fun getNameView(): TextView? = nameLazy.value

            }
        }

        /** 设置种类列表（screens pass the list they loaded） */
        fun setCropTypes(list: List<CropTypeData>): TypePickerDialog3.Builder = setData(list.toMutableList())
    }
}
