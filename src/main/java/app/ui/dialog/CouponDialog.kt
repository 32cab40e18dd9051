/*
 * Shows a list of coupons in a vertical RecyclerView inside a dialog and reports the user's choice
 * through CouponListener. The Builder inflates the layout in init and wires the adapter, so the
 * lazy views can be resolved. Tapping a row calls onConfirm with the coupon at that position, and
 * the cancel view calls onCancel. setCoupons replaces the adapter's list. The click handlers read
 * the listener field only when a click happens, so setListener can be called at any point after
 * the Builder is created.
 */
package app.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.CouponAdapter2
import com.evbedor.app.R
import com.evbedor.app.http.api.Coupon
import app.aop.SingleClick
import com.evbedor.base.BaseDialog

class CouponDialog {

    class Builder(context: Context?, type: Int) :
        BaseDialog.BaseDialogBuilder<Builder>(context) {

        private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
        private val adapter: CouponAdapter2 by lazy { CouponAdapter2(type) }

        /**
         * Views are looked up lazily, so they must first be touched after setContentView in init.
         * titleView and cancelView are nullable, so the setters do nothing when the layout lacks
         * them.
         */
        private val recMid: RecyclerView by lazy { findViewById(R.id.rec_mid) }
        private val titleView: TextView? by lazy { findViewById(R.id.tv_title) }
        private val cancelView: TextView? by lazy { findViewById(R.id.tv_cancel) }

        private var listener: CouponListener? = null

        init {
            setContentView(R.layout.yhj_dialog)
            recMid.layoutManager = layoutManager
            recMid.adapter = adapter

            // The position indexes adapter.data, so it always refers to the list most recently
            // given to setCoupons.
            adapter.setOnItemClickListener { _, _, position ->
                val coupon = adapter.data[position]
                listener?.onConfirm(getDialog(), coupon)
            }
            // Sends the cancel view's clicks to onClick below, which handles only that id.
            addOnClickListener(cancelView)
            //设置点击外部可以取消
            setCancelable(true)
        }

        fun setTitle(text: String): Builder = apply {
            titleView?.text = text
        }

        fun setCancelText(text: String): Builder = apply {
            cancelView?.text = text
        }

        fun setCoupons(list: List<Coupon>?): Builder = apply {
            adapter.setList(list)
        }

        fun setListener(listener: CouponListener?): Builder = apply {
            this.listener = listener
        }

        @SingleClick
        override fun onClick(view: View) {
            if (view.id == R.id.tv_cancel) {
                listener?.onCancel(getDialog())
            }
        }

        interface CouponListener {

            /**
             * 选择 coupon
             */
            fun onConfirm(dialog: BaseDialog?, coupon: Coupon)

            /**
             * 取消选择
             */
            fun onCancel(dialog: BaseDialog?)
        }
    }
}
