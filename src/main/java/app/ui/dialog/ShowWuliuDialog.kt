/*
 * Builds a logistics dialog that shows a carrier name, a tracking number and a list of tracking
 * entries, and routes its cancel button to a ButtonListener. The init block inflates the layout,
 * gives the RecyclerView a vertical LinearLayoutManager and a RefundLogAdapter2, and registers
 * tv_cancel for clicks. setWuliuInfo fills both text views and replaces the adapter's data from
 * one WuLiuInfoVO. onClick maps tv_cancel to onCancel with the current dialog.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.app.R
import com.evbedor.app.http.api.Coupon
import com.evbedor.app.http.api.WuLiuInfoVO
import app.aop.SingleClick
import app.ui.adapter.RefundLogAdapter2
import com.evbedor.base.BaseDialog

class ShowWuliuDialog{
    class WuliuDialogBuilder(context: Context?) : BaseDialog.BaseDialogBuilder<WuliuDialogBuilder>(context){
        private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }

        private val descView by lazy { findViewById<TextView>(R.id.tv_desc) }

        private val noView by lazy { findViewById<TextView>(R.id.tv_no) }
        private val recMid: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rec_mid) }
        private val layoutManager by lazy { LinearLayoutManager(context) }
        private val adapter by lazy {
            RefundLogAdapter2()
        }
        private var listener:ButtonListener?=null
        init {
            // This has to come before recMid is first read below, because its lazy lookup runs
            // against this layout.
            setContentView(R.layout.wuliu_dialog)

            recMid.setLayoutManager(layoutManager)
            recMid.setAdapter(adapter)
            findViewById<View>(R.id.tv_cancel)?.setOnClickListener(this)
            setCanceledOnTouchOutside(true)
        }
        interface ButtonListener{
            fun onConfirm(dialog:BaseDialog?,coupon: Coupon)
            fun onCancel(dialog:BaseDialog?)
        }
        fun setListener(listener: ButtonListener?):WuliuDialogBuilder{
            this.listener=listener
            return this
        }


        fun setTitle(str:String):WuliuDialogBuilder{
            titleView?.text=str
            return this
        }

        /**
         * 设置物流名称、物流单号和物流列表
         */
        fun setWuliuInfo(vo: WuLiuInfoVO?):WuliuDialogBuilder {
            // A null VO passes null here as the list.
            adapter.setList(vo?.freightDetailList)
            // A missing VO or freight record shows 无需物流 as the name and a blank number; for
            // example, a null vo leaves tv_no empty.
            descView?.text=vo?.orderFreight?.deliveryName?:"无需物流"
            noView?.text=vo?.orderFreight?.deliveryNo?:""
            return this
        }

        @SingleClick
        override fun onClick(view: View) {
            when(view.id){
                R.id.tv_cancel -> {
                    listener?.onCancel(getDialog())
                }

            }
        }


    }


}
